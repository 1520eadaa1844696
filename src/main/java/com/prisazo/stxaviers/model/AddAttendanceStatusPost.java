/*
 * Request body holding a standard, division and date, plus an optional period, all set once by a
 * constructor.
 */
package com.prisazo.stxaviers.model;

/**
 * POST Method Model Class for Attendance Status
 */
public class AddAttendanceStatusPost {
    String standard;
    int period;
    String division;
    String attendance_date;

    /**
     * Leaves period at 0, the int default, unlike AddAttendancePost, where period defaults to 1.
     */
    public AddAttendanceStatusPost(String attendance_standardId, String division, String attendance_date) {
        this.standard = attendance_standardId;
        this.division = division;
        this.attendance_date = attendance_date;
    }


    /**
     * Takes period as the last argument, after the date.
     */
    public AddAttendanceStatusPost(String attendance_standardId, String division, String attendance_date, int period) {
        this.standard = attendance_standardId;
        this.period = period;
        this.division = division;
        this.attendance_date = attendance_date;
    }
}
