/*
 * A feedback entry that Gson reads from JSON and Android passes between components as a
 * Parcelable. writeToParcel writes the five string fields (subject, description, date, response
 * and response date), and the Parcel constructor reads them back in the same order. CREATOR is the
 * hook the platform uses to rebuild instances. Any field absent from the JSON stays null, and
 * writeString and readString carry that null through the parcel.
 */
package com.prisazo.stxaviers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback implements Parcelable {

    /**
     * Parcelable requires this field, and Android looks it up by name to unmarshal single Feedback
     * objects and, through newArray, arrays of them.
     */
    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    @SerializedName("feedback_subject")
    @Expose
    private String feedbackSubject;
    @SerializedName("feedback_description")
    @Expose
    private String feedbackDescription;
    @SerializedName("feedback_date")
    @Expose
    private String feedbackDate;
    @SerializedName("feedback_response")
    @Expose
    private String feedbackResponse;
    @SerializedName("feedback_response_date")
    @Expose
    private String feedbackResponseDate;

    public Feedback() {
    }

    /**
     * Reads must match writeToParcel field for field. Adding or reordering a field in one place
     * but not the other shifts every later value.
     */
    protected Feedback(Parcel in) {
        feedbackSubject = in.readString();
        feedbackDescription = in.readString();
        feedbackDate = in.readString();
        feedbackResponse = in.readString();
        feedbackResponseDate = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feedbackSubject);
        dest.writeString(feedbackDescription);
        dest.writeString(feedbackDate);
        dest.writeString(feedbackResponse);
        dest.writeString(feedbackResponseDate);
    }

    public String getFeedbackSubject() {
        return feedbackSubject;
    }

    public void setFeedbackSubject(String feedbackSubject) {
        this.feedbackSubject = feedbackSubject;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public void setFeedbackDescription(String feedbackDescription) {
        this.feedbackDescription = feedbackDescription;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public String getFeedbackResponse() {
        return feedbackResponse;
    }

    public void setFeedbackResponse(String feedbackResponse) {
        this.feedbackResponse = feedbackResponse;
    }

    public String getFeedbackResponseDate() {
        return feedbackResponseDate;
    }

    public void setFeedbackResponseDate(String feedbackResponseDate) {
        this.feedbackResponseDate = feedbackResponseDate;
    }
}
