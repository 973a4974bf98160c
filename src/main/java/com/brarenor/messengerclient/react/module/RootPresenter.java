/*
 * A React Native module whose only work is its start-up hook; getName is the name JavaScript looks
 * it up by.
 */
package com.brarenor.messengerclient.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.brarenor.messengerclient.react.EventEmitter;

/**
 * Starts the messenger's JavaScript side: once React Native initialises this module, the event
 * emitter is bound to its context, boot is sent, and the events sent before then follow.
 */
public class RootPresenter extends ReactContextBaseJavaModule {

    public RootPresenter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * React Native calls this once for each instance of the module, after creating it for a React
     * context; the super call comes first so the base setup is in place before the emitter is
     * bound.
     */
    @Override
    public void initialize() {
        super.initialize();
        EventEmitter.init(getReactApplicationContext());
        EventEmitter.boot();
        EventEmitter.executePendingEvents();
    }

    @Override
    public String getName() {
        return "RootPresenter";
    }
}
