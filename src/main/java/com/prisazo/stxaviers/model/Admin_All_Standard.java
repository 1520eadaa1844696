/*
 * Gson model of one standard entry in a JSON response. It maps the id, name, division name, colour
 * and count keys to fields with plain getters and setters.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO Class to Parse the Json Response into Standard Details with Standard Count
 */
public class Admin_All_Standard {

    /**
     * SerializedName gives the JSON key; Expose only matters when Gson is built to exclude fields
     * that lack it.
     */
    @SerializedName("standard_id")
    @Expose
    private String standardId;

    @SerializedName("standard_name")
    @Expose
    private String standardName;

    @SerializedName("standard_division_name")
    @Expose
    private String standardDivisionName;

    /**
     * Kept as the raw string from the response, with no colour parsing here.
     */
    @SerializedName("standard_colour")
    @Expose
    private String standardColour;

    /**
     * A boxed Integer, so it is null when the key is missing or null in the JSON, and unboxing it
     * then throws NullPointerException.
     */
    @SerializedName("standard_count")
    @Expose
    private Integer standardCount;


    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getStandardDivisionName() {
        return standardDivisionName;
    }

    public void setStandardDivisionName(String standardDivisionName) {
        this.standardDivisionName = standardDivisionName;
    }

    public String getStandardColour() {
        return standardColour;
    }

    public void setStandardColour(String standardColour) {
        this.standardColour = standardColour;
    }

    public Integer getStandardCount() {
        return standardCount;
    }

    public void setStandardCount(Integer standardCount) {
        this.standardCount = standardCount;
    }


}
