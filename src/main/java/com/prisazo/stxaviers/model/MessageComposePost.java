/*
 * Carries a composed message with its date, time, recipient and sender. It implements
 * Serializable, so instances can go through Java object serialization.
 */
package com.prisazo.stxaviers.model;

import java.io.Serializable;

public class MessageComposePost implements Serializable {
    String message ;
    String message_date;

    String message_time;

    public void setMessageTo(String message_to) {
        this.message_to = message_to;
    }

    String message_to;



    /**
     * Calls toString() on message_to, so it throws NullPointerException when no recipient was set.
     */
    public String getMessageTo() {
        return message_to.toString();
    }
    /**
     * Returns only the message text and none of the other fields.
     */
    public String toString() {
        return message;
    }






    String message_from;



    public MessageComposePost(String Message , String Message_date, String Message_time, String Message_to, String Message_from)
    {
        try {
            this.message = Message;
            this.message_date = Message_date;
            this.message_time = Message_time;
            this.message_to = Message_to;
            this.message_from = Message_from;
        }
        catch (Exception ex)
        {

        }
    }


}
