/*
 * Wraps a single uid string that is set once and read through getuserId.
 */
package com.prisazo.stxaviers.model;

public class UIDPost {
    String uid;

    public UIDPost(String uid) {
        this.uid=uid;

    }

    public String getuserId() {
        return uid;

    }

}
