/*
 * Holds an int icon, a title and a count for one dashboard item, stored in primitive fields but
 * read and written through boxed Integer getters and setters.
 */
package com.prisazo.stxaviers.model;

public class Dashboard_item {

    int dashboardIcon;
    String dashboardTitle;
    /**
     * The zero initializer is always overwritten, because the only constructor assigns the count.
     */
    int dashboardCount = 0;

    public Dashboard_item(int dashboardIcon, String dashboardTitle, int dashboardCount) {
        this.dashboardIcon = dashboardIcon;
        this.dashboardTitle = dashboardTitle;
        this.dashboardCount = dashboardCount;
    }

    public Integer getDashboardIcon() {
        return dashboardIcon;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setDashboardIcon(Integer dashboardIcon) {
        this.dashboardIcon = dashboardIcon;
    }

    public String getDashboardTitle() {
        return dashboardTitle;
    }

    public void setDashboardTitle(String dashboardTitle) {
        this.dashboardTitle = dashboardTitle;
    }

    public Integer getDashboardCount() {
        return dashboardCount;
    }

    public void setDashboardCount(int dashboardCount) {
        this.dashboardCount = dashboardCount;
    }

    /**
     * Overloads the int setter. A null Integer throws NullPointerException when unboxed, and a
     * call with a plain int literal picks the int version.
     */
    public void setDashboardCount(Integer dashboardCount) {
        this.dashboardCount = dashboardCount;
    }

}
