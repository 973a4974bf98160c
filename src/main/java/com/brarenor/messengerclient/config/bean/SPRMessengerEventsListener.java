/*
 * Single callback that receives messenger events as name, type and payload strings.
 */
package com.brarenor.messengerclient.config.bean;

public interface SPRMessengerEventsListener {

    void onEvent(String eventName, String eventType, String payload);

}
