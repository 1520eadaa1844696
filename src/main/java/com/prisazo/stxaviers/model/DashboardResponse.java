/*
 * Gson model mapping the JSON array "dashboard" to a list of Dashboard entries; it is null when
 * the key is absent.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse {

    @SerializedName("dashboard")
    @Expose
    private List<Dashboard> dashboard;

    public List<Dashboard> getDashboard() {
        return dashboard;
    }

    public void setDashboard(List<Dashboard> dashboard) {
        this.dashboard = dashboard;
    }
}
