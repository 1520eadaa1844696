/*
 * Wraps the JSON array under the key "all_class" as a list of AllClas objects, which Gson builds
 * one per array element.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllClassAttendanceResponse {
    @SerializedName("all_class")
    @Expose
    private List<AllClas> allClass = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public AllClassAttendanceResponse() {
    }

    public AllClassAttendanceResponse(List<AllClas> allClass) {
        super();
        this.allClass = allClass;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is visible through this
     * object.
     */
    public List<AllClas> getAllClass() {
        return allClass;
    }

    public void setAllClass(List<AllClas> allClass) {
        this.allClass = allClass;
    }

    public AllClassAttendanceResponse withAllClass(List<AllClas> allClass) {
        this.allClass = allClass;
        return this;
    }

}
