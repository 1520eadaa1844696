/*
 * Wraps the attendance_status list of a JSON payload for Gson, which maps it through the
 * annotations below and can build the object with the no-argument constructor.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAttendanceStatus {

    /**
     * Null until Gson fills it or a setter runs, so callers must expect null when the key is
     * absent.
     */
    @SerializedName("attendance_status")
    @Expose
    private List<AttendanceStatus> attendanceStatus = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public AddAttendanceStatus() {
    }

    public AddAttendanceStatus(List<AttendanceStatus> attendanceStatus) {
        super();
        this.attendanceStatus = attendanceStatus;
    }

    public List<AttendanceStatus> getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(List<AttendanceStatus> attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    /**
     * Does the same as the setter but returns this, so calls can be chained.
     */
    public AddAttendanceStatus withAttendanceStatus(List<AttendanceStatus> attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
        return this;
    }

}
