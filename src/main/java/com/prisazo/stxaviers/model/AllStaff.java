/*
 * Holds one staff member's row: a numeric serial number and four strings that Gson reads from the
 * keys named in @SerializedName. The full constructor and the chaining with* methods are other
 * ways to fill it, and each with* method changes this instance and returns it. The serial number
 * is a primitive long, so a missing key leaves 0, while missing string keys leave null.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllStaff {
    @SerializedName("staff_serial_number")
    @Expose
    private long staffSerialNumber;
    @SerializedName("staff_id")
    @Expose
    private String staffId;
    @SerializedName("staff_name")
    @Expose
    private String staffName;
    @SerializedName("staff_phone")
    @Expose
    private String staffPhone;
    /**
     * The status is free text. Any check against it must use an exact, case-sensitive
     * String.equals.
     */
    @SerializedName("staff_status")
    @Expose
    private String staffStatus;

    /**
     * No args constructor for use in serialization
     * 
     */
    public AllStaff() {
    }

    /**
     * Parameters are assigned by position. The three String arguments after staffId (name, phone,
     * status) share a type, so passing them in the wrong order still compiles.
     */
    public AllStaff(long staffSerialNumber, String staffId, String staffName, String staffPhone, String staffStatus) {
        super();
        this.staffSerialNumber = staffSerialNumber;
        this.staffId = staffId;
        this.staffName = staffName;
        this.staffPhone = staffPhone;
        this.staffStatus = staffStatus;
    }

    public long getStaffSerialNumber() {
        return staffSerialNumber;
    }

    public void setStaffSerialNumber(long staffSerialNumber) {
        this.staffSerialNumber = staffSerialNumber;
    }

    /**
     * Sets the serial number on this same object and returns it, so calls can chain, as in new
     * AllStaff().withStaffSerialNumber(1).withStaffName("n").
     */
    public AllStaff withStaffSerialNumber(long staffSerialNumber) {
        this.staffSerialNumber = staffSerialNumber;
        return this;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public AllStaff withStaffId(String staffId) {
        this.staffId = staffId;
        return this;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public AllStaff withStaffName(String staffName) {
        this.staffName = staffName;
        return this;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public AllStaff withStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
        return this;
    }

    public String getStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(String staffStatus) {
        this.staffStatus = staffStatus;
    }

    /**
     * Like the other with* methods, this changes this instance and returns it rather than building
     * a new object.
     */
    public AllStaff withStaffStatus(String staffStatus) {
        this.staffStatus = staffStatus;
        return this;
    }

}
