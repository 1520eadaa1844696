/*
 * Gson model of a response with a text "message" and an integer under the JSON key "OTP". A
 * missing OTP key leaves the int at its default of 0.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginOTPResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("OTP")
    @Expose
    private int oTP;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getOTP() {
        return oTP;
    }

    public void setOTP(int oTP) {
        this.oTP = oTP;
    }
}
