/*
 * Exposes to JavaScript, under the name GlobalAppState, one call that reports through a callback
 * whether the app is in the foreground.
 */
package com.brarenor.messengerclient.react.module;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.brarenor.messengerclient.utils.ForegroundCheckTask;

import javax.annotation.Nonnull;

public class AppState extends ReactContextBaseJavaModule {

    public AppState(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void checkStatus(Callback callBack){
        // get() blocks the calling thread until ForegroundCheckTask finishes, and any exception,
        // such as an interrupted or failed wait, is reported to JavaScript as false.
        try {
            boolean isForeground = new ForegroundCheckTask().execute(getReactApplicationContext()).get();
            callBack.invoke(isForeground);
        } catch (Exception e) {
            callBack.invoke(false);
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return "GlobalAppState";
    }

}
