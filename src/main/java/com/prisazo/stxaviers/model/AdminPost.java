package com.prisazo.stxaviers.model;

/**
 * POST Method Model Class to Get Admin Based Details
 */
public class AdminPost {

    /**
     * The user name is the only value this request carries.
     */
    String uname;

    public AdminPost(String uname) {
        this.uname = uname;
    }

    public String getuserName() {
        return uname;
    }
}
