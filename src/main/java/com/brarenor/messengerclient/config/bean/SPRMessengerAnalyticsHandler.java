/*
 * Callback interface for screen and event tracking, with event properties passed as one string.
 */
package com.brarenor.messengerclient.config.bean;

public interface SPRMessengerAnalyticsHandler {

    void trackScreen(String screenName);

    void trackEvent(String event, String properties);
}
