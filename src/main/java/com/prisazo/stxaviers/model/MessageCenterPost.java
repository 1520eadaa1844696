/*
 * Groups a standard, division, start date and uid into one object. The fields have no getters, so
 * only the constructor sets them.
 */
package com.prisazo.stxaviers.model;

public class MessageCenterPost {
    String standard;
    String division;
    String start_date;
    String uid;


    public MessageCenterPost(String standard , String division , String start_date, String uid)
    {
        this.standard = standard;
        this.division = division;
        this.start_date = start_date;
        this.uid = uid;
    }


}
