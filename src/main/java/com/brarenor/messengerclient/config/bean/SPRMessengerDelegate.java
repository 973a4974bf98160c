/*
 * Callbacks the host app implements for external actions and count updates; SPRMessenger stores
 * the implementation through setMessengerDelegate.
 */
package com.brarenor.messengerclient.config.bean;

import java.util.HashMap;

public interface SPRMessengerDelegate {
    void handleExternalAction(HashMap<String,Object> actionParams);
    void onUpdateNumberOfOpenConversations(Integer count);
    void onUpdateUnreadMessagesCount(SPRUnreadMessagesCountResponse response);
}
