/*
 * Wraps one message id, fixed at construction and read through getMessageId().
 */
package com.prisazo.stxaviers.model;

public class SingleMessagePost {
    String messageid;

    public SingleMessagePost(String messageid)
    {
        this.messageid = messageid;
    }

    public String getMessageId() {
        return messageid;
    }
}
