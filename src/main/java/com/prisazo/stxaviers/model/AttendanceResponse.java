/*
 * Holds an attendance reply parsed by Gson: a list of per-month Attendance entries plus overall
 * total, present and percentage figures at the top level. Nothing here sums the list or computes
 * the percentage; each value is whatever the JSON or a setter supplies.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse {

/**
 * Null when the attendance key is absent, so check it before iterating.
 */
@SerializedName("attendance")
@Expose
private List<Attendance> attendance = null;
/**
 * Primitive, so a missing total or present key leaves 0 rather than null.
 */
@SerializedName("total")
@Expose
private long total;
@SerializedName("present")
@Expose
private long present;
/**
 * A double taken as sent; no code here divides present by total to produce it.
 */
@SerializedName("percentage")
@Expose
private double percentage;

    public AttendanceResponse() {
    }

    public AttendanceResponse(List<Attendance> attendance, long total, long present, double percentage) {
        super();
        this.attendance = attendance;
        this.total = total;
        this.present = present;
        this.percentage = percentage;
    }

    public List<Attendance> getAttendance() {
        return attendance;
    }

    public void setAttendance(List<Attendance> attendance) {
        this.attendance = attendance;
    }

    public AttendanceResponse withAttendance(List<Attendance> attendance) {
        this.attendance = attendance;
        return this;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public AttendanceResponse withTotal(long total) {
        this.total = total;
        return this;
    }

    public long getPresent() {
        return present;
    }

    public void setPresent(long present) {
        this.present = present;
    }

    public AttendanceResponse withPresent(long present) {
        this.present = present;
        return this;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public AttendanceResponse withPercentage(double percentage) {
        this.percentage = percentage;
        return this;
    }

}
