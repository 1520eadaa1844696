/*
 * Bundles a staff id and a start date, both set once in the constructor and with no accessors.
 */
package com.prisazo.stxaviers.model;

public class MessageCenterStaffPost {
    String staffid;
    String start_date;


    public MessageCenterStaffPost(String staffid , String start_date)
    {
        this.staffid = staffid;
        this.start_date = start_date;
    }


}
