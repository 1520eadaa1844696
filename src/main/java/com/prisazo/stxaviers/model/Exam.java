/*
 * Gson model of one exam: its id, name, start and end dates, maximum total, and the per-subject
 * ExamDetail list under "exam_details". COMPARE_BY_EXAMID sorts exams by id parsed as a long, so
 * ids compare numerically rather than as strings.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class Exam {

    /**
     * Both ids must be non-null decimal strings within long range, or parseLong throws
     * NumberFormatException and the sort aborts. For example, "9" sorts before "10", which plain
     * string order would reverse.
     */
    public static Comparator<Exam> COMPARE_BY_EXAMID = new Comparator<Exam>() {
        public int compare(Exam o1, Exam o2) {
            return Long.compare(Long.parseLong(o1.examId), Long.parseLong(o2.examId));
        }
    };

    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("exam_name")
    @Expose
    private String examName;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * The total stays as the text the JSON delivers, and nothing here parses it.
     */
    @SerializedName("max_total")
    @Expose
    private String maxTotal;
    @SerializedName("exam_details")
    @Expose
    private List<ExamDetail> examDetails;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMaxTotal() {
        return maxTotal;
    }

    public void setMaxTotal(String maxTotal) {
        this.maxTotal = maxTotal;
    }

    public List<ExamDetail> getExamDetails() {
        return examDetails;
    }

    public void setExamDetails(List<ExamDetail> examDetails) {
        this.examDetails = examDetails;
    }
}
