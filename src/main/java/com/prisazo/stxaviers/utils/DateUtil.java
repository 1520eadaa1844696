/*
 * Converts date strings between the formats used by the date picker, the display and the server.
 * Each public method passes one fixed pair of input and output patterns to a single private
 * converter, which returns an empty string when parsing fails.
 */
package com.prisazo.stxaviers.utils;

import java.text.SimpleDateFormat;

public class DateUtil {

    /**
     * The picker pattern uses an unpadded day and month, e.g. 5/3/2020, and numeric parsing also
     * accepts padded values such as 05/03/2020.
     */
    private static final String PICKER_DATE = "d/M/yyyy";
    private static final String DISPLAY_DATE = "dd MMM yyyy";
    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses with inputPattern and formats with outputPattern in the default locale, e.g.
     * "2020-03-05" from server to display pattern gives "05 Mar 2020" in English. Any failure,
     * including null input, is logged and yields "".
     */
    private static String convert(String date, String inputPattern, String outputPattern) {
        try {
            return new SimpleDateFormat(outputPattern).format(new SimpleDateFormat(inputPattern).parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String FormatDate(String date) {
        return convert(date, PICKER_DATE, DISPLAY_DATE);
    }

    public static String FormatDatePostRequest(String date) {
        return convert(date, PICKER_DATE, SERVER_DATE);
    }

    public static String PostDate(String date) {
        return convert(date, DISPLAY_DATE, SERVER_DATE);
    }

    public static String FormatDateGetrequest(String date) {
        return convert(date, SERVER_DATE, DISPLAY_DATE);
    }

    public static String FormatDateGetData(String date) {
        return convert(date, SERVER_DATE, DISPLAY_DATE);
    }

    public static String FormatDateGetDataMessage(String date) {
        return convert(date, SERVER_DATE_TIME, DISPLAY_DATE);
    }

    public static String FormatDateGetTimeMessage(String date) {
        // Uses a 12-hour clock with an AM/PM marker, e.g. "2020-03-05 14:30:00" becomes "02:30
        // PM"; the marker text follows the default locale.
        return convert(date, SERVER_DATE_TIME, "hh:mm a");
    }

    public static String FormatDateMessageStartDate(String date) {
        return convert(date, SERVER_DATE_TIME, SERVER_DATE);
    }

    public static String dateCollegeAttendance(String date) {
        return convert(date, SERVER_DATE, "dd EEE");
    }

    public static String dateExamTimeTable(String date) {
        return convert(date, SERVER_DATE, "dd MMM");
    }
}
