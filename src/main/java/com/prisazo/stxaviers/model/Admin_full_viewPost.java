/*
 * Carries one student id, which the constructor sets and a single getter exposes.
 */
package com.prisazo.stxaviers.model;

public class Admin_full_viewPost {
    String studentid;

    public Admin_full_viewPost(String studentid) {
        this.studentid = studentid;
    }

    public String getstudentid() {
        return studentid;
    }
}
