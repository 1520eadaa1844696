/*
 * Plain holder of a standard and a division, both fixed by its constructor.
 */
package com.prisazo.stxaviers.model;

public class CircularPost {

    String standard;
    String division;

    public CircularPost(String standard, String division) {
        this.standard = standard;
        this.division = division;
    }
}
