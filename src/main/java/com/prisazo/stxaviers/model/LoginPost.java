/*
 * Holds login input: either a user name with a password, or a uid alone.
 */
package com.prisazo.stxaviers.model;

public class LoginPost {
    String uid;
    String uname;
    String password;

    public LoginPost(String uname, String password)
    {
        this.uname = uname;
        this.password = password;
    }

    /**
     * Leaves uname and password null, so both getters return null for an object built this way.
     */
    public LoginPost(String uid) {
        this.uid = uid;
    }


    public String getuserName() {
        return uname;
    }
    public String getPassword() {
        return password;
    }

}
