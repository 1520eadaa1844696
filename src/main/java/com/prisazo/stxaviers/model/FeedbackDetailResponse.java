/*
 * Gson model mapping the JSON array "feedback" to a list of Feedback entries, each of which can
 * then be parcelled on its own.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackDetailResponse {

    @SerializedName("feedback")
    @Expose
    private List<Feedback> feedback;

    public List<Feedback> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<Feedback> feedback) {
        this.feedback = feedback;
    }
}
