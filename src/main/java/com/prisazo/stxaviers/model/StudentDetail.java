/*
 * Holds the full profile of a student as Gson binds it from JSON: login, admission, personal,
 * contact, parent and guardian, present and permanent address, community and previous-school data.
 * Each field is a String tied to a snake_case key by @SerializedName, and Gson reads and writes
 * those fields directly, so only the annotation strings decide the JSON shape. The getter and
 * setter pairs just return or replace their field, with no validation, trimming or format
 * conversion. Keys absent from the input leave their fields null.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers start from the implicit no-argument constructor
 * with every field null and fill them one at a time.
 */
public class StudentDetail {

    /**
     * Keyed student_roll_number, unlike Student, which uses student_roll_no. A payload with only
     * one of these keys populates the roll field of just one of the two classes.
     */
    @SerializedName("student_roll_number")
    @Expose
    private String studentRollNumber;
    /**
     * The password is an ordinary exposed String field. Gson reads it from input and also writes
     * it out whenever an instance is serialized with toJson, the same as every other field here.
     */
    @SerializedName("student_password")
    @Expose
    private String studentPassword;
    /**
     * The key student_addmission_date, like student_addmission_standard below, is matched
     * character for character against the JSON. Changing the annotation string to any other
     * spelling would stop the value from binding.
     */
    @SerializedName("student_addmission_date")
    @Expose
    private String studentAddmissionDate;
    /**
     * Academic year is free text; this class enforces no format or range for it.
     */
    @SerializedName("student_academic_year")
    @Expose
    private String studentAcademicYear;
    @SerializedName("student_addmission_standard")
    @Expose
    private String studentAddmissionStandard;
    /**
     * The name arrives as three separate keys and this class offers no combined full name. A
     * caller who needs one must join first, middle and last itself, and a missing middle key
     * arrives as null rather than an empty string.
     */
    @SerializedName("student_first_name")
    @Expose
    private String studentFirstName;
    @SerializedName("student_middle_name")
    @Expose
    private String studentMiddleName;
    @SerializedName("student_last_name")
    @Expose
    private String studentLastName;
    /**
     * student_standard, student_division, student_sex and student_date_of_birth use the same keys
     * as Student. One JSON object containing them fills the matching fields in either class.
     */
    @SerializedName("student_standard")
    @Expose
    private String studentStandard;
    @SerializedName("student_division")
    @Expose
    private String studentDivision;
    @SerializedName("student_sex")
    @Expose
    private String studentSex;
    @SerializedName("student_date_of_birth")
    @Expose
    private String studentDateOfBirth;
    /**
     * Health fields are plain text. An absent allergy key gives null, which callers must tell
     * apart from an empty string present in the payload.
     */
    @SerializedName("student_blood_group")
    @Expose
    private String studentBloodGroup;
    @SerializedName("student_food_allergy")
    @Expose
    private String studentFoodAllergy;
    /**
     * The identity number is kept as a String, so leading zeros in a JSON string value are
     * preserved. A JSON number sent here is turned into its text form by Gson.
     */
    @SerializedName("student_aadhar_number")
    @Expose
    private String studentAadharNumber;
    /**
     * The student has separate emergency, personal phone and email keys, distinct from the parent
     * and guardian contacts below. None of them is checked or normalised in this class.
     */
    @SerializedName("student_emergency_phone")
    @Expose
    private String studentEmergencyPhone;
    @SerializedName("student_phone")
    @Expose
    private String studentPhone;
    @SerializedName("student_email")
    @Expose
    private String studentEmail;
    /**
     * Father, mother and guardian each get the same four keys (name, occupation, phone, email), so
     * the three groups line up key for key.
     */
    @SerializedName("student_father_name")
    @Expose
    private String studentFatherName;
    @SerializedName("student_father_occupation")
    @Expose
    private String studentFatherOccupation;
    /**
     * Parent phone numbers are text like every other field here, so formatting such as spaces or a
     * leading plus sign in a string value is kept as sent.
     */
    @SerializedName("student_father_phone")
    @Expose
    private String studentFatherPhone;
    @SerializedName("student_father_email")
    @Expose
    private String studentFatherEmail;
    @SerializedName("student_mother_name")
    @Expose
    private String studentMotherName;
    @SerializedName("student_mother_occupation")
    @Expose
    private String studentMotherOccupation;
    @SerializedName("student_mother_phone")
    @Expose
    private String studentMotherPhone;
    @SerializedName("student_mother_email")
    @Expose
    private String studentMotherEmail;
    /**
     * The guardian fields are independent of the parent fields. Nothing here copies a parent's
     * details when a guardian key is absent, so those fields simply stay null.
     */
    @SerializedName("student_guardian_name")
    @Expose
    private String studentGuardianName;
    @SerializedName("student_guardian_occupation")
    @Expose
    private String studentGuardianOccupation;
    @SerializedName("student_guardian_phone")
    @Expose
    private String studentGuardianPhone;
    @SerializedName("student_guardian_email")
    @Expose
    private String studentGuardianEmail;
    /**
     * Present and permanent addresses each use a parallel set of seven keys that differ only in
     * the present or permanent word. This class keeps the two sets separate and never falls back
     * from one to the other.
     */
    @SerializedName("student_present_address1")
    @Expose
    private String studentPresentAddress1;
    @SerializedName("student_present_address2")
    @Expose
    private String studentPresentAddress2;
    /**
     * Post office, taluk and district are separate keys. Student instead carries a single
     * student_address alongside student_city and student_state, so none of these values cross over
     * between the classes.
     */
    @SerializedName("student_present_postoffice_name")
    @Expose
    private String studentPresentPostofficeName;
    @SerializedName("student_present_taluk")
    @Expose
    private String studentPresentTaluk;
    @SerializedName("student_present_district")
    @Expose
    private String studentPresentDistrict;
    @SerializedName("student_present_state")
    @Expose
    private String studentPresentState;
    /**
     * The pincode is text. Student reads its pincode from student_pincode, a different key, so one
     * payload does not fill both.
     */
    @SerializedName("student_present_pincode")
    @Expose
    private String studentPresentPincode;
    /**
     * The permanent address keys mirror the present ones. Any key renamed in one set needs the
     * same rename in the other for the two to stay aligned.
     */
    @SerializedName("student_permanent_address1")
    @Expose
    private String studentPermanentAddress1;
    @SerializedName("student_permanent_address2")
    @Expose
    private String studentPermanentAddress2;
    @SerializedName("student_permanent_postoffice_name")
    @Expose
    private String studentPermanentPostofficeName;
    @SerializedName("student_permanent_taluk")
    @Expose
    private String studentPermanentTaluk;
    @SerializedName("student_permanent_district")
    @Expose
    private String studentPermanentDistrict;
    @SerializedName("student_permanent_state")
    @Expose
    private String studentPermanentState;
    @SerializedName("student_permanent_pincode")
    @Expose
    private String studentPermanentPincode;
    /**
     * student_nationality, student_religion and student_caste use the same keys as Student, so
     * these three values are shared when both classes are bound from one object.
     */
    @SerializedName("student_nationality")
    @Expose
    private String studentNationality;
    @SerializedName("student_religion")
    @Expose
    private String studentReligion;
    @SerializedName("student_caste")
    @Expose
    private String studentCaste;
    /**
     * Sub-caste has no counterpart in Student; data under this key is only available through this
     * class.
     */
    @SerializedName("student_sub_caste")
    @Expose
    private String studentSubCaste;
    /**
     * The category is read from student_caste_category here, whereas Student uses
     * student_category.
     */
    @SerializedName("student_caste_category")
    @Expose
    private String studentCasteCategory;
    /**
     * Status is free text. This class defines no allowed values and does not react to its content.
     */
    @SerializedName("student_status")
    @Expose
    private String studentStatus;
    /**
     * These fields describe the earlier school. Each is stored as text, so the class number and
     * roll number keep whatever form the payload used.
     */
    @SerializedName("student_previous_school_name")
    @Expose
    private String studentPreviousSchoolName;
    @SerializedName("student_previous_school_academic_year")
    @Expose
    private String studentPreviousSchoolAcademicYear;
    @SerializedName("student_previous_school_class")
    @Expose
    private String studentPreviousSchoolClass;
    @SerializedName("student_previous_school_roll_number")
    @Expose
    private String studentPreviousSchoolRollNumber;
    /**
     * Marks are a String, so no numeric range or rounding is applied. Any arithmetic or comparison
     * needs parsing first.
     */
    @SerializedName("student_previous_school_marks")
    @Expose
    private String studentPreviousSchoolMarks;
    /**
     * Shares the student_photo_id key with Student, so the same photo reference appears in both
     * when they are bound from one payload.
     */
    @SerializedName("student_photo_id")
    @Expose
    private String studentPhotoId;

