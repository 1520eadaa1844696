/*
 * Describes one staff member as Gson reads it from JSON, mapping each key onto a String field.
 * Most keys are snake_case; Created and Last_Updated are capitalized. There is no explicit
 * constructor, so Java supplies the no-arg one and Gson fills fields after creating the object,
 * and a key absent from the JSON leaves its field null. Every field has a plain getter and setter
 * with no checks or conversion, so dates, phone numbers and the profile path stay exactly as the
 * server sent them.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Staff {
    @SerializedName("staff_name")
    @Expose
    private String staffName;
    @SerializedName("staff_sex")
    @Expose
    private String staffSex;
    @SerializedName("staff_designation")
    @Expose
    private String staffDesignation;
    /**
     * The three department slots map to staff_department1, staff_department2 and
     * staff_department3. The third is declared further down but works the same way.
     */
    @SerializedName("staff_department1")
    @Expose
    private String staffDepartment1;
    @SerializedName("staff_department2")
    @Expose
    private String staffDepartment2;
    @SerializedName("staff_phone")
    @Expose
    private String staffPhone;
    /**
     * A second phone number, read from staff_phone1 and kept apart from staff_phone.
     */
    @SerializedName("staff_phone1")
    @Expose
    private String staffPhone1;

    @SerializedName("staff_department3")
    @Expose
    private String staffDepartment3;

    /**
     * The JSON key is staffid with no underscore, unlike the staff_ keys around it. Gson fills
     * this field only when the key matches exactly.
     */
    @SerializedName("staffid")
    @Expose
    private String staffid;

    /**
     * The date of birth stays text in whatever format the JSON uses; nothing here parses or checks
     * it.
     */
    @SerializedName("staff_date_of_birth")
    @Expose
    private String staffDateOfBirth;
    @SerializedName("staff_role")
    @Expose
    private String staffRole;
    /**
     * The profile path is stored as given; nothing in this class resolves or checks it.
     */
    @SerializedName("staff_profile_path")
    @Expose
    private String staffProfilePath;
    /**
     * Gson matches key names case-sensitively, so only the capitalized Created and Last_Updated
     * keys fill these two fields; a lower-case created key would be ignored.
     */
    @SerializedName("Created")
    @Expose
    private String created;
    @SerializedName("Last_Updated")
    @Expose
    private String lastUpdated;

    /**
     * Status, RFID and the fields below are likewise raw Strings. A JSON number under one of these
     * keys still reads into the String, e.g. 5 becomes "5".
     */
    @SerializedName("staff_status")
    @Expose
    private String staffStatus;

    @SerializedName("staff_rfid")
    @Expose
    private String staffRfid;

    @SerializedName("class_teacher")
    @Expose
    private String classTeacher;

    @SerializedName("subject_class")
    @Expose
    private String subjectClass;

    @SerializedName("staff_qualification")
    @Expose
    private String staffQualification;

    @SerializedName("staff_experince")
    @Expose
    private String staffExperince;

    @SerializedName("staff_address")
    @Expose
    private String staffAddress;

    @SerializedName("staff_section")
    @Expose
    private String staffSection;

    @SerializedName("staff_group")
    @Expose
    private String staffGroup;

    /**
     * Staff type is held here as a String, while StaffPost carries a staff type as an int, so
     * comparing the two needs a conversion on one side.
     */
    @SerializedName("staff_type")
    @Expose
    private String staffType;
    /**
     * The getters and setters below do no validation, so passing null to a setter clears that
     * field.
     */
    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }


    public String getStaffDesignation() {
        return staffDesignation;
    }

    public void setStaffDesignation(String staffDesignation) {
        this.staffDesignation = staffDesignation;
    }

    public String getStaffDepartment1() {
        return staffDepartment1;
    }

    public void setStaffDepartment1(String staffDepartment) {
        this.staffDepartment1 = staffDepartment;
    }

    public String getStaffDepartment2() {
        return staffDepartment2;
    }

    public void setStaffDepartment2(String staffDepartment2) {
        this.staffDepartment2 = staffDepartment2;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public String getStaffPhone1() {
        return staffPhone1;
    }

    public void setStaffPhone1(String staffPhone1) {
        this.staffPhone1 = staffPhone1;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffSex() {
        return staffSex;
    }

    public void setStaffSex(String staffSex) {
        this.staffSex = staffSex;
    }


    public String getStaffDateOfBirth() {
        return staffDateOfBirth;
    }

    public void setStaffDateOfBirth(String staffDateOfBirth) {
        this.staffDateOfBirth = staffDateOfBirth;
    }

    public String getStaffRole() {
        return staffRole;
    }

    public void setStaffRole(String staffRole) {
        this.staffRole = staffRole;
    }

    public String getStaffProfilePath() {
        return staffProfilePath;
    }

    public void setStaffProfilePath(String staffProfilePath) {
        this.staffProfilePath = staffProfilePath;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(String staffStatus) {
        this.staffStatus = staffStatus;
    }

    public String getStaffRfid() {
        return staffRfid;
    }

    public void setStaffRfid(String staffRfid) {
        this.staffRfid = staffRfid;
    }

    public String getClassTeacher() {
        return classTeacher;
    }

    public void setClassTeacher(String classTeacher) {
        this.classTeacher = classTeacher;
    }

    public String getSubjectClass() {
        return subjectClass;
    }

    public void setSubjectClass(String subjectClass) {
        this.subjectClass = subjectClass;
    }
    public String getStaffDepartment3() {
        return staffDepartment3;
    }

    public void setStaffDepartment3(String staffDepartment3) {
        this.staffDepartment3 = staffDepartment3;
    }
    public String getStaffQualification() {
        return staffQualification;
    }

    public void setStaffQualification(String staffQualification) {
        this.staffQualification= staffQualification;
    }

    public String getStaffExperince() {
        return staffExperince;
    }

    public void setStaffExperince(String staffExperince) {
        this.staffExperince = staffExperince;
    }

    public String getStaffAddress() {
        return staffAddress;
    }

    public void setStaffAddress(String staffAddress) {
        this.staffAddress = staffAddress;
    }

    public String getStaffSection() {
        return staffSection;
    }

    public void setStaffSection(String staffSection) {
        this.staffSection = staffSection;
    }

    public String getStaffGroup() {
        return staffGroup;
    }

    public void setStaffGroup(String staffGroup) {
        this.staffGroup = staffGroup;
    }

}
