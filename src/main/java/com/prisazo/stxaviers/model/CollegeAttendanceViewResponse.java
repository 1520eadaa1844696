/*
 * Gives Gson a root object for a response whose viewattendancecollege key holds an array. The
 * array is read into a list of Viewattendancecollege entries, reached through a getter, a setter
 * and a chaining with-method.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeAttendanceViewResponse {

/**
 * Starts null, so when the key is missing the getter returns null, and callers must check before
 * iterating.
 */
@SerializedName("viewattendancecollege")
@Expose
private List<Viewattendancecollege> viewattendancecollege = null;

    public CollegeAttendanceViewResponse() {
    }

    public CollegeAttendanceViewResponse(List<Viewattendancecollege> viewattendancecollege) {
        super();
        this.viewattendancecollege = viewattendancecollege;
    }

    public List<Viewattendancecollege> getViewattendancecollege() {
        return viewattendancecollege;
    }

    public void setViewattendancecollege(List<Viewattendancecollege> viewattendancecollege) {
        this.viewattendancecollege = viewattendancecollege;
    }

    public CollegeAttendanceViewResponse withViewattendancecollege(List<Viewattendancecollege> viewattendancecollege) {
        this.viewattendancecollege = viewattendancecollege;
        return this;
    }

}
