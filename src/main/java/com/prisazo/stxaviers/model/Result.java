/*
 * Gson model of one test result: id, exam date, test name, overall grade, and a nullable Double
 * percentage. It also holds two nested lists, per-test TestResult rows and per-subject
 * GradingSubject grades. COMPARE_BY_RESULTID orders results by id read as a long, so "12" follows
 * "3" instead of preceding it as it would in string order.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class Result {

    /**
     * Both result ids must be non-null decimal strings within long range. A null or non-numeric id
     * makes parseLong throw and stops the sort.
     */
    public static Comparator<Result> COMPARE_BY_RESULTID = new Comparator<Result>() {
        public int compare(Result o1, Result o2) {
            return Long.compare(Long.parseLong(o1.resultId), Long.parseLong(o2.resultId));
        }
    };

    @SerializedName("result_id")
    @Expose
    private String resultId;
    @SerializedName("exam_date")
    @Expose
    private String examDate;
    @SerializedName("test_name")
    @Expose
    private String testName;
    @SerializedName("grade")
    @Expose
    private String grade;
    /**
     * A boxed Double keeps a missing percentage as null instead of 0.0. Unboxing it without a
     * check throws NullPointerException.
     */
    @SerializedName("percentage")
    @Expose
    private Double percentage;
    @SerializedName("test_result")
    @Expose
    private List<TestResult> testResult;
    @SerializedName("grading_subjects")
    @Expose
    private List<GradingSubject> gradingSubjects;

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public List<TestResult> getTestResult() {
        return testResult;
    }

    public void setTestResult(List<TestResult> testResult) {
        this.testResult = testResult;
    }

    public List<GradingSubject> getGradingSubjects() {
        return gradingSubjects;
    }

    public void setGradingSubjects(List<GradingSubject> gradingSubjects) {
        this.gradingSubjects = gradingSubjects;
    }
}
