/*
 * Holds one attendance record as Gson reads it: a date string, a list of Status entries, and
 * in_time and out_time values typed Object. Each field has a getter, a setter and a with-method
 * that returns this, so values can be set in a chain on one instance.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Viewattendancecollege {
    @SerializedName("status")
    @Expose
    private List<Status> status = null;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Typed Object, so Gson keeps a JSON string as String and a JSON null as null. Check the type
     * before casting.
     */
    @SerializedName("in_time")
    @Expose
    private Object inTime;
    @SerializedName("out_time")
    @Expose
    private Object outTime;

    /**
     * No args constructor for use in serialization
     */
    public Viewattendancecollege() {
    }

    /**
     * Parameters run date, status, inTime, outTime, which differs from the field order. Both times
     * are Object, so swapping them compiles silently.
     */
    public Viewattendancecollege(String date, List<Status> status, Object inTime, Object outTime) {
        super();
        this.date = date;
        this.status = status;
        this.inTime = inTime;
        this.outTime = outTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Viewattendancecollege withDate(String date) {
        this.date = date;
        return this;
    }

    /**
     * Null when the JSON had no status key, so check for null before iterating.
     */
    public List<Status> getStatus() {
        return status;
    }

    public void setStatus(List<Status> status) {
        this.status = status;
    }

    public Viewattendancecollege withStatus(List<Status> status) {
        this.status = status;
        return this;
    }

    public Object getInTime() {
        return inTime;
    }

    public void setInTime(Object inTime) {
        this.inTime = inTime;
    }

    public Viewattendancecollege withInTime(Object inTime) {
        this.inTime = inTime;
        return this;
    }

    public Object getOutTime() {
        return outTime;
    }

    public void setOutTime(Object outTime) {
        this.outTime = outTime;
    }

    public Viewattendancecollege withOutTime(Object outTime) {
        this.outTime = outTime;
        return this;
    }
}
