/*
 * Carries a single mobile number, set once in the constructor and only read afterwards.
 */
package com.prisazo.stxaviers.model;

public class LoginOTPPost {
    private String mobile;

    public LoginOTPPost(String mobile)
    {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
