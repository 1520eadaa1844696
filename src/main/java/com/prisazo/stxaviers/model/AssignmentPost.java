/*
 * Stores a standard and a division given once at construction and exposes them through two
 * read-only getters.
 */
package com.prisazo.stxaviers.model;

public class AssignmentPost {

    String standard;
    String division;

    public AssignmentPost(String standard, String division) {

        this.standard = standard;
        this.division = division;
    }


    public String getStanadard(){

        return standard;
    }

    public String getDivision(){

        return division;
    }
}
