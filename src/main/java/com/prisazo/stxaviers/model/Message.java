/*
 * Models one message as Gson maps it from JSON keys such as message_no and message_details, with
 * the number held as text but offered to callers as a long. The long constructor,
 * setMessageNo(long) and getMessageNo() convert between the two forms, so 42L is stored as "42"
 * and read back as 42. setMessageNo(String) stores its text untouched.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {
    /**
     * Kept as a String so the JSON value is taken exactly as sent; only the long accessors parse
     * or format it.
     */
    @SerializedName("message_no")
    @Expose
    private String messageNo;
    @SerializedName("message_details")
    @Expose
    private String messageDetails;
    @SerializedName("message_date")
    @Expose
    private String messageDate;

    @SerializedName("message_time")
    @Expose
    private String messageTime;

    @SerializedName("message_to")
    @Expose
    private String messageTo;

    public void setMessageNo(String messageNo) {
        this.messageNo = messageNo;
    }

    @SerializedName("message_type")
    @Expose
    private String messageType;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON shape: a string stays a
     * String, a number becomes a Double, and an object becomes a map.
     */
    @SerializedName("message_from")
    @Expose
    private Object messageFrom;

    public String getMessageDetails() {
        return messageDetails;
    }

    public void setMessageDetails(String messageDetails){
        this.messageDetails=messageDetails;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }
    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getMessageTo() {
        return messageTo;
    }

    public String getMessageType() {
        return messageType;
    }


    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageTo(String messageTo) {
        this.messageTo = messageTo;
    }


    public Object getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(Object messageFrom) {
        this.messageFrom=   messageFrom;
    }


    public Message(long messageNo, String messageDetails, String messageDate) {
        super();
        this.messageNo = String.valueOf(messageNo);
        this.messageDetails = messageDetails;
        this.messageDate = messageDate;
    }



    /**
     * Long.parseLong throws NumberFormatException when the stored text is null, empty or not a
     * whole number, e.g. "abc" set through setMessageNo(String).
     */
    public long getMessageNo() {
        return Long.parseLong(messageNo);
    }

    public void setMessageNo(long messageNo) {
        this.messageNo = String.valueOf(messageNo);
    }

    /**
     * Changes this instance and returns it, so calls can be chained.
     */
    public Message withMessageDetails(String messageDetails) {
        this.messageDetails = messageDetails;
        return this;
    }

    public Message withMessageDate(String messageDate) {
        this.messageDate = messageDate;
        return this;
    }

}
