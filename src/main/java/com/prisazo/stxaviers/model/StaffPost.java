/*
 * Wraps an int staff type, fixed at construction and read through getStaffType().
 */
package com.prisazo.stxaviers.model;

public class StaffPost {
    int stafftype;

    public StaffPost(int stafftype)
    {
        this.stafftype = stafftype;
    }
    public int getStaffType() {
        return stafftype;
    }
}
