/*
 * Gson model mapping the JSON array "exam" to a list of Exam objects.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamResponse {

    @SerializedName("exam")
    @Expose
    private List<Exam> exam;

    public List<Exam> getExam() {
        return exam;
    }

    public void setExam(List<Exam> exam) {
        this.exam = exam;
    }
}
