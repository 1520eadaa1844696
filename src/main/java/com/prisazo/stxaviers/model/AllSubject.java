/*
 * Describes one subject as Gson maps it from JSON, each field bound to its snake_case key by
 * @SerializedName. Objects are filled by reflection through the no-arg constructor, or built in
 * code through the full constructor, setters, or chaining with-methods that change and return the
 * same instance.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSubject {

/**
 * A primitive long, so a missing subject_number key leaves 0, which cannot be told apart from a
 * real number 0.
 */
@SerializedName("subject_number")
@Expose
private long subjectNumber;
@SerializedName("subject_code")
@Expose
private String subjectCode;
@SerializedName("subject_name")
@Expose
private String subjectName;
/**
 * Kept as a String. If the JSON sends a number here, Gson reads it as its text form, so 7 becomes
 * "7".
 */
@SerializedName("subject_department_id")
@Expose
private String subjectDepartmentId;

    public AllSubject() {
    }

    public AllSubject(long subjectNumber, String subjectCode, String subjectName, String subjectDepartmentId) {
        super();
        this.subjectNumber = subjectNumber;
        this.subjectCode = subjectCode;
        this.subjectName = subjectName;
        this.subjectDepartmentId = subjectDepartmentId;
    }

    public long getSubjectNumber() {
        return subjectNumber;
    }

    public void setSubjectNumber(long subjectNumber) {
        this.subjectNumber = subjectNumber;
    }

    /**
     * Changes this object and returns it, so several with-calls can be chained; no copy is made.
     */
    public AllSubject withSubjectNumber(long subjectNumber) {
        this.subjectNumber = subjectNumber;
        return this;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public AllSubject withSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
        return this;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public AllSubject withSubjectName(String subjectName) {
        this.subjectName = subjectName;
        return this;
    }

    public String getSubjectDepartmentId() {
        return subjectDepartmentId;
    }

    public void setSubjectDepartmentId(String subjectDepartmentId) {
        this.subjectDepartmentId = subjectDepartmentId;
    }

    public AllSubject withSubjectDepartmentId(String subjectDepartmentId) {
        this.subjectDepartmentId = subjectDepartmentId;
        return this;
    }

}
