/*
 * Models one circular as Gson maps it from JSON. Every field is a String bound to its key, so the
 * dates, type, post-to value and path stay as raw text. No constructor is declared, so the
 * implicit no-arg one applies, and the fields are filled by Gson or by the setters; there are no
 * with-methods. A static comparator orders circulars by their id.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class Circular {

    /**
     * Orders by String comparison of circularId, so "10" comes before "9" because '1' precedes
     * '9'. A null id throws NullPointerException.
     */
    public static Comparator<Circular> COMPARE_BY_CIRCULARID  = new Comparator<Circular>() {
        public int compare(Circular o1, Circular o2) {

            return o1.circularId.compareTo(o2.circularId);
        }
    };


@SerializedName("circular_id")
@Expose
private String circularId;
@SerializedName("circular_name")
@Expose
private String circularName;
@SerializedName("circular_details")
@Expose
private String circularDetails;
/**
 * The start and end dates are kept as text; nothing here parses or compares them as dates.
 */
@SerializedName("circular_start_date")
@Expose
private String circularStartDate;
@SerializedName("circular_end_date")
@Expose
private String circularEndDate;
@SerializedName("circular_type")
@Expose
private String circularType;
/**
 * Holds the circular_post_to value unparsed, so callers must apply any audience rule.
 */
@SerializedName("circular_post_to")
@Expose
private String circularPostTo;
@SerializedName("circular_path")
@Expose
private String circularPath;

/**
 * Mapped from the settime key and stored as text like the other fields.
 */
@SerializedName("settime")
@Expose
private String settime;

    public String getCircularId() {
        return circularId;
    }

    public void setCircularId(String circularId) {
        this.circularId = circularId;
    }

    public String getCircularName() {
        return circularName;
    }

    public void setCircularName(String circularName) {
        this.circularName = circularName;
    }

    public String getCircularDetails() {
        return circularDetails;
    }

    public void setCircularDetails(String circularDetails) {
        this.circularDetails = circularDetails;
    }

    public String getCircularStartDate() {
        return circularStartDate;
    }

    public void setCircularStartDate(String circularStartDate) {
        this.circularStartDate = circularStartDate;
    }

    public String getCircularEndDate() {
        return circularEndDate;
    }

    public void setCircularEndDate(String circularEndDate) {
        this.circularEndDate = circularEndDate;
    }

    public String getCircularType() {
        return circularType;
    }

    public void setCircularType(String circularType) {
        this.circularType = circularType;
    }

    public String getCircularPostTo() {
        return circularPostTo;
    }

    public void setCircularPostTo(String circularPostTo) {
        this.circularPostTo = circularPostTo;
    }

    public String getCircularPath() {
        return circularPath;
    }

    public void setCircularPath(String circularPath) {
        this.circularPath = circularPath;
    }

    public String getSettime() { return settime; }

    public void setSettime(String settime) { this.settime = settime; }

}
