/*
 * Holds seven per-period values, period1 to period7, which Gson reads from JSON keys of the same
 * names. The fields are primitive longs, so a key missing from the JSON leaves 0 rather than null,
 * and a stored 0 cannot be told apart from an absent key. Each period has a getter, a setter and a
 * with* method that returns this, so new Status().withPeriod1(1).withPeriod2(0) builds a full
 * object in one expression.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {
    /**
     * Because the field is a long, Gson throws while reading a value with a fraction, such as 1.5,
     * or one beyond the long range.
     */
    @SerializedName("period1")
    @Expose
    private long period1;
    @SerializedName("period2")
    @Expose
    private long period2;
    @SerializedName("period3")
    @Expose
    private long period3;
    @SerializedName("period4")
    @Expose
    private long period4;
    @SerializedName("period5")
    @Expose
    private long period5;
    @SerializedName("period6")
    @Expose
    private long period6;
    @SerializedName("period7")
    @Expose
    private long period7;

    /**
     * No args constructor for use in serialization
     *
     */
    public Status() {
    }

    /**
     * Arguments are positional, first period to seventh, so shifting them by one moves every value
     * to the next period without any compile error.
     */
    public Status(long period1, long period2, long period3, long period4, long period5, long period6, long period7) {
        super();
        this.period1 = period1;
        this.period2 = period2;
        this.period3 = period3;
        this.period4 = period4;
        this.period5 = period5;
        this.period6 = period6;
        this.period7 = period7;
    }

    public long getPeriod1() {
        return period1;
    }

    public void setPeriod1(long period1) {
        this.period1 = period1;
    }

    /**
     * Changes this object and returns it; no copy is made.
     */
    public Status withPeriod1(long period1) {
        this.period1 = period1;
        return this;
    }

    public long getPeriod2() {
        return period2;
    }

    public void setPeriod2(long period2) {
        this.period2 = period2;
    }

    public Status withPeriod2(long period2) {
        this.period2 = period2;
        return this;
    }

    public long getPeriod3() {
        return period3;
    }

    public void setPeriod3(long period3) {
        this.period3 = period3;
    }

    public Status withPeriod3(long period3) {
        this.period3 = period3;
        return this;
    }

    public long getPeriod4() {
        return period4;
    }

    public void setPeriod4(long period4) {
        this.period4 = period4;
    }

    public Status withPeriod4(long period4) {
        this.period4 = period4;
        return this;
    }

    public long getPeriod5() {
        return period5;
    }

    public void setPeriod5(long period5) {
        this.period5 = period5;
    }

    public Status withPeriod5(long period5) {
        this.period5 = period5;
        return this;
    }

    public long getPeriod6() {
        return period6;
    }

    public void setPeriod6(long period6) {
        this.period6 = period6;
    }

    public Status withPeriod6(long period6) {
        this.period6 = period6;
        return this;
    }

    public long getPeriod7() {
        return period7;
    }

    public void setPeriod7(long period7) {
        this.period7 = period7;
    }

    public Status withPeriod7(long period7) {
        this.period7 = period7;
        return this;
    }

}
