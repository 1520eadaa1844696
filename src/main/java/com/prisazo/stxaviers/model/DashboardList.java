/*
 * Groups a uid, a map from string keys to Dashboard_item objects, a list of title strings and a
 * time string into one holder that the constructor fills.
 */
package com.prisazo.stxaviers.model;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardList {
    String uid;
    HashMap<String, Dashboard_item> dashboardList;
    ArrayList<String> dashboardTitle;
    String time;

    /**
     * Keeps the given map and list references as they are, so the caller's later changes show
     * through the getters. The setter replaces the map outright.
     */
    public DashboardList(String uid,HashMap<String, Dashboard_item> dashboardList, ArrayList<String> dashboardTitle, String time) {
        this.uid = uid;
        this.dashboardList = dashboardList;
        this.dashboardTitle = dashboardTitle;
        this.time = time;
    }

    public HashMap<String, Dashboard_item> getDashboardItemList() {
        return dashboardList;
    }

    public void setDashboardItemList(HashMap<String, Dashboard_item> dashboardList) {
        this.dashboardList = dashboardList;
    }

    public ArrayList<String> getDashboardTitle() {
        return dashboardTitle;
    }

    public String getDashBoardTime() {
        return time;
    }

}
