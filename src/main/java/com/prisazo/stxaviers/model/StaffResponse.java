/*
 * Wraps the all_staff JSON array as a list, which Gson fills after creating the object through the
 * no-arg constructor.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffResponse {
    /**
     * Stays null when the JSON has no all_staff key, so callers must check for null before
     * iterating.
     */
    @SerializedName("all_staff")
    @Expose
    private List<AllStaff> allStaff = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public StaffResponse() {
    }

    public StaffResponse(List<AllStaff> allStaff) {
        super();
        this.allStaff = allStaff;
    }

    public List<AllStaff> getAllStaff() {
        return allStaff;
    }

    public void setAllStaff(List<AllStaff> allStaff) {
        this.allStaff = allStaff;
    }

    /**
     * Replaces the list reference, not its contents, and returns this for chaining.
     */
    public StaffResponse withAllStaff(List<AllStaff> allStaff) {
        this.allStaff = allStaff;
        return this;
    }

}
