/*
 * Carries one student's attendance entry as Gson maps it from JSON: a numeric student id, a name,
 * a student string and a status string, each bound to its key by @SerializedName. Instances are
 * built by reflection through the no-arg constructor or directly through the full constructor.
 * Setters and with-methods update them in place, and the with-methods return the same object for
 * chaining.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceStatus {

/**
 * A primitive long, so a missing attendance_student_id key leaves 0 rather than null.
 */
@SerializedName("attendance_student_id")
@Expose
private long attendanceStudentId;
@SerializedName("attendance_student_name")
@Expose
private String attendanceStudentName;
/**
 * A String separate from the name and the numeric id; the code handles the three on their own and
 * never checks that they agree.
 */
@SerializedName("attendance_student")
@Expose
private String attendanceStudent;
/**
 * Any string value is taken as is; nothing here limits it to a fixed set of states.
 */
@SerializedName("attendance_status")
@Expose
private String attendanceStatus;

    public AttendanceStatus() {
    }

    public AttendanceStatus(long attendanceStudentId, String attendanceStudentName, String attendanceStudent, String attendanceStatus) {
        super();
        this.attendanceStudentId = attendanceStudentId;
        this.attendanceStudentName = attendanceStudentName;
        this.attendanceStudent = attendanceStudent;
        this.attendanceStatus = attendanceStatus;
    }

    public long getAttendanceStudentId() {
        return attendanceStudentId;
    }

    public void setAttendanceStudentId(long attendanceStudentId) {
        this.attendanceStudentId = attendanceStudentId;
    }

    public AttendanceStatus withAttendanceStudentId(long attendanceStudentId) {
        this.attendanceStudentId = attendanceStudentId;
        return this;
    }

    public String getAttendanceStudentName() {
        return attendanceStudentName;
    }

    public void setAttendanceStudentName(String attendanceStudentName) {
        this.attendanceStudentName = attendanceStudentName;
    }

    public AttendanceStatus withAttendanceStudentName(String attendanceStudentName) {
        this.attendanceStudentName = attendanceStudentName;
        return this;
    }

    public String getAttendanceStudent() {
        return attendanceStudent;
    }

    public void setAttendanceStudent(String attendanceStudent) {
        this.attendanceStudent = attendanceStudent;
    }

    public AttendanceStatus withAttendanceStudent(String attendanceStudent) {
        this.attendanceStudent = attendanceStudent;
        return this;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public AttendanceStatus withAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
        return this;
    }

}
