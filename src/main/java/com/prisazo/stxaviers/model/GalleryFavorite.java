/*
 * Record of one image with its url, image name, album name and an int favorite flag. It has no
 * setters, so every value is fixed once the constructor runs.
 */
package com.prisazo.stxaviers.model;

public class GalleryFavorite {

    private String url;
    private String imagename;
    private String albumname;
    private int isFavorite;

    public GalleryFavorite(String url, String imagename, String albumname, int isFavorite) {
        this.url = url;
        this.imagename = imagename;
        this.albumname = albumname;
        this.isFavorite = isFavorite;
    }

    public String getUrl() {
        return url;
    }

    public String getImagename() {
        return imagename;
    }

    public String getAlbumname() {
        return albumname;
    }

    public int getIsFavorite() {
        return isFavorite;
    }
}
