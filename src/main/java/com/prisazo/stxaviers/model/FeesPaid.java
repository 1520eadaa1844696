/*
 * Holds one fee payment record as Gson reads or writes it as JSON, with every field kept as a
 * String exactly as the JSON carries it. Gson matches each field to the snake_case key in its
 * @SerializedName. The no-arg constructor lets Gson build an empty instance and then fill the
 * fields, so any key missing from the JSON leaves its field null. Values can be set three ways:
 * the full constructor, plain setters, or the with* methods, which return the same object so calls
 * chain, e.g. new FeesPaid().withFeesType(a).withPaidAmount(b).
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeesPaid {
    @SerializedName("fees_type")
    @Expose
    private String feesType;
    @SerializedName("paid_on")
    @Expose
    private String paidOn;
    @SerializedName("receipt_number")
    @Expose
    private String receiptNumber;
    /**
     * The amount stays text, so nothing here parses or rounds it: "1500.00" is read back exactly
     * as "1500.00", and any arithmetic needs parsing by the caller.
     */
    @SerializedName("paid_amount")
    @Expose
    private String paidAmount;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    /**
     * The instrument number, date and drawn-from fields are plain text with no checks, so any of
     * them can be null or empty for a record that has no such details.
     */
    @SerializedName("instrument_number")
    @Expose
    private String instrumentNumber;
    @SerializedName("instrument_date")
    @Expose
    private String instrumentDate;
    @SerializedName("drawn_from")
    @Expose
    private String drawnFrom;

    /**
     * No args constructor for use in serialization
     *
     */
    public FeesPaid() {
    }

    /**
     * Arguments are positional and must follow the field order shown above; all eight are Strings,
     * so a swapped pair still compiles and silently stores values in the wrong fields.
     */
    public FeesPaid(String feesType, String paidOn, String receiptNumber, String paidAmount, String paymentMode, String instrumentNumber, String instrumentDate, String drawnFrom) {
        super();
        this.feesType = feesType;
        this.paidOn = paidOn;
        this.receiptNumber = receiptNumber;
        this.paidAmount = paidAmount;
        this.paymentMode = paymentMode;
        this.instrumentNumber = instrumentNumber;
        this.instrumentDate = instrumentDate;
        this.drawnFrom = drawnFrom;
    }

    public String getFeesType() {
        return feesType;
    }

    public void setFeesType(String feesType) {
        this.feesType = feesType;
    }

    /**
     * Changes this instance and returns it rather than a copy, so every reference to the object
     * sees the change.
     */
    public FeesPaid withFeesType(String feesType) {
        this.feesType = feesType;
        return this;
    }

    public String getPaidOn() {
        return paidOn;
    }

    public void setPaidOn(String paidOn) {
        this.paidOn = paidOn;
    }

    public FeesPaid withPaidOn(String paidOn) {
        this.paidOn = paidOn;
        return this;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public FeesPaid withReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
        return this;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public FeesPaid withPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
        return this;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public FeesPaid withPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
        return this;
    }

    public String getInstrumentNumber() {
        return instrumentNumber;
    }

    public void setInstrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
    }

    public FeesPaid withInstrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
        return this;
    }

    public String getInstrumentDate() {
        return instrumentDate;
    }

    public void setInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    public FeesPaid withInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
        return this;
    }

    public String getDrawnFrom() {
        return drawnFrom;
    }

    public void setDrawnFrom(String drawnFrom) {
        this.drawnFrom = drawnFrom;
    }

    public FeesPaid withDrawnFrom(String drawnFrom) {
        this.drawnFrom = drawnFrom;
        return this;
    }

}
