/*
 * Holds one dashboard entry that Gson reads from JSON: a field name plus two integer values under
 * the keys exists and new_count.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dashboard {

    @SerializedName("field_name")
    @Expose
    private String fieldName;
    /**
     * The two counts are boxed Integers, so a key missing from the JSON leaves them null, and
     * unboxing null into an int throws.
     */
    @SerializedName("exists")
    @Expose
    private Integer exists;
    @SerializedName("new_count")
    @Expose
    private Integer newCount;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Integer getExists() {
        return exists;
    }

    public void setExists(Integer exists) {
        this.exists = exists;
    }

    public Integer getNewCount() {
        return newCount;
    }

    public void setNewCount(Integer newCount) {
        this.newCount = newCount;
    }

}
