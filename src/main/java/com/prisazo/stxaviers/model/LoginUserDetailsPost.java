/*
 * Pairs a numeric OTP with a mobile number; both are fixed at construction and have no setters.
 */
package com.prisazo.stxaviers.model;

public class LoginUserDetailsPost {
    private int otp;
    private String mobile;

    public LoginUserDetailsPost(int otp, String mobile)
    {
        this.otp = otp;
        this.mobile = mobile;
    }

    public int getOTP() {
        return otp;
    }

    public String getMobile() {
        return mobile;
    }
}
