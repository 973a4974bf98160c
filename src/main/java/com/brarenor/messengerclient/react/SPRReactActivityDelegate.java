/*
 * Binds a React activity to the ReactNativeHost held by SPRMessenger and hands notification and
 * chat-initialisation bundles to JavaScript as launch options. onCreate records whether the host
 * already existed; every lifecycle, key, back, intent, focus and configuration callback is then
 * forwarded to the default delegate only when that flag is true and the host is still present.
 * Otherwise void callbacks return at once and boolean callbacks return false, reporting the event
 * as not handled.
 */
package com.brarenor.messengerclient.react;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.brarenor.messengerclient.config.SPRMessenger;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class SPRReactActivityDelegate extends DefaultReactActivityDelegate {

  /**
   * Starts true but is overwritten in onCreate, so before onCreate only the current host check
   * applies.
   */
  private boolean isReactHostInitialisedBeforeOnCreate = true;
  private final Provider<Bundle> mNotificationProvider;
  private final Provider<Bundle> chatInitialisationContextProvider;

  public SPRReactActivityDelegate(
      ReactActivity activity,
      @Nullable String mainComponentName,
      Provider<Bundle> mNotificationProvider,
      Provider<Bundle> chatInitialisationContextProvider
  ) {
    // The Fabric renderer flag comes from DefaultNewArchitectureEntryPoint.
    super(activity, mainComponentName, DefaultNewArchitectureEntryPoint.getFabricEnabled());
    this.mNotificationProvider = mNotificationProvider;
    this.chatInitialisationContextProvider = chatInitialisationContextProvider;
  }

  @Override
  protected ReactNativeHost getReactNativeHost() {
    // The host is owned by SPRMessenger and may be null if the messenger has not set it up.
    return SPRMessenger.shared().getReactNativeHost();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Recorded before super.onCreate so that the loadApp check reached from the superclass's
    // onCreate already sees the result.
    isReactHostInitialisedBeforeOnCreate = SPRMessenger.shared().getReactNativeHost() != null;
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void loadApp(String appKey) {
    // When loadApp is skipped, no React application is started for this activity.
    if (!isReactHostInitialised()) {
      return;
    }
    super.loadApp(appKey);
  }

  @Override
  protected void onResume() {
    if (!isReactHostInitialised()) {
      return;
    }
    super.onResume();
  }

  @Override
  protected void onPause() {
    if (!isReactHostInitialised()) {
      return;
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    if (!isReactHostInitialised()) {
      return;
    }
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (!isReactHostInitialised()) {
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (!isReactHostInitialised()) {
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (!isReactHostInitialised()) {
      return false;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public boolean onKeyLongPress(int keyCode, KeyEvent event) {
    if (!isReactHostInitialised()) {
      return false;
    }
    return super.onKeyLongPress(keyCode, event);
  }

  @Override
  public boolean onBackPressed() {
    if (!isReactHostInitialised()) {
      return false;
    }
    return super.onBackPressed();
  }

  @Override
  public boolean onNewIntent(Intent intent) {
    if (!isReactHostInitialised()) {
      return false;
    }
    return super.onNewIntent(intent);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    if (!isReactHostInitialised()) {
      return;
    }
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (!isReactHostInitialised()) {
      return;
    }
    super.onConfigurationChanged(newConfig);
  }

  private boolean isReactHostInitialised() {
    // A host created after onCreate still counts as not initialised for this activity, because the
    // flag captured in onCreate stays false.
    return isReactHostInitialisedBeforeOnCreate && getReactNativeHost() != null;
  }

  @Nullable
  @Override
  protected Bundle getLaunchOptions() {
    // JavaScript always receives both keys; each holds an empty bundle when its provider is
    // missing or returns null.
    Bundle extras = new Bundle();
    extras.putBundle("launchOptions", getExtraConfig());
    extras.putBundle("chatInitialisationContext", getChatInitialisationContext());
    return extras;
  }

  private Bundle getExtraConfig() {
    Bundle extras = new Bundle();
    // Without a notification provider the launch options carry an empty bundle.
    if(mNotificationProvider == null) return extras;

    Bundle notification = mNotificationProvider.get();
    return notification == null ? extras : notification;
  }

  private Bundle getChatInitialisationContext() {
    Bundle extras = new Bundle();
    if(chatInitialisationContextProvider == null) return extras;

    Bundle chatInitialisationBundle = chatInitialisationContextProvider.get();
    // The provider's bundle is passed on as is; a null result falls back to the empty bundle.
    return chatInitialisationBundle == null ? extras : chatInitialisationBundle;

  }
}
