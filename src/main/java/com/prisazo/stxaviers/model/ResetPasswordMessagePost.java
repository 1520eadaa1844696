/*
 * Groups a user id, phone and date of birth, set only through the constructor and read through
 * getters.
 */
package com.prisazo.stxaviers.model;

public class ResetPasswordMessagePost {
    String uid;
    String phone ;
    String dateofbirth;

    /**
     * The third argument, named date, is stored as dateofbirth.
     */
    public ResetPasswordMessagePost(String userId , String phone, String date)
    {
        this.uid = userId;
        this.phone = phone;
        this.dateofbirth = date;
    }
    public String getuserID() {
        return uid;
    }
    public String getPhone() {
        return phone;
    }
    public String getDateofbirth() {
        return dateofbirth;
    }
}
