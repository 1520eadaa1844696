/*
 * Maps a JSON object whose all_subject key holds an array into a list of AllSubject items. Gson
 * fills the list through the no-argument constructor, and the list stays null when the key is
 * absent.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectResponse {
    @SerializedName("all_subject")
    @Expose
    private List<AllSubject> allSubject = null;

    /**
     * No args constructor for use in serialization
     */
    public SubjectResponse() {
    }

    public SubjectResponse(List<AllSubject> allSubject) {
        super();
        this.allSubject = allSubject;
    }

    public List<AllSubject> getAllSubject() {
        return allSubject;
    }

    public void setAllSubject(List<AllSubject> allSubject) {
        this.allSubject = allSubject;
    }

    /**
     * Replaces the list on this same instance and returns this, so it can be chained with other
     * calls.
     */
    public SubjectResponse withAllSubject(List<AllSubject> allSubject) {
        this.allSubject = allSubject;
        return this;
    }
}
