/*
 * Holds a message number, text and date as Gson maps them from message_no, message_details and
 * message_date. Unlike Message, the number stays a String both in and out, so no parsing step can
 * fail here.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Messagestaff {
    @SerializedName("message_no")
    @Expose
    private String messageNo;
    @SerializedName("message_details")
    @Expose
    private String messageDetails;
    @SerializedName("message_date")
    @Expose
    private String messageDate;

    /**
     * This is the only constructor, and there is no no-arg one. Gson can still create instances
     * without it, but then skips this constructor's assignments and fills the fields directly.
     */
    public Messagestaff(String messageNo, String messageDetails, String messageDate) {
        super();
        this.messageNo = messageNo;
        this.messageDetails = messageDetails;
        this.messageDate = messageDate;
    }

    public String getMessageNo() {
        return messageNo;
    }

    public void setMessageNo(String messageNo) {
        this.messageNo = messageNo;
    }

    public String getMessageDetails() {
        return messageDetails;
    }

    public void setMessageDetails(String messageDetails) {
        this.messageDetails = messageDetails;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }
}
