/*
 * Gson model of one attendance day, holding a date string and a status string. COMPARE_BY_DATE
 * orders entries by date, earliest first.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class Viewattendance {

    public static Comparator<Viewattendance> COMPARE_BY_DATE = new Comparator<Viewattendance>() {
        public int compare(Viewattendance o1, Viewattendance o2) {
            // A fresh formatter per comparison means no SimpleDateFormat instance is shared
            // between threads. Dates must be in yyyy-MM-dd form, so a March date sorts after a
            // January date of the same year.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                return format.parse(o1.date).compareTo(format.parse(o2.date));
            } catch (ParseException e) {
                // The checked ParseException cannot escape compare, so it is rethrown unchecked,
                // which aborts the sort on any unparseable date.
                throw new IllegalArgumentException(e);
            }
        }
    };

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