    /**
     * Getters hand back the field as stored, including null. Setters replace it without checks, so
     * passing null or an empty string clears or blanks the value.
     */
    public String getStudentRollNumber() {
        return studentRollNumber;
    }

    public void setStudentRollNumber(String studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    /**
     * Returns the stored password text exactly as it was set or read from JSON; this class does no
     * hashing or masking.
     */
    public String getStudentPassword() {
        return studentPassword;
    }

    public void setStudentPassword(String studentPassword) {
        this.studentPassword = studentPassword;
    }

    public String getStudentAddmissionDate() {
        return studentAddmissionDate;
    }

    public void setStudentAddmissionDate(String studentAddmissionDate) {
        this.studentAddmissionDate = studentAddmissionDate;
    }

    public String getStudentAcademicYear() {
        return studentAcademicYear;
    }

    public void setStudentAcademicYear(String studentAcademicYear) {
        this.studentAcademicYear = studentAcademicYear;
    }

    public String getStudentAddmissionStandard() {
        return studentAddmissionStandard;
    }

    public void setStudentAddmissionStandard(String studentAddmissionStandard) {
        this.studentAddmissionStandard = studentAddmissionStandard;
    }

    /**
     * Returns only the first-name part; a null here means the key was missing or explicitly null
     * in the input.
     */
    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public String getStudentMiddleName() {
        return studentMiddleName;
    }

    public void setStudentMiddleName(String studentMiddleName) {
        this.studentMiddleName = studentMiddleName;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    public String getStudentStandard() {
        return studentStandard;
    }

    public void setStudentStandard(String studentStandard) {
        this.studentStandard = studentStandard;
    }

    public String getStudentDivision() {
        return studentDivision;
    }

    public void setStudentDivision(String studentDivision) {
        this.studentDivision = studentDivision;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    /**
     * Returns the birth date as unparsed text, so callers must parse it before comparing dates or
     * computing an age.
     */
    public String getStudentDateOfBirth() {
        return studentDateOfBirth;
    }

    public void setStudentDateOfBirth(String studentDateOfBirth) {
        this.studentDateOfBirth = studentDateOfBirth;
    }

    public String getStudentBloodGroup() {
        return studentBloodGroup;
    }

    public void setStudentBloodGroup(String studentBloodGroup) {
        this.studentBloodGroup = studentBloodGroup;
    }

    public String getStudentFoodAllergy() {
        return studentFoodAllergy;
    }

    public void setStudentFoodAllergy(String studentFoodAllergy) {
        this.studentFoodAllergy = studentFoodAllergy;
    }

    /**
     * Returns the identity number string untouched, with no length or digit check.
     */
    public String getStudentAadharNumber() {
        return studentAadharNumber;
    }

    public void setStudentAadharNumber(String studentAadharNumber) {
        this.studentAadharNumber = studentAadharNumber;
    }

    public String getStudentEmergencyPhone() {
        return studentEmergencyPhone;
    }

    public void setStudentEmergencyPhone(String studentEmergencyPhone) {
        this.studentEmergencyPhone = studentEmergencyPhone;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public void setStudentEmail(String studentEmail) {
        this.studentEmail = studentEmail;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public void setStudentFatherName(String studentFatherName) {
        this.studentFatherName = studentFatherName;
    }

    public String getStudentFatherOccupation() {
        return studentFatherOccupation;
    }

    public void setStudentFatherOccupation(String studentFatherOccupation) {
        this.studentFatherOccupation = studentFatherOccupation;
    }

    public String getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public void setStudentFatherPhone(String studentFatherPhone) {
        this.studentFatherPhone = studentFatherPhone;
    }

    public String getStudentFatherEmail() {
        return studentFatherEmail;
    }

    public void setStudentFatherEmail(String studentFatherEmail) {
        this.studentFatherEmail = studentFatherEmail;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public void setStudentMotherName(String studentMotherName) {
        this.studentMotherName = studentMotherName;
    }

    public String getStudentMotherOccupation() {
        return studentMotherOccupation;
    }

    public void setStudentMotherOccupation(String studentMotherOccupation) {
        this.studentMotherOccupation = studentMotherOccupation;
    }

    public String getStudentMotherPhone() {
        return studentMotherPhone;
    }

    public void setStudentMotherPhone(String studentMotherPhone) {
        this.studentMotherPhone = studentMotherPhone;
    }

    public String getStudentMotherEmail() {
        return studentMotherEmail;
    }

    public void setStudentMotherEmail(String studentMotherEmail) {
        this.studentMotherEmail = studentMotherEmail;
    }

    public String getStudentGuardianName() {
        return studentGuardianName;
    }

    public void setStudentGuardianName(String studentGuardianName) {
        this.studentGuardianName = studentGuardianName;
    }

    public String getStudentGuardianOccupation() {
        return studentGuardianOccupation;
    }

    public void setStudentGuardianOccupation(String studentGuardianOccupation) {
        this.studentGuardianOccupation = studentGuardianOccupation;
    }

    public String getStudentGuardianPhone() {
        return studentGuardianPhone;
    }

    public void setStudentGuardianPhone(String studentGuardianPhone) {
        this.studentGuardianPhone = studentGuardianPhone;
    }

    public String getStudentGuardianEmail() {
        return studentGuardianEmail;
    }

    public void setStudentGuardianEmail(String studentGuardianEmail) {
        this.studentGuardianEmail = studentGuardianEmail;
    }

    /**
     * The two present-address lines are kept apart. Callers building one address string must join
     * them and skip null parts themselves.
     */
    public String getStudentPresentAddress1() {
        return studentPresentAddress1;
    }

    public void setStudentPresentAddress1(String studentPresentAddress1) {
        this.studentPresentAddress1 = studentPresentAddress1;
    }

    public String getStudentPresentAddress2() {
        return studentPresentAddress2;
    }

    public void setStudentPresentAddress2(String studentPresentAddress2) {
        this.studentPresentAddress2 = studentPresentAddress2;
    }

    public String getStudentPresentPostofficeName() {
        return studentPresentPostofficeName;
    }

    public void setStudentPresentPostofficeName(String studentPresentPostofficeName) {
        this.studentPresentPostofficeName = studentPresentPostofficeName;
    }

    public String getStudentPresentTaluk() {
        return studentPresentTaluk;
    }

    public void setStudentPresentTaluk(String studentPresentTaluk) {
        this.studentPresentTaluk = studentPresentTaluk;
    }

    public String getStudentPresentDistrict() {
        return studentPresentDistrict;
    }

    public void setStudentPresentDistrict(String studentPresentDistrict) {
        this.studentPresentDistrict = studentPresentDistrict;
    }

    public String getStudentPresentState() {
        return studentPresentState;
    }

    public void setStudentPresentState(String studentPresentState) {
        this.studentPresentState = studentPresentState;
    }

    public String getStudentPresentPincode() {
        return studentPresentPincode;
    }

    public void setStudentPresentPincode(String studentPresentPincode) {
        this.studentPresentPincode = studentPresentPincode;
    }

    /**
     * Returns the first permanent-address line only. It is not filled from the present address
     * when the permanent key is absent.
     */
    public String getStudentPermanentAddress1() {
        return studentPermanentAddress1;
    }

    public void setStudentPermanentAddress1(String studentPermanentAddress1) {
        this.studentPermanentAddress1 = studentPermanentAddress1;
    }

    public String getStudentPermanentAddress2() {
        return studentPermanentAddress2;
    }

    public void setStudentPermanentAddress2(String studentPermanentAddress2) {
        this.studentPermanentAddress2 = studentPermanentAddress2;
    }

    public String getStudentPermanentPostofficeName() {
        return studentPermanentPostofficeName;
    }

    public void setStudentPermanentPostofficeName(String studentPermanentPostofficeName) {
        this.studentPermanentPostofficeName = studentPermanentPostofficeName;
    }

    public String getStudentPermanentTaluk() {
        return studentPermanentTaluk;
    }

    public void setStudentPermanentTaluk(String studentPermanentTaluk) {
        this.studentPermanentTaluk = studentPermanentTaluk;
    }

    public String getStudentPermanentDistrict() {
        return studentPermanentDistrict;
    }

    public void setStudentPermanentDistrict(String studentPermanentDistrict) {
        this.studentPermanentDistrict = studentPermanentDistrict;
    }

    public String getStudentPermanentState() {
        return studentPermanentState;
    }

    public void setStudentPermanentState(String studentPermanentState) {
        this.studentPermanentState = studentPermanentState;
    }

    public String getStudentPermanentPincode() {
        return studentPermanentPincode;
    }

    public void setStudentPermanentPincode(String studentPermanentPincode) {
        this.studentPermanentPincode = studentPermanentPincode;
    }

    public String getStudentNationality() {
        return studentNationality;
    }

    public void setStudentNationality(String studentNationality) {
        this.studentNationality = studentNationality;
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

    public String getStudentSubCaste() {
        return studentSubCaste;
    }

    public void setStudentSubCaste(String studentSubCaste) {
        this.studentSubCaste = studentSubCaste;
    }

    public String getStudentCasteCategory() {
        return studentCasteCategory;
    }

    public void setStudentCasteCategory(String studentCasteCategory) {
        this.studentCasteCategory = studentCasteCategory;
    }

    /**
     * Returns the raw status text. This class gives no meaning to particular values, so any
     * branching on status happens in the caller.
     */
    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public String getStudentPreviousSchoolName() {
        return studentPreviousSchoolName;
    }

    public void setStudentPreviousSchoolName(String studentPreviousSchoolName) {
        this.studentPreviousSchoolName = studentPreviousSchoolName;
    }

    public String getStudentPreviousSchoolAcademicYear() {
        return studentPreviousSchoolAcademicYear;
    }

    public void setStudentPreviousSchoolAcademicYear(String studentPreviousSchoolAcademicYear) {
        this.studentPreviousSchoolAcademicYear = studentPreviousSchoolAcademicYear;
    }

    public String getStudentPreviousSchoolClass() {
        return studentPreviousSchoolClass;
    }

    public void setStudentPreviousSchoolClass(String studentPreviousSchoolClass) {
        this.studentPreviousSchoolClass = studentPreviousSchoolClass;
    }

    public String getStudentPreviousSchoolRollNumber() {
        return studentPreviousSchoolRollNumber;
    }

    public void setStudentPreviousSchoolRollNumber(String studentPreviousSchoolRollNumber) {
        this.studentPreviousSchoolRollNumber = studentPreviousSchoolRollNumber;
    }

    /**
     * Returns the marks as raw text; a value such as "85.5" has to be parsed by the caller before
     * use.
     */
    public String getStudentPreviousSchoolMarks() {
        return studentPreviousSchoolMarks;
    }

    public void setStudentPreviousSchoolMarks(String studentPreviousSchoolMarks) {
        this.studentPreviousSchoolMarks = studentPreviousSchoolMarks;
    }

    /**
     * Returns the photo reference as received; this class does not resolve it to an image or a
     * path.
     */
    public String getStudentPhotoId() {
        return studentPhotoId;
    }

    public void setStudentPhotoId(String studentPhotoId) {
        this.studentPhotoId = studentPhotoId;
    }

}
