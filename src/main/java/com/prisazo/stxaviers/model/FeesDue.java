/*
 * Gson target for one fee-due record, read from the keys due_type, due_amount and due_date, with
 * getters, setters and chainable with-methods over the same three fields.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeesDue {

    @SerializedName("due_type")
    @Expose
    private String dueType;
    /**
     * The amount is kept as text, not a number. Nothing here parses or checks it, so the caller
     * must convert it before doing arithmetic.
     */
    @SerializedName("due_amount")
    @Expose
    private String dueAmount;
    /**
     * The date is also a raw string, in whatever format the JSON supplies.
     */
    @SerializedName("due_date")
    @Expose
    private String dueDate;

    /**
     * No args constructor for use in serialization
     * 
     */
    public FeesDue() {
    }

    public FeesDue(String dueType, String dueAmount, String dueDate) {
        super();
        this.dueType = dueType;
        this.dueAmount = dueAmount;
        this.dueDate = dueDate;
    }

    public String getDueType() {
        return dueType;
    }

    public void setDueType(String dueType) {
        this.dueType = dueType;
    }

    /**
     * Sets the type and returns this, so new
     * FeesDue().withDueType(t).withDueAmount(a).withDueDate(d) fills all three fields in one
     * expression.
     */
    public FeesDue withDueType(String dueType) {
        this.dueType = dueType;
        return this;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public FeesDue withDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
        return this;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public FeesDue withDueDate(String dueDate) {
        this.dueDate = dueDate;
        return this;
    }

}
