/*
 * Pairs a uid with a month string, both fixed at construction and read back through getUId and
 * getDMonth.
 */
package com.prisazo.stxaviers.model;

public class AttendancePost {

    String uid;
    String month;

    public AttendancePost(String uid, String month) {

        this.uid = uid;
        this.month = month;
    }


    public String getUId(){

        return uid;
    }

    public String getDMonth(){

        return month;
    }
}
