/*
 * Registers the messenger's native modules with the React Native bridge. createNativeModules
 * builds a new set of seven module objects, each bound to the context it is given, and the package
 * adds no custom view managers.
 */
package com.brarenor.messengerclient.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.brarenor.messengerclient.react.module.AppState;
import com.brarenor.messengerclient.react.module.RootPresenter;
import com.brarenor.messengerclient.react.module.SPRMessengerActionsHandler;
import com.brarenor.messengerclient.react.module.SPRMessengerAnalytics;
import com.brarenor.messengerclient.react.module.SPRMessengerAppInfo;
import com.brarenor.messengerclient.react.module.SPRMessengerEventsCenter;
import com.brarenor.messengerclient.react.module.sslPinning.SSLPinningModule;

import java.util.Arrays;
import java.util.List;

public class SPRPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // A fresh module instance is created on each call, so modules are never shared between React
    // contexts.
    return Arrays.<NativeModule>asList(
        new RootPresenter(reactContext),
        new AppState(reactContext),
        new SPRMessengerActionsHandler(reactContext),
        new SSLPinningModule(reactContext),
        new SPRMessengerAnalytics(reactContext),
        new SPRMessengerAppInfo(reactContext),
        new SPRMessengerEventsCenter(reactContext)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // An empty list means this package supplies no native UI components.
    return Arrays.asList();
  }
}
