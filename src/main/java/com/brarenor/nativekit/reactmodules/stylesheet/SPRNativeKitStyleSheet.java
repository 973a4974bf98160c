/*
 * Lets JavaScript replace the native style set. setStyles parses the map with ConfigParser and
 * passes the resulting new object to NativeKitStyles.setStyles, so each call is built only from
 * the keys in that map.
 */
package com.brarenor.nativekit.reactmodules.stylesheet;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brarenor.nativekit.base.styles.NativeKitStyles;

import javax.annotation.Nonnull;

public class SPRNativeKitStyleSheet extends ReactContextBaseJavaModule {
  public SPRNativeKitStyleSheet(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void setStyles(ReadableMap map) {
    NativeKitStyles.setStyles(ConfigParser.parseStyle(map));
  }

  @Nonnull
  @Override
  public String getName() {
    return "SPRNativeKitStyleSheet";
  }
}
