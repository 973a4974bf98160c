/*
 * Callback told when a notification cannot be shown, with the error kind and a call id.
 */
package com.brarenor.messengerclient.config.bean;

public interface SPRPusherActionsDelegate {

    void handleNotificationDisplayFailure(SPRNotificationErrorTypes type, String callId);
}
