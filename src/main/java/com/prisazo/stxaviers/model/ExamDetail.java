/*
 * Gson model of one subject sitting within an exam, mapping exam_date, subject_name, start_time,
 * max_marks and min_marks to strings. Every value stays as the text received, and no dates or
 * marks are parsed or checked here. Callers that compare marks must convert them first.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamDetail {

    @SerializedName("exam_date")
    @Expose
    private String examDate;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * Marks arrive as strings, and a missing key leaves the field null.
     */
    @SerializedName("max_marks")
    @Expose
    private String maxMarks;
    @SerializedName("min_marks")
    @Expose
    private String minMarks;

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
}
