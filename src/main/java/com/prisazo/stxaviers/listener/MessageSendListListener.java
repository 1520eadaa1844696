/*
 * Callback that receives a whole message send list combined into one string.
 */
package com.prisazo.stxaviers.listener;

public interface MessageSendListListener {

    void onTotalMessageSendList(String totalList);
}
