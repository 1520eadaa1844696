/*
 * Gson model of one album, with a title under "image_title" and a list of image path strings under
 * "image_path". Each title can therefore map to many images.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gallery {

    @SerializedName("image_title")
    @Expose
    private String imageTitle;
    @SerializedName("image_path")
    @Expose
    private List<String> imagePath;

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }
}
