/*
 * Kinds of notification display failure passed to SPRPusherActionsDelegate.
 */
package com.brarenor.messengerclient.config.bean;

public enum SPRNotificationErrorTypes {
    VIDEO_CALL_DISPLAY_ERROR
}
