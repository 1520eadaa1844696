/*
 * Gives Gson a root object for a response whose all_subject key holds the array of AllSubject
 * entries.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllSubjectResponse {

/**
 * Left null when the key is missing, so the getter can return null; check it before looping.
 */
@SerializedName("all_subject")
@Expose
private List<AllSubject> allSubject = null;

    public AllSubjectResponse() {
    }

    public AllSubjectResponse(List<AllSubject> allSubject) {
        super();
        this.allSubject = allSubject;
    }

    public List<AllSubject> getAllSubject() {
        return allSubject;
    }

    public void setAllSubject(List<AllSubject> allSubject) {
        this.allSubject = allSubject;
    }

    public AllSubjectResponse withAllSubject(List<AllSubject> allSubject) {
        this.allSubject = allSubject;
        return this;
    }

}
