/*
 * Holds one student record that Gson maps from JSON. Each field's @SerializedName gives the
 * snake_case key it reads and writes, and @Expose marks it for a Gson instance set to include only
 * exposed fields. Values come in through the no-arg constructor plus reflection, through the full
 * constructor, or through setters and chaining with-methods, and they leave through getters.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllStudent {

/**
 * Typed Object so the key can carry either a number or a string. With Gson's default handling, a
 * JSON number such as 12 comes back as the Double 12.0 and a string stays a String, so callers
 * must check the runtime type before using it.
 */
@SerializedName("student_roll_number")
@Expose
private Object studentRollNumber;
@SerializedName("student_uid")
@Expose
private String studentUid;
@SerializedName("student_first_name")
@Expose
private String studentFirstName;
/**
 * Object for the same reason as the roll number, and the father phone field below follows the same
 * rule. A JSON null leaves either field null.
 */
@SerializedName("student_phone")
@Expose
private Object studentPhone;
@SerializedName("student_father_phone")
@Expose
private Object studentFatherPhone;
/**
 * A primitive long, so a missing key leaves 0 rather than null, and a reader cannot tell an absent
 * count from a real zero.
 */
@SerializedName("student_attendance")
@Expose
private long studentAttendance;

@SerializedName("student_status")
@Expose
private String studentStatus;


    /**
     * Used for reflective construction; fields stay at their defaults (null references, 0 for
     * attendance) until filled.
     */
    public AllStudent() {
    }

    public AllStudent(Object studentRollNumber, String studentUid, String studentFirstName, Object studentPhone, Object studentFatherPhone, long studentAttendance, String studentStatus) {
        super();
        this.studentRollNumber = studentRollNumber;
        this.studentUid = studentUid;
        this.studentFirstName = studentFirstName;
        this.studentPhone = studentPhone;
        this.studentFatherPhone = studentFatherPhone;
        this.studentAttendance = studentAttendance;
        this.studentStatus = studentStatus;
    }

    public Object getStudentRollNumber() {
        return studentRollNumber;
    }

    public void setStudentRollNumber(Object studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    /**
     * Changes this instance and returns it rather than a copy, so calls can be chained, as in new
     * AllStudent().withStudentUid(u).withStudentAttendance(3). Every with-method here works the
     * same way.
     */
    public AllStudent withStudentRollNumber(Object studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
        return this;
    }

    public String getStudentUid() {
        return studentUid;
    }

    public void setStudentUid(String studentUid) {
        this.studentUid = studentUid;
    }

    public AllStudent withStudentUid(String studentUid) {
        this.studentUid = studentUid;
        return this;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public AllStudent withStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
        return this;
    }

    public Object getStudentPhone() {
        return studentPhone;
    }

    public void setStudentPhone(Object studentPhone) {
        this.studentPhone = studentPhone;
    }

    public AllStudent withStudentPhone(Object studentPhone) {
        this.studentPhone = studentPhone;
        return this;
    }

    public Object getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public void setStudentFatherPhone(Object studentFatherPhone) {
        this.studentFatherPhone = studentFatherPhone;
    }

    public AllStudent withStudentFatherPhone(Object studentFatherPhone) {
        this.studentFatherPhone = studentFatherPhone;
        return this;
    }

    public long getStudentAttendance() {
        return studentAttendance;
    }

    public void setStudentAttendance(long studentAttendance) {
        this.studentAttendance = studentAttendance;
    }

    public AllStudent withStudentAttendance(long studentAttendance) {
        this.studentAttendance = studentAttendance;
        return this;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public AllStudent withStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
        return this;
    }
}
