/*
 * Gson model of one message-center category, holding a category name and its entries under "item".
 * Those entries are an ArrayList of Item, and that concrete type is what Gson creates and callers
 * receive.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageCenter {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("item")
    @Expose
    private ArrayList<Item> item;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<Item> getItem() {
        return item;
    }

    public void setItem(ArrayList<Item> item) {
        this.item = item;
    }
}
