/*
 * Holds a single message as Gson maps it from the message_date, message_to and message JSON keys.
 * The no-arg constructor lets Gson create the object and then fill its fields, and any key missing
 * from the JSON leaves its field null. Each field has a getter, a setter and a with* method that
 * sets the field and returns the same object, so calls chain.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleMessageResponse {
    @SerializedName("message_date")
    @Expose
    private String messageDate;
    @SerializedName("message_to")
    @Expose
    private String messageTo;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No args constructor for use in serialization
     *
     */
    public SingleMessageResponse() {
    }

    /**
     * Argument order is date, recipient, then text; all are Strings, so a mix-up still compiles.
     */
    public SingleMessageResponse(String messageDate, String messageTo, String message) {
        super();
        this.messageDate = messageDate;
        this.messageTo = messageTo;
        this.message = message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public SingleMessageResponse withMessageDate(String messageDate) {
        this.messageDate = messageDate;
        return this;
    }

    public String getMessageTo() {
        return messageTo;
    }

    public void setMessageTo(String messageTo) {
        this.messageTo = messageTo;
    }

    public SingleMessageResponse withMessageTo(String messageTo) {
        this.messageTo = messageTo;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SingleMessageResponse withMessage(String message) {
        this.message = message;
        return this;
    }

}
