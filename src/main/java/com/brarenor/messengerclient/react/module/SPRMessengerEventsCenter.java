/*
 * Passes messenger events to the listener registered on the SPRMessenger singleton, from two
 * sides. emitJSEvent is called from JavaScript with event, module and details, and the static
 * emitNativeEvent lets native code report an event with empty details. With no listener set, both
 * calls do nothing.
 */
package com.brarenor.messengerclient.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRMessengerEventsListener;

public class SPRMessengerEventsCenter extends ReactContextBaseJavaModule {

  public SPRMessengerEventsCenter(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void emitJSEvent(String event, String module, String details) {
    SPRMessengerEventsListener eventsListener = SPRMessenger.shared().getMessengerEventsListener();
    if(eventsListener != null){
      eventsListener.onEvent(event, module, details);
    }
  }

  public static void emitNativeEvent(String event, String module) {
    SPRMessengerEventsListener eventsListener = SPRMessenger.shared().getMessengerEventsListener();
    if(eventsListener != null){
      // Native events carry an empty string as details.
      eventsListener.onEvent(event, module, "");
    }
  }

  @Override
  public String getName() {
    return "SPRMessengerEventsCenter";
  }
}
