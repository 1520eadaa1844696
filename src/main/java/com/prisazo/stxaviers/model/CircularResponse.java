/*
 * Gson model mapping the JSON array "circular" to a list of Circular objects; no other keys are
 * read.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CircularResponse {

    @SerializedName("circular")
    @Expose
    private List<Circular> circular;

    public List<Circular> getCircular() {
        return circular;
    }

    public void setCircular(List<Circular> circular) {
        this.circular = circular;
    }
}
