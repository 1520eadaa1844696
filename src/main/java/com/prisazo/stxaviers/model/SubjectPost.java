/*
 * Carries a standard and a division given to the constructor, with no setters and only two getters
 * to read them back.
 */
package com.prisazo.stxaviers.model;

public class SubjectPost {
    String standard;
    String division;

   public SubjectPost(String standardname,String division)
   {
       this.standard = standardname;
       this.division = division;
   }

    public String getStandard() {
        return standard;
    }

    public String getDivision() {
        return division;
    }
}
