/*
 * Holds one subject's result row as Gson reads it from JSON, with each field bound to its key by
 * @SerializedName and exposed through a getter and setter pair. There is no declared constructor,
 * so Gson uses the implicit no-argument one and writes fields directly, leaving null any field
 * whose key is missing. Marks and grades arrive as strings, while year and status are typed Object
 * so Gson picks their runtime type from the JSON value.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestResult{
    @SerializedName("result_grade")
    @Expose
    private String resultGrade;
    @SerializedName("min_marks")
    @Expose
    private String minMarks;
    @SerializedName("result_exam_id")
    @Expose
    private String resultExamId;
    /**
     * Stored as text, so matching it against studentprofile's roll number needs equals rather than
     * ==, and "7" will not equal "07".
     */
    @SerializedName("result_student_roll_number")
    @Expose
    private String resultStudentRollNumber;
    /**
     * Declared as Object, so Gson keeps a JSON string as String, turns a JSON number into Double
     * and leaves null as null.
     */
    @SerializedName("result_year")
    @Expose
    private Object resultYear;
    /**
     * Marks are text, not numbers, so they must be parsed before any comparison with min_marks or
     * max_marks, and Integer.parseInt throws on non-numeric text.
     */
    @SerializedName("result_subject_marks")
    @Expose
    private String resultSubjectMarks;
    @SerializedName("result_status")
    @Expose
    private Object resultStatus;
    @SerializedName("result_id")
    @Expose
    private String resultId;
    @SerializedName("result_subject_code")
    @Expose
    private String resultSubjectCode;
    /**
     * To get a percentage, parse all three marks fields first: marks "45" out of max "50" gives 45
     * / 50 * 100 = 90.
     */
    @SerializedName("max_marks")
    @Expose
    private String maxMarks;
    @SerializedName("subject")
    @Expose
    private String subject;

    public String getSubject() {
        // Read from the plain subject key, separate from resultSubjectCode, and either one may be
        // null on its own.
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getMinMarks() {
        return minMarks;
    }

    public void setMinMarks(String minMarks) {
        this.minMarks = minMarks;
    }

    public String getResultSubjectMarks() {
        return resultSubjectMarks;
    }

    public void setResultSubjectMarks(String resultSubjectMarks) {
        this.resultSubjectMarks = resultSubjectMarks;
    }

    /**
     *
     * @return
     *     The resultStatus
     */
    public Object getResultStatus() {
        // Check the type with instanceof before casting, since a JSON string gives String and a
        // JSON number gives Double.
        return resultStatus;
    }

    /**
     *
     * @param resultStatus
     *     The result_status
     */
    public void setResultStatus(Object resultStatus) {
        this.resultStatus = resultStatus;
    }


    /**
     *
     * @return
     *     The resultId
     */
    public String getResultId() {
        return resultId;
    }

    /**
     *
     * @param resultId
     *     The result_id
     */
    public void setResultId(String resultId) {
        this.resultId = resultId;
    }


    /**
     *
     * @return
     *     The resultExamId
     */
    public String getResultExamId() {
        return resultExamId;
    }

    /**
     *
     * @param resultExamId
     *     The result_exam_id
     */
    public void setResultExamId(String resultExamId) {
        this.resultExamId = resultExamId;
    }


    /**
     *
     * @return
     *     The resultStudentRollNumber
     */
    public String getResultStudentRollNumber() {
        return resultStudentRollNumber;
    }

    /**
     *
     * @param resultStudentRollNumber
     *     The result_student_roll_number
     */
    public void setResultStudentRollNumber(String resultStudentRollNumber) {
        this.resultStudentRollNumber = resultStudentRollNumber;
    }


    /**
     *
     * @return
     *     The resultYear
     */
    public Object getResultYear() {
        // A JSON number here arrives as a Double, so printing it directly shows a trailing .0.
        return resultYear;
    }

    /**
     *
     * @param resultYear
     *     The result_year
     */
    public void setResultYear(Object resultYear) {
        this.resultYear = resultYear;
    }


    /**
     *
     * @return
     *     The resultGrade
     */
    public String getResultGrade() {
        return resultGrade;
    }

    /**
     *
     * @param resultGrade
     *     The result_grade
     */
    public void setResultGrade(String resultGrade) {
        this.resultGrade = resultGrade;
    }


    /**
     *
     * @return
     *     The resultSubjectCode
     */
    public String getResultSubjectCode() {
        return resultSubjectCode;
    }

    /**
     *
     * @param resultSubjectCode
     *     The result_subject_code
     */
    public void setResultSubjectCode(String resultSubjectCode) {
        this.resultSubjectCode = resultSubjectCode;
    }

}
