/*
 * Represents one month's attendance summary as Gson maps it from JSON: a month label, two counts
 * and a percentage, each bound to its key by @SerializedName. Fields are set through the
 * constructors, setters, or chaining with-methods that return the same instance.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance {

@SerializedName("month")
@Expose
private String month;
/**
 * Primitive longs, so a missing total_count or total_present key leaves 0.
 */
@SerializedName("total_count")
@Expose
private long totalCount;
@SerializedName("total_present")
@Expose
private long totalPresent;
/**
 * Stored as given, not computed here from the two counts. With a total of 20 and 18 present, it
 * holds 90.0 only if the JSON or a setter supplies that value.
 */
@SerializedName("total_percentage")
@Expose
private double totalPercentage;

    public Attendance() {
    }

    public Attendance(String month, long totalCount, long totalPresent, double totalPercentage) {
        super();
        this.month = month;
        this.totalCount = totalCount;
        this.totalPresent = totalPresent;
        this.totalPercentage = totalPercentage;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Attendance withMonth(String month) {
        this.month = month;
        return this;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public Attendance withTotalCount(long totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    public long getTotalPresent() {
        return totalPresent;
    }

    public void setTotalPresent(long totalPresent) {
        this.totalPresent = totalPresent;
    }

    public Attendance withTotalPresent(long totalPresent) {
        this.totalPresent = totalPresent;
        return this;
    }

    public double getTotalPercentage() {
        return totalPercentage;
    }

    public void setTotalPercentage(double totalPercentage) {
        this.totalPercentage = totalPercentage;
    }

    public Attendance withTotalPercentage(double totalPercentage) {
        this.totalPercentage = totalPercentage;
        return this;
    }

}
