/*
 * Holds one student record as Gson binds it from and to JSON. Each private String field is tied to
 * a JSON key through @SerializedName, and the getters and setters only read or replace that field,
 * with no checks. Gson reads and writes the fields directly, so the accessor names have no effect
 * on the JSON shape; only the annotation strings do. A key missing from the input leaves its field
 * null, and the accessors pass that null through unchanged.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Student {

    /**
     * The key is the lower-case "type". Gson matches keys by exact case, so an input key "Type"
     * would be ignored and this field would stay null.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Bound to the upper-case key "UID" while the field is named uID. Gson binds by the
     * annotation, so renaming the field or the getUID/setUID pair leaves the JSON unchanged.
     * Editing the string would stop existing payloads from filling this field.
     */
    @SerializedName("UID")
    @Expose
    private String uID;

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    /**
     * The accessors follow the JSON key UID rather than the field name, so callers use getUID and
     * setUID.
     */
    public String getUID() {
        return uID;
    }
    public void setUID(String uID) {
        this.uID = uID;
    }
    /**
     * Every field from here on is a String, even values that look numeric or date-like. Gson's
     * String handling also accepts a JSON number, so an input of 7 is stored as the text "7"; no
     * parsing or validation happens in this class.
     */
    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("student_sex")
    @Expose
    private String studentSex;
    @SerializedName("student_photo_id")
    @Expose
    private String studentPhotoId;
    @SerializedName("student_city")
    @Expose
    private String studentCity;
    @SerializedName("student_admission_lang")
    @Expose
    private String studentAdmissionLang;
    @SerializedName("student_first_lang")
    @Expose
    private String studentFirstLang;
    @SerializedName("student_elective1")
    @Expose
    private String studentElective1;
    /**
     * Stored exactly as received, with no date format imposed. Any comparison, sorting or age
     * calculation must parse the text first.
     */
    @SerializedName("student_date_of_birth")
    @Expose
    private String studentDateOfBirth;
    @SerializedName("student_division")
    @Expose
    private String studentDivision;
    @SerializedName("student_standard")
    @Expose
    private String studentStandard;
    /**
     * Uses the key student_roll_no, while StudentDetail uses student_roll_number for its roll
     * field. A JSON object carrying only one of these keys therefore fills the roll field of just
     * one of the two classes.
     */
    @SerializedName("student_roll_no")
    @Expose
    private String studentRollNo;
    @SerializedName("student_reg_no")
    @Expose
    private String studentRegNo;
    @SerializedName("student_pincode")
    @Expose
    private String studentPincode;
    @SerializedName("student_religion")
    @Expose
    private String studentReligion;
    @SerializedName("student_caste")
    @Expose
    private String studentCaste;
    /**
     * Keyed student_category, whereas StudentDetail reads its category from
     * student_caste_category. One payload does not fill both.
     */
    @SerializedName("student_category")
    @Expose
    private String studentCategory;
    @SerializedName("student_father_name")
    @Expose
    private String studentFatherName;
    /**
     * Held as text, so a phone number sent as a JSON string keeps any leading zero or plus sign
     * unchanged.
     */
    @SerializedName("student_father_phone")
    @Expose
    private String studentFatherPhone;
    @SerializedName("student_mother_name")
    @Expose
    private String studentMotherName;
    @SerializedName("student_mother_phone")
    @Expose
    private String studentMotherPhone;
    @SerializedName("student_nationality")
    @Expose
    private String studentNationality;
    @SerializedName("student_state")
    @Expose
    private String studentState;
    /**
     * A single free-text address plus city, state and pincode keys. StudentDetail instead splits
     * present and permanent addresses into separately keyed parts, so the two classes do not share
     * these values.
     */
    @SerializedName("student_address")
    @Expose
    private String studentAddress;
    /**
     * Photo id and profile path are separate keys. Nothing here derives one from the other, so
     * either can be null while the other is set.
     */
    @SerializedName("student_profile_path")
    @Expose
    private String studentProfilePath;
    /**
     * created_at and updated_at are plain strings copied from the payload; nothing in this class
     * sets or refreshes them automatically.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Getters return the stored reference as is, null included. Setters overwrite without checks,
     * so passing null or an empty string replaces any earlier value.
     */
    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    public String getStudentPhotoId() {
        return studentPhotoId;
    }

    public void setStudentPhotoId(String studentPhotoId) {
        this.studentPhotoId = studentPhotoId;
    }

    public String getStudentCity() {
        return studentCity;
    }

    public void setStudentCity(String studentCity) {
        this.studentCity = studentCity;
    }

    public String getStudentAdmissionLang() {
        return studentAdmissionLang;
    }

    public void setStudentAdmissionLang(String studentAdmissionLang) {
        this.studentAdmissionLang = studentAdmissionLang;
    }

    public String getStudentFirstLang() {
        return studentFirstLang;
    }

    public void setStudentFirstLang(String studentFirstLang) {
        this.studentFirstLang = studentFirstLang;
    }

    public String getStudentElective1() {
        return studentElective1;
    }

    public void setStudentElective1(String studentElective1) {
        this.studentElective1 = studentElective1;
    }

    public String getStudentDateOfBirth() {
        return studentDateOfBirth;
    }

    public void setStudentDateOfBirth(String studentDateOfBirth) {
        this.studentDateOfBirth = studentDateOfBirth;
    }

    public String getStudentDivision() {
        return studentDivision;
    }

    public void setStudentDivision(String studentDivision) {
        this.studentDivision = studentDivision;
    }

    public String getStudentStandard() {
        return studentStandard;
    }

    public void setStudentStandard(String studentStandard) {
        this.studentStandard = studentStandard;
    }

    public String getStudentRollNo() {
        return studentRollNo;
    }

    public void setStudentRollNo(String studentRollNo) {
        this.studentRollNo = studentRollNo;
    }

    public String getStudentRegNo() {
        return studentRegNo;
    }

    public void setStudentRegNo(String studentRegNo) {
        this.studentRegNo = studentRegNo;
    }

    public String getStudentPincode() {
        return studentPincode;
    }

    public void setStudentPincode(String studentPincode) {
        this.studentPincode = studentPincode;
    }

    public String getStudentReligion() {
        return studentReligion;
    }

    public void setStudentReligion(String studentReligion) {
        this.studentReligion = studentReligion;
    }

    public String getStudentCaste() {
        return studentCaste;
    }

    public void setStudentCaste(String studentCaste) {
        this.studentCaste = studentCaste;
    }

    public String getStudentCategory() {
        return studentCategory;
    }

    public void setStudentCategory(String studentCategory) {
        this.studentCategory = studentCategory;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public void setStudentFatherName(String studentFatherName) {
        this.studentFatherName = studentFatherName;
    }

    public String getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public void setStudentFatherPhone(String studentFatherPhone) {
        this.studentFatherPhone = studentFatherPhone;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public void setStudentMotherName(String studentMotherName) {
        this.studentMotherName = studentMotherName;
    }

    public String getStudentMotherPhone() {
        return studentMotherPhone;
    }

    public void setStudentMotherPhone(String studentMotherPhone) {
        this.studentMotherPhone = studentMotherPhone;
    }

    public String getStudentNationality() {
        return studentNationality;
    }

    public void setStudentNationality(String studentNationality) {
        this.studentNationality = studentNationality;
    }

    public String getStudentState() {
        return studentState;
    }

    public void setStudentState(String studentState) {
        this.studentState = studentState;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public String getStudentProfilePath() {
        return studentProfilePath;
    }

    public void setStudentProfilePath(String studentProfilePath) {
        this.studentProfilePath = studentProfilePath;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
