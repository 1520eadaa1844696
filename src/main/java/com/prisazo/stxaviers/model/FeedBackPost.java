/*
 * Bundles four strings, a user name, subject, description and category, fixed in the constructor;
 * there are no getters.
 */
package com.prisazo.stxaviers.model;

public class FeedBackPost {
    String uname, subject, description, category;

    public FeedBackPost(String uname, String subject, String description, String category) {
        this.uname = uname;
        this.subject = subject;
        this.description = description;
        this.category = category;
    }
}
