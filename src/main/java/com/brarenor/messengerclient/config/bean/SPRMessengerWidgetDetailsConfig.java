/*
 * Keeps the caller's map itself, not a copy, and converts it anew on every getWritableMap call
 * rather than once at construction.
 */
package com.brarenor.messengerclient.config.bean;

import com.facebook.react.bridge.WritableMap;
import com.brarenor.messengerclient.utils.SPRUtils;

import java.util.Map;

/**
 * A widget's details, sent on to JavaScript as a React Native map by getWritableMap.
 */
public class SPRMessengerWidgetDetailsConfig {
    private final Map<String, Object> details;

    public SPRMessengerWidgetDetailsConfig(Map<String, Object> details) {
        this.details = details;
    }

    public WritableMap getWritableMap() {
        return SPRUtils.convertMapToWritableMap(details);
    }
}
