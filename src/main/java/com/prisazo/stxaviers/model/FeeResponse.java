/*
 * Gson target for a fee reply that holds two lists under the JSON keys fees_paid and fees_due,
 * with plain setters and with-methods that return the same object for chaining.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeResponse {

    /**
     * Both lists start null and stay null when their key is missing from the JSON, so callers must
     * check before iterating.
     */
    @SerializedName("fees_paid")
    @Expose
    private List<FeesPaid> feesPaid = null;
    @SerializedName("fees_due")
    @Expose
    private List<FeesDue> feesDue = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public FeeResponse() {
    }

    public FeeResponse(List<FeesPaid> feesPaid, List<FeesDue> feesDue) {
        super();
        this.feesPaid = feesPaid;
        this.feesDue = feesDue;
    }

    public List<FeesPaid> getFeesPaid() {
        return feesPaid;
    }

    public void setFeesPaid(List<FeesPaid> feesPaid) {
        this.feesPaid = feesPaid;
    }

    /**
     * Replaces the list like setFeesPaid but returns this, as in new
     * FeeResponse().withFeesPaid(a).withFeesDue(b).
     */
    public FeeResponse withFeesPaid(List<FeesPaid> feesPaid) {
        this.feesPaid = feesPaid;
        return this;
    }

    public List<FeesDue> getFeesDue() {
        return feesDue;
    }

    public void setFeesDue(List<FeesDue> feesDue) {
        this.feesDue = feesDue;
    }

    public FeeResponse withFeesDue(List<FeesDue> feesDue) {
        this.feesDue = feesDue;
        return this;
    }

}
