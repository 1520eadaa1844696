/*
 * Wraps one uid, set in the constructor and read through getuserId().
 */
package com.prisazo.stxaviers.model;

public class ResultPost {
    String uid;

    public ResultPost(String uid)
    {
        this.uid = uid;
    }
    public String getuserId() {
        return uid;
    }
}
