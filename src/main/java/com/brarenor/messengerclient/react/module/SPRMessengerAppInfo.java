/*
 * Supplies JavaScript with device and app details under the module name SPRAppInfo. getConstants
 * gathers fixed values: the configured device id, a device id from SPRDeviceUtils, the push app
 * id, the version code, the app label and the messenger locale. pushInfo answers on demand with
 * push state from the singleton's Pusher, read at the time of the call.
 */
package com.brarenor.messengerclient.react.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.Pusher;
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig;
import com.brarenor.nativekit.base.SPRDeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class SPRMessengerAppInfo extends ReactContextBaseJavaModule {

  private static final String KEY_DEVICE_ID = "deviceId";
  private static final String KEY_UNIQUE_DEVICE_ID = "uniqueDeviceId";

  private static final String KEY_APP_ID = "appId";
  private static final String KEY_APP_VERSION = "appVersion";
  private static final String KEY_APP_NAME = "appName";
  private static final String KEY_LANGUAGE = "language";
  private static final String KEY_PUSH_ENABLED = "pushEnabled";
  private static final String KEY_REGISTRATION_TOKEN = "registrationToken";

  public SPRMessengerAppInfo(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> constants = new HashMap<>();
    SPRMessengerConfig messengerConfig = SPRMessenger.shared().getConfig();
    int appVersion = getAppVersion();

    constants.put(KEY_DEVICE_ID, messengerConfig.getDeviceId());
    // Two ids are exposed: deviceId comes from the messenger config, while uniqueDeviceId is
    // computed from the context by SPRDeviceUtils.
    constants.put(KEY_UNIQUE_DEVICE_ID, SPRDeviceUtils.getDeviceId(getReactApplicationContext()));
    constants.put(KEY_APP_ID, messengerConfig.getPushAppId());
    constants.put(KEY_APP_VERSION, appVersion);
    constants.put(KEY_APP_NAME, getApplicationName(getReactApplicationContext()));
    constants.put(KEY_LANGUAGE, SPRMessenger.shared().getLocale());
    return constants;
  }

  @ReactMethod
  public void pushInfo(Callback callback) {
    Pusher pusher = SPRMessenger.shared().pusher();
    WritableMap map = Arguments.createMap();
    // Without a Pusher the map holds only pushEnabled false, so JavaScript must expect
    // registrationToken to be absent in that case.
    if(pusher == null) {
      map.putBoolean(KEY_PUSH_ENABLED, false);
      callback.invoke(map);
      return;
    }
    map.putBoolean(KEY_PUSH_ENABLED, pusher.isNotificationEnabled());
    map.putString(KEY_REGISTRATION_TOKEN, pusher.getRegistrationToken());
    callback.invoke(map);
  }

  public static String getApplicationName(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    int stringId = applicationInfo.labelRes;
    // A labelRes of 0 means the manifest label was given as a literal string, so nonLocalizedLabel
    // is used. Otherwise the label resource is resolved, which picks the string for the current
    // locale.
    return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
  }

  private int getAppVersion(){
    try {
      Context context = getReactApplicationContext();
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 1;
    }
  }

  @Override
  public String getName() {
    return "SPRAppInfo";
  }

}
