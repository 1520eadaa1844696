/*
 * Holds one student's profile as Gson reads it from a JSON object, with each private field bound
 * to a key by @SerializedName and exposed through a plain getter and setter. There is no explicit
 * constructor, so Gson creates the object through the implicit no-argument one and writes fields
 * directly, and keys missing from the JSON leave their field null. Every value is kept as a
 * String, including dates, phone numbers, pincodes and roll numbers. Nothing is parsed or
 * validated here, and callers convert values themselves.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class studentprofile {
    @SerializedName("student_religion")
    @Expose
    private String studentReligion;
    /**
     * Stored as text, so a value such as "07" keeps its leading zero. If the JSON sends a number
     * here, Gson stores its text instead.
     */
    @SerializedName("student_roll_number")
    @Expose
    private String studentRollNumber;
    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("student_division")
    @Expose
    private String studentDivision;
    @SerializedName("student_mother_name")
    @Expose
    private String studentMotherName;
    @SerializedName("student_first_lang")
    @Expose
    private String studentFirstLang;
    @SerializedName("student_caste")
    @Expose
    private String studentCaste;
    @SerializedName("student_sex")
    @Expose
    private String studentSex;
    @SerializedName("student_photo_id")
    @Expose
    private String studentPhotoId;
    @SerializedName("student_status")
    @Expose
    private String studentStatus;
    /**
     * The key uses uppercase UID, and Gson matches keys case-sensitively, so a student_uid key
     * would not fill this field.
     */
    @SerializedName("student_UID")
    @Expose
    private String studentUID;
    @SerializedName("student_elective1")
    @Expose
    private String studentElective1;
    /**
     * Kept as text, so a leading plus sign or zero survives exactly as sent.
     */
    @SerializedName("student_mother_phone")
    @Expose
    private String studentMotherPhone;
    @SerializedName("student_category")
    @Expose
    private String studentCategory;
    @SerializedName("student_city")
    @Expose
    private String studentCity;
    @SerializedName("student_standard")
    @Expose
    private String studentStandard;
    @SerializedName("student_father_phone")
    @Expose
    private String studentFatherPhone;
    /**
     * Bound to the bare key type without the student_ prefix, so a student_type key would not fill
     * it.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * A String, not a date type, so whatever format the server sends is stored unchanged. Any code
     * that sorts by it or computes ages from it must parse it first, and that parse fails on an
     * unexpected format.
     */
    @SerializedName("student_date_of_birth")
    @Expose
    private String studentDateOfBirth;
    @SerializedName("student_father_name")
    @Expose
    private String studentFatherName;
    @SerializedName("student_reg_no")
    @Expose
    private String studentRegNo;
    /**
     * Text rather than a number, so leading zeros are kept and no length check is applied.
     */
    @SerializedName("student_pincode")
    @Expose
    private String studentPincode;
    @SerializedName("student_admission_lang")
    @Expose
    private String studentAdmissionLang;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Assigns without checks, so null or empty text is stored as given.
        this.type = type;
    }
    public String getStudentUID() {
        // Returns null when the JSON lacked student_UID, so callers using it as an identifier
        // should check for null first.
        return studentUID;
    }

    public void setStudentUID(String studentUID) {
        this.studentUID = studentUID;
    }

    /**
     *
     * @return
     * The studentDivision
     */
    public String getStudentDivision() {
        // Together with getStudentStandard, this matches the standard and division arguments of
        // the TimeTablePost constructor, which takes standard first.
        return studentDivision;
    }

    /**
     *
     * @param studentDivision
     * The student_division
     */
    public void setStudentDivision(String studentDivision) {
        this.studentDivision = studentDivision;
    }

    /**
     *
     * @return
     * The studentStandard
     */
    public String getStudentStandard() {
        return studentStandard;
    }

    /**
     *
     * @param studentStandard
     * The student_standard
     */
    public void setStudentStandard(String studentStandard) {
        this.studentStandard = studentStandard;
    }

    /**
     *
     * @return
     * The studentRollNumber
     */
    public String getStudentRollNumber() {
        // Compare with TestResult's roll number using equals, since both are Strings and == tests
        // identity.
        return studentRollNumber;
    }

    /**
     *
     * @param studentRollNumber
     * The student_roll_number
     */
    public void setStudentRollNumber(String studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    /**
     *
     * @return
     * The studentRegNo
     */
    public String getStudentRegNo() {
        return studentRegNo;
    }

    /**
     *
     * @param studentRegNo
     * The student_reg_no
     */
    public void setStudentRegNo(String studentRegNo) {
        this.studentRegNo = studentRegNo;
    }

    /**
     *
     * @return
     * The studentName
     */
    public String getStudentName() {
        return studentName;
    }

    /**
     *
     * @param studentName
     * The student_name
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     *
     * @return
     * The studentSex
     */
    public String getStudentSex() {
        return studentSex;
    }

    /**
     *
     * @param studentSex
     * The student_sex
     */
    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    /**
     *
     * @return
     * The studentDateOfBirth
     */
    public String getStudentDateOfBirth() {
        // Returns the raw text exactly as received, with no normalisation of format.
        return studentDateOfBirth;
    }

    /**
     *
     * @param studentDateOfBirth
     * The student_date_of_birth
     */
    public void setStudentDateOfBirth(String studentDateOfBirth) {
        this.studentDateOfBirth = studentDateOfBirth;
    }

    /**
     *
     * @return
     * The studentCity
     */
    public String getStudentCity() {
        return studentCity;
    }

    /**
     *
     * @param studentCity
     * The student_city
     */
    public void setStudentCity(String studentCity) {
        this.studentCity = studentCity;
    }

    /**
     *
     * @return
     * The studentPincode
     */
    public String getStudentPincode() {
        // Returned as text, so parse it before any numeric use.
        return studentPincode;
    }

    /**
     *
     * @param studentPincode
     * The student_pincode
     */
    public void setStudentPincode(String studentPincode) {
        this.studentPincode = studentPincode;
    }

    /**
     *
     * @return
     * The studentReligion
     */
    public String getStudentReligion() {
        return studentReligion;
    }

    /**
     *
     * @param studentReligion
     * The student_religion
     */
    public void setStudentReligion(String studentReligion) {
        this.studentReligion = studentReligion;
    }

    /**
     *
     * @return
     * The studentCaste
     */
    public String getStudentCaste() {
        return studentCaste;
    }

    /**
     *
     * @param studentCaste
     * The student_caste
     */
    public void setStudentCaste(String studentCaste) {
        this.studentCaste = studentCaste;
    }

    /**
     *
     * @return
     * The studentCategory
     */
    public String getStudentCategory() {
        return studentCategory;
    }

    /**
     *
     * @param studentCategory
     * The student_category
     */
    public void setStudentCategory(String studentCategory) {
        this.studentCategory = studentCategory;
    }

    /**
     *
     * @return
     * The studentFatherName
     */
    public String getStudentFatherName() {
        return studentFatherName;
    }

    /**
     *
     * @param studentFatherName
     * The student_father_name
     */
    public void setStudentFatherName(String studentFatherName) {
        this.studentFatherName = studentFatherName;
    }

    /**
     *
     * @return
     * The studentFatherPhone
     */
    public String getStudentFatherPhone() {
        // May be null or empty when the key was absent or blank, so check before use.
        return studentFatherPhone;
    }

    /**
     *
     * @param studentFatherPhone
     * The student_father_phone
     */
    public void setStudentFatherPhone(String studentFatherPhone) {
        this.studentFatherPhone = studentFatherPhone;
    }

    /**
     *
     * @return
     * The studentMotherName
     */
    public String getStudentMotherName() {
        return studentMotherName;
    }

    /**
     *
     * @param studentMotherName
     * The student_mother_name
     */
    public void setStudentMotherName(String studentMotherName) {
        this.studentMotherName = studentMotherName;
    }

    /**
     *
     * @return
     * The studentMotherPhone
     */
    public String getStudentMotherPhone() {
        // Follows the same rule as the father's phone: it is raw text that may be null.
        return studentMotherPhone;
    }

    /**
     *
     * @param studentMotherPhone
     * The student_mother_phone
     */
    public void setStudentMotherPhone(String studentMotherPhone) {
        this.studentMotherPhone = studentMotherPhone;
    }

    /**
     *
     * @return
     * The studentAdmissionLang
     */
    public String getStudentAdmissionLang() {
        return studentAdmissionLang;
    }

    /**
     *
     * @param studentAdmissionLang
     * The student_admission_lang
     */
    public void setStudentAdmissionLang(String studentAdmissionLang) {
        this.studentAdmissionLang = studentAdmissionLang;
    }

    /**
     *
     * @return
     * The studentFirstLang
     */
    public String getStudentFirstLang() {
        return studentFirstLang;
    }

    /**
     *
     * @param studentFirstLang
     * The student_first_lang
     */
    public void setStudentFirstLang(String studentFirstLang) {
        this.studentFirstLang = studentFirstLang;
    }

    /**
     *
     * @return
     * The studentElective1
     */
    public String getStudentElective1() {
        return studentElective1;
    }

    /**
     *
     * @param studentElective1
     * The student_elective1
     */
    public void setStudentElective1(String studentElective1) {
        this.studentElective1 = studentElective1;
    }

    /**
     *
     * @return
     * The studentPhotoId
     */
    public String getStudentPhotoId() {
        // Stored exactly as received, and nothing here builds a path or link from it.
        return studentPhotoId;
    }

    /**
     *
     * @param studentPhotoId
     * The student_photo_id
     */
    public void setStudentPhotoId(String studentPhotoId) {
        this.studentPhotoId = studentPhotoId;
    }

    /**
     *
     * @return
     * The studentStatus
     */
    public String getStudentStatus() {
        // Returned as raw text, and no set of allowed status values is enforced here.
        return studentStatus;
    }

    /**
     *
     * @param studentStatus
     * The student_status
     */
    public void setStudentStatus(String studentStatus) {
        // Overwrites the previous value with no validation, so any string or null is accepted.
        this.studentStatus = studentStatus;
    }

}
