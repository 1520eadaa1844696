/*
 * Holds a single uid, fixed at construction and read through getUid.
 */
package com.prisazo.stxaviers.model;

public class AttendanceofAllMonthPost {

    String uid;

    public AttendanceofAllMonthPost(String uid) {

        this.uid = uid;
    }


    public String getUid(){

        return uid;
    }
}
