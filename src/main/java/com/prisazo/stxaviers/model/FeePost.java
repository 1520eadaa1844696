/*
 * Wraps a single uid string, set once and read through getuid.
 */
package com.prisazo.stxaviers.model;

public class FeePost {
    String uid;

    public FeePost(String uid) {
        this.uid = uid;
    }

    public String getuid() {
        return uid;
    }

}
