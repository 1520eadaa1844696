/*
 * Models one assignment record that Gson parses from JSON. Every field is a String bound to its
 * snake_case key, so the dates and the path stay as the raw text received, and nothing here parses
 * or checks them. A static comparator orders assignments by id when lists of them are sorted.
 * Instances come from the full constructor or from reflection, and setters and with-methods change
 * them in place.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class Assignment {

    /**
     * Compares ids as Strings, so the order goes by character, not by numeric value. With ids "9"
     * and "10", "10".compareTo("9") is negative because '1' sorts before '9', so 10 comes first. A
     * null id in either argument throws NullPointerException.
     */
    public static Comparator<Assignment> COMPARE_BY_ASSIGNMENTID  = new Comparator<Assignment>() {
        public int compare(Assignment o1, Assignment o2) {

            return o1.assignmentId.compareTo(o2.assignmentId);
        }
    };

@SerializedName("assignment_id")
@Expose
private String assignmentId;
@SerializedName("assignment_staff")
@Expose
private String assignmentStaff;
@SerializedName("assignment_subject")
@Expose
private String assignmentSubject;
@SerializedName("assignment_name")
@Expose
private String assignmentName;
@SerializedName("assignment_details")
@Expose
private String assignmentDetails;
/**
 * The start and end dates are plain Strings, and this class never parses them, so callers must do
 * any comparison or formatting.
 */
@SerializedName("assignment_start_date")
@Expose
private String assignmentStartDate;
@SerializedName("assignment_end_date")
@Expose
private String assignmentEndDate;

/**
 * Kept as text exactly as received under assignment_path; nothing here builds or checks it.
 */
@SerializedName("assignment_path")
@Expose
private String assignmentPath;


    /**
     * The only constructor, taking all eight fields in declaration order. With no no-arg
     * constructor declared, Gson creates instances without running a constructor and sets the
     * fields by reflection.
     */
    public Assignment(String assignmentId, String assignmentStaff, String assignmentSubject, String assignmentName, String assignmentDetails, String assignmentStartDate, String assignmentEndDate, String assignmentPath) {
        super();
        this.assignmentId = assignmentId;
        this.assignmentStaff = assignmentStaff;
        this.assignmentSubject = assignmentSubject;
        this.assignmentName = assignmentName;
        this.assignmentDetails = assignmentDetails;
        this.assignmentStartDate = assignmentStartDate;
        this.assignmentEndDate = assignmentEndDate;
        this.assignmentPath = assignmentPath;
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    /**
     * Sets the field on this same object and returns it for chaining; each with-method below
     * behaves the same way.
     */
    public Assignment withAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
        return this;
    }

    public String getAssignmentStaff() {
        return assignmentStaff;
    }

    public void setAssignmentStaff(String assignmentStaff) {
        this.assignmentStaff = assignmentStaff;
    }

    public Assignment withAssignmentStaff(String assignmentStaff) {
        this.assignmentStaff = assignmentStaff;
        return this;
    }

    public String getAssignmentSubject() {
        return assignmentSubject;
    }

    public void setAssignmentSubject(String assignmentSubject) {
        this.assignmentSubject = assignmentSubject;
    }

    public Assignment withAssignmentSubject(String assignmentSubject) {
        this.assignmentSubject = assignmentSubject;
        return this;
    }

    public String getAssignmentName() {
        return assignmentName;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    public Assignment withAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
        return this;
    }

    public String getAssignmentDetails() {
        return assignmentDetails;
    }

    public void setAssignmentDetails(String assignmentDetails) {
        this.assignmentDetails = assignmentDetails;
    }

    public Assignment withAssignmentDetails(String assignmentDetails) {
        this.assignmentDetails = assignmentDetails;
        return this;
    }

    public String getAssignmentStartDate() {
        return assignmentStartDate;
    }

    public void setAssignmentStartDate(String assignmentStartDate) {
        this.assignmentStartDate = assignmentStartDate;
    }

    public Assignment withAssignmentStartDate(String assignmentStartDate) {
        this.assignmentStartDate = assignmentStartDate;
        return this;
    }

    public String getAssignmentEndDate() {
        return assignmentEndDate;
    }

    public void setAssignmentEndDate(String assignmentEndDate) {
        this.assignmentEndDate = assignmentEndDate;
    }

    public Assignment withAssignmentEndDate(String assignmentEndDate) {
        this.assignmentEndDate = assignmentEndDate;
        return this;
    }

    public String getAssignmentPath() {
        return assignmentPath;
    }

    public void setAssignmentPath(String assignmentPath) {
        this.assignmentPath = assignmentPath;
    }

    public Assignment withAssignmentPath(String assignmentPath) {
        this.assignmentPath = assignmentPath;
        return this;
    }
}
