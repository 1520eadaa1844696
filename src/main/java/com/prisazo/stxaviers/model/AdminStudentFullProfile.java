/*
 * Gson model holding the StudentDetail list found under the JSON key "student_details". The list
 * is null when that key is absent from the response.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminStudentFullProfile {

    @SerializedName("student_details")
    @Expose
    private List<StudentDetail> studentDetails;

    public List<StudentDetail> getStudentDetails() {
        return studentDetails;
    }

    public void setStudentDetails(List<StudentDetail> studentDetails) {
        this.studentDetails = studentDetails;
    }
}
