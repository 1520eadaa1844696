package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO Class to Parse the Json Response into Standard Details with Standard Count
 */
public class AdminDetails {

    /**
     * Filled from the "all_standard" key. It is null rather than empty when the key is missing.
     */
    @SerializedName("all_standard")
    @Expose
    private List<Admin_All_Standard> allStandard = null;


    public List<Admin_All_Standard> getAllStandard() {
        return allStandard;
    }

    public void setAllStandard(List<Admin_All_Standard> allStandard) {
        this.allStandard = allStandard;
    }
}
