/*
 * Video call providers that SPRMessengerConfig.setVideoCallProvider can select.
 */
package com.brarenor.messengerclient.config.bean;

public enum SPRVideoCallProviders {
    ZOOM, AMAZON_CHIME;
}
