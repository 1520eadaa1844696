/*
 * An entry of a message-center category, which Gson fills from id, name, standard and a nested
 * "student_details" list of StudentInfo. The selected and allSelected flags carry no JSON
 * annotations and default to false. They hold selection state that callers set afterwards.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("student_details")
    @Expose
    private List<StudentInfo> studentDetails;
    private boolean selected;
    /**
     * Written through setAllSelected, but no method in this class reads it back.
     */
    private boolean allSelected;

    public Item() {
    }

    /**
     * Builds entries in code instead of from JSON, and the studentDetails list is stored as given,
     * without a copy.
     */
    public Item(String id, String name, String standard, List<StudentInfo> studentDetails, boolean selected) {
        this.id = id;
        this.name = name;
        this.standard = standard;
        this.studentDetails = studentDetails;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public List<StudentInfo> getStudentDetails() {
        return studentDetails;
    }

    public void setStudentDetails(List<StudentInfo> studentDetails) {
        this.studentDetails = studentDetails;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }
}
