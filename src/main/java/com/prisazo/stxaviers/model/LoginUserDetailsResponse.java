/*
 * Gson model of a login reply with an int under "message", a Student list under "student" and a
 * Staff list under "staff". A list stays null when its key is absent. Because message is numeric
 * here, a non-numeric JSON value makes Gson throw while parsing.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginUserDetailsResponse {

    @SerializedName("message")
    @Expose
    private int message;
    @SerializedName("student")
    @Expose
    private List<Student> student;
    @SerializedName("staff")
    @Expose
    private List<Staff> staff;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public List<Student> getStudent() {
        return student;
    }

    public void setStudent(List<Student> student) {
        this.student = student;
    }

    public List<Staff> getStaff() {
        return staff;
    }

    public void setStaff(List<Staff> staff) {
        this.staff = staff;
    }
}
