/*
 * Wraps the array under the JSON key all_student, so a whole response body can be parsed into one
 * object holding AllStudent records.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllStudentDetails {

/**
 * Starts null, so when the key is absent the getter returns null rather than an empty list, and
 * callers must check before iterating.
 */
@SerializedName("all_student")
@Expose
private List<AllStudent> allStudent = null;

    public AllStudentDetails() {
    }

    public AllStudentDetails(List<AllStudent> allStudent) {
        super();
        this.allStudent = allStudent;
    }

    public List<AllStudent> getAllStudent() {
        return allStudent;
    }

    public void setAllStudent(List<AllStudent> allStudent) {
        this.allStudent = allStudent;
    }

    public AllStudentDetails withAllStudent(List<AllStudent> allStudent) {
        this.allStudent = allStudent;
        return this;
    }

}
