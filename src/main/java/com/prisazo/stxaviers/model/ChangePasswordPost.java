/*
 * Bundles a user name with an old and a new password; with no getters, it can only be read field
 * by field.
 */
package com.prisazo.stxaviers.model;

public class ChangePasswordPost {

    String uname;
    String oldpassword;
    String newpassword;

    public ChangePasswordPost(String uname, String oldpassword, String newpassword) {

        this.uname = uname;
        this.oldpassword = oldpassword;
        this.newpassword = newpassword;
    }
}
