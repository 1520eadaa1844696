/*
 * Pairs a UID with a token, both fixed at construction and with no accessors.
 */
package com.prisazo.stxaviers.model;

public class RegisterDevicePost {
    String UID;
    String token;

    public RegisterDevicePost(String UID , String token)
    {
        this.UID = UID;
        this.token = token;

    }

}
