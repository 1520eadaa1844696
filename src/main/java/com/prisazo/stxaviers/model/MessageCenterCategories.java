/*
 * Gson root of the message center, mapping the "message_center" array to MessageCenter categories,
 * each with its own Item entries.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageCenterCategories {

    @SerializedName("message_center")
    @Expose
    private List<MessageCenter> messageCenter;

    public List<MessageCenter> getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(List<MessageCenter> messageCenter) {
        this.messageCenter = messageCenter;
    }
}
