/*
 * Holds one uid string, which is fixed at construction and read back through getUid.
 */
package com.prisazo.stxaviers.model;

public class studentAttendance {
    String uid;

    public studentAttendance(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;

    }

}
