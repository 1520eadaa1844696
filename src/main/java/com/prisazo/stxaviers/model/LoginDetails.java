/*
 * Gson model mapping the JSON array "student" to a list of Student objects.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginDetails {

    @SerializedName("student")
    @Expose
    private List<Student> student;

    public List<Student> getStudent() {
        return student;
    }

    public void setStudent(List<Student> student) {
        this.student = student;
    }
}
