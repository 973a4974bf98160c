/*
 * Forwards show and hide from JavaScript to SPRSplashScreen, passing the current activity. When
 * that activity is null, show does nothing, while hide falls back to the activity remembered by
 * the last show.
 */
package com.brarenor.nativekit.reactmodules.splash;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SPRSplashScreenModule extends ReactContextBaseJavaModule {

  public SPRSplashScreenModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void show() {
    SPRSplashScreen.show(getCurrentActivity());
  }

  @ReactMethod
  public void hide() {
    SPRSplashScreen.hide(getCurrentActivity());
  }

  @Override
  public String getName() {
    return "SPRSplashScreen";
  }
}
