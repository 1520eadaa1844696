/*
 * Bundles a standard, a division and tdate as three strings that are set only in the constructor.
 * There are no setters, so an instance never changes after it is created.
 */
package com.prisazo.stxaviers.model;

public class TimeTablePost {
    String standard,division,tdate;

    public TimeTablePost(String standard, String division, String tdate) {
        this.standard = standard;
        this.division = division;
        this.tdate = tdate;
    }


    public String getStanadard() {
        return standard;

    }

    public String getDivision() {
        return division;
    }

}
