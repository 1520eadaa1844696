/*
 * Gson model that maps the JSON array under "assignment" to a list of Assignment objects, with a
 * getter and setter for it.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignmentDetails {

    @SerializedName("assignment")
    @Expose
    private List<Assignment> assignment;

    public List<Assignment> getAssignment() {
        return assignment;
    }

    public void setAssignment(List<Assignment> assignment) {
        this.assignment = assignment;
    }
}
