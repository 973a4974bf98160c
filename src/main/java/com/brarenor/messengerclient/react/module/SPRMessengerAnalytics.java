/*
 * Forwards analytics calls from JavaScript to the analytics handler registered on the SPRMessenger
 * singleton: events by category and name, and screens by name.
 */
package com.brarenor.messengerclient.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRMessengerAnalyticsHandler;

public class SPRMessengerAnalytics extends ReactContextBaseJavaModule {

  public SPRMessengerAnalytics(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void trackEvent(String eventCategory, String eventName) {
    // The handler is looked up on each call, and when none is registered the event is dropped
    // without error.
    SPRMessengerAnalyticsHandler analyticsHandler = SPRMessenger.shared().getMessengerAnalyticsHandler();
    if(analyticsHandler != null){
      analyticsHandler.trackEvent(eventCategory, eventName);
    }
  }

  @ReactMethod
  public void trackScreen(String screenName) {
    SPRMessengerAnalyticsHandler analyticsHandler = SPRMessenger.shared().getMessengerAnalyticsHandler();
    if(analyticsHandler != null){
      analyticsHandler.trackScreen(screenName);
    }
  }

  @Override
  public String getName() {
    return "SPRMessengerAnalytics";
  }

}
