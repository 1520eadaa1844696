/*
 * Wraps the viewattendance array of a JSON response as a list of Viewattendance entries, so Gson
 * can parse the whole body into one object.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceDetails {

/**
 * Null until a value is parsed or set, so an absent key makes the getter return null rather than
 * an empty list.
 */
@SerializedName("viewattendance")
@Expose
private List<Viewattendance> viewattendance = null;

    public AttendanceDetails() {
    }

    public AttendanceDetails(List<Viewattendance> viewattendance) {
        super();
        this.viewattendance = viewattendance;
    }

    public List<Viewattendance> getViewattendance() {
        return viewattendance;
    }

    public void setViewattendance(List<Viewattendance> viewattendance) {
        this.viewattendance = viewattendance;
    }

    public AttendanceDetails withViewattendance(List<Viewattendance> viewattendance) {
        this.viewattendance = viewattendance;
        return this;
    }

}
