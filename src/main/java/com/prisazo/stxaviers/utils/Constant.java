/*
 * Shared constants: SQL string fragments, a pair of online/offline flag values, weekday names, and
 * the separators for image and document lists.
 */
package com.prisazo.stxaviers.utils;

public class Constant {

    /**
     * Each fragment carries its own surrounding spaces, so pieces can be concatenated directly,
     * e.g. SELECT + "name" + FROM + "t" gives "SELECT name FROM t".
     */
    public static final String SELECT_ALL = "SELECT * FROM ";
    public static final String SELECT = "SELECT ";
    public static final String FROM = " FROM ";
    public static final String WHERE = " WHERE ";
    public static final String AND = " AND ";

    public static final int OFFLINE = 1;
    public static final int ONLINE = 0;

    public static final String MONDAY = "Monday";
    public static final String TUESDAY = "Tuesday";
    public static final String WEDNESDAY = "Wednesday";
    public static final String THURSDAY = "Thursday";
    public static final String FRIDAY = "Friday";
    public static final String SATURDAY = "Saturday";

    public static final String IMAGE_SEPARATOR = ",";
    public static final String DOCUMENT_SEPARATOR = ",";
}
