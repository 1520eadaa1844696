/*
 * Wraps a mobile number set once in the constructor, with no accessors.
 */
package com.prisazo.stxaviers.model;

public class RefreshDashboardPost {
    String mobile;

    public RefreshDashboardPost(String mobile)
    {
        this.mobile = mobile;
    }
}
