/*
 * Maps a timetable JSON object keyed by the uppercase day names MONDAY through SATURDAY onto six
 * lists of TimeTablePeriod, one per day. Gson fills the fields through the no-argument
 * constructor. A day whose key is absent keeps a null list, and there is no Sunday field, so Gson
 * ignores a SUNDAY key. Each day has a getter, a setter and a with-method that returns this for
 * chaining.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeTableResponse {
    @SerializedName("MONDAY")
    @Expose
    private List<TimeTablePeriod> mONDAY = null;
    @SerializedName("TUESDAY")
    @Expose
    private List<TimeTablePeriod> tUESDAY = null;
    @SerializedName("WEDNESDAY")
    @Expose
    private List<TimeTablePeriod> wEDNESDAY = null;
    @SerializedName("THURSDAY")
    @Expose
    private List<TimeTablePeriod> tHURSDAY = null;
    @SerializedName("FRIDAY")
    @Expose
    private List<TimeTablePeriod> fRIDAY = null;
    @SerializedName("SATURDAY")
    @Expose
    private List<TimeTablePeriod> sATURDAY = null;

    /**
     * No args constructor for use in serialization
     */
    public TimeTableResponse() {
    }

    /**
     * Arguments run in weekday order with Monday first. All six share one type, so swapping two
     * arguments compiles without error and puts periods under the wrong day.
     */
    public TimeTableResponse(List<TimeTablePeriod> mONDAY, List<TimeTablePeriod> tUESDAY, List<TimeTablePeriod> wEDNESDAY, List<TimeTablePeriod> tHURSDAY, List<TimeTablePeriod> fRIDAY, List<TimeTablePeriod> sATURDAY) {
        super();
        this.mONDAY = mONDAY;
        this.tUESDAY = tUESDAY;
        this.wEDNESDAY = wEDNESDAY;
        this.tHURSDAY = tHURSDAY;
        this.fRIDAY = fRIDAY;
        this.sATURDAY = sATURDAY;
    }

    public List<TimeTablePeriod> getMONDAY() {
        // Returns the stored list itself, not a copy, so changes made through it show up in this
        // object. It returns null when the key was missing.
        return mONDAY;
    }

    public void setMONDAY(List<TimeTablePeriod> mONDAY) {
        this.mONDAY = mONDAY;
    }

    public TimeTableResponse withMONDAY(List<TimeTablePeriod> mONDAY) {
        // Replaces the list on this same instance and returns it, so no new object is created.
        this.mONDAY = mONDAY;
        return this;
    }

    public List<TimeTablePeriod> getTUESDAY() {
        return tUESDAY;
    }

    public void setTUESDAY(List<TimeTablePeriod> tUESDAY) {
        this.tUESDAY = tUESDAY;
    }

    public TimeTableResponse withTUESDAY(List<TimeTablePeriod> tUESDAY) {
        this.tUESDAY = tUESDAY;
        return this;
    }

    public List<TimeTablePeriod> getWEDNESDAY() {
        return wEDNESDAY;
    }

    public void setWEDNESDAY(List<TimeTablePeriod> wEDNESDAY) {
        this.wEDNESDAY = wEDNESDAY;
    }

    public TimeTableResponse withWEDNESDAY(List<TimeTablePeriod> wEDNESDAY) {
        this.wEDNESDAY = wEDNESDAY;
        return this;
    }

    public List<TimeTablePeriod> getTHURSDAY() {
        return tHURSDAY;
    }

    public void setTHURSDAY(List<TimeTablePeriod> tHURSDAY) {
        this.tHURSDAY = tHURSDAY;
    }

    public TimeTableResponse withTHURSDAY(List<TimeTablePeriod> tHURSDAY) {
        this.tHURSDAY = tHURSDAY;
        return this;
    }

    public List<TimeTablePeriod> getFRIDAY() {
        return fRIDAY;
    }

    public void setFRIDAY(List<TimeTablePeriod> fRIDAY) {
        this.fRIDAY = fRIDAY;
    }

    public TimeTableResponse withFRIDAY(List<TimeTablePeriod> fRIDAY) {
        this.fRIDAY = fRIDAY;
        return this;
    }

    public List<TimeTablePeriod> getSATURDAY() {
        // Any of the six lists may be absent, so code that walks a whole week should null-check
        // each one separately.
        return sATURDAY;
    }

    public void setSATURDAY(List<TimeTablePeriod> sATURDAY) {
        this.sATURDAY = sATURDAY;
    }

    public TimeTableResponse withSATURDAY(List<TimeTablePeriod> sATURDAY) {
        this.sATURDAY = sATURDAY;
        return this;
    }
}
