/*
 * Carries one attendance submission: staff id, standard, division, date, status and a period
 * number, set by a constructor and read through getters. The period field starts at 1. The
 * five-argument constructor therefore yields period 1, while the six-argument one replaces it with
 * whatever int is passed, including 0.
 */
package com.prisazo.stxaviers.model;

/**
 * POST Method Model Class to Add Attendance
 */
public class AddAttendancePost {
    String standard;
    /**
     * The initialiser runs before either constructor body, which is what gives the five-argument
     * form its default of 1.
     */
    int period = 1;
    String division;
    String attendance_date;
    String attendance_status;
    String staffid;

    public AddAttendancePost(String staff_id, int period, String attendance_standard, String attendance_division, String attendance_date, String attendance_status) {
        this.staffid = staff_id;
        this.period = period;
        this.standard = attendance_standard;
        this.division = attendance_division;
        this.attendance_date = attendance_date;
        this.attendance_status = attendance_status;
    }


    public AddAttendancePost(String staff_id, String attendance_standard, String attendance_division, String attendance_date, String attendance_status) {
        this.staffid = staff_id;
        this.standard = attendance_standard;
        this.division = attendance_division;
        this.attendance_date = attendance_date;
        this.attendance_status = attendance_status;

    }

    /**
     * This getter has no get prefix; it returns the staff id exactly as passed.
     */
    public String staffID() {
        return staffid;
    }

    public int getPeriod() {
        return period;
    }

    public String getStanadard() {
        return standard;
    }

    public String getAttendanceDivision() {
        return division;
    }

    /**
     * Returns the date string unchanged, because its format is not checked here.
     */
    public String getDate() {
        return attendance_date;
    }

    public String getAttendanceStatus() {
        return attendance_status;
    }

}
