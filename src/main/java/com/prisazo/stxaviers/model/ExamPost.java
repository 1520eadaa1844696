/*
 * Pairs a standard and a division string fixed at construction; getStandardid returns the standard
 * field.
 */
package com.prisazo.stxaviers.model;

public class ExamPost {
    String standard, division;

    public ExamPost(String standard, String division) {
        this.standard = standard;
        this.division = division;
    }

    public String getStandardid() {
        return standard;
    }

    public String getDivision() {
        return division;
    }
}
