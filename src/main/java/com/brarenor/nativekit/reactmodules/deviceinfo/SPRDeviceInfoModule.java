/*
 * React Native native module that exposes device and app details to JavaScript under the name
 * "SPRDeviceInfo". getConstants gathers fixed values into a map from Build, Locale, TimeZone,
 * secure settings and the package manager. Each query has a blocking synchronous method and a
 * promise method that resolves with the synchronous result. Most queries delegate to
 * SPRDeviceUtils, passing the application context where it is needed. User agent and ABI lookups
 * are done here, branching on the API level.
 */
package com.brarenor.nativekit.reactmodules.deviceinfo;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebSettings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.brarenor.nativekit.base.SPRDeviceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class SPRDeviceInfoModule extends ReactContextBaseJavaModule {
  public SPRDeviceInfoModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    String versionName = "unknown";
    String buildNumber = "unknown";
    String appName = "unknown";

    // appName is assigned last, so it stays "unknown" if an earlier lookup throws; the catch
    // resets only the version and build values.
    try {
      versionName = getPackageInfo().versionName;
      // getPackageInfo is called a second time here, and the integer versionCode is rendered as
      // text, so 42 becomes "42".
      buildNumber = Integer.toString(getPackageInfo().versionCode);
      appName = getReactApplicationContext().getApplicationInfo().loadLabel(getReactApplicationContext().getPackageManager()).toString();
    } catch (Exception e) {
      //can't find information about the Package
      versionName = "unknown";
      buildNumber = "unknown";
    }

    // ANDROID_ID is read from secure settings, and the value is passed through as the settings
    // call returns it.
    constants.put("deviceId", getUniqueDeviceID());
    constants.put("deviceModelName", android.os.Build.MODEL);
    // Both model keys carry the same Build.MODEL value.
    constants.put("deviceModelCode", android.os.Build.MODEL);
    // Only the language code is sent, so a default locale of en_US yields "en".
    constants.put("deviceLocale", Locale.getDefault().getLanguage());
    constants.put("systemVersion", android.os.Build.VERSION.RELEASE);
    constants.put("timezone", TimeZone.getDefault().getID());
    constants.put("appBundleId", getReactApplicationContext().getPackageName());
    constants.put("appName", appName);
    constants.put("appVersion", versionName);
    constants.put("appBuildNumber", buildNumber);
    // deviceName is filled from the manufacturer string, not from a user-chosen device name.
    constants.put("deviceName", android.os.Build.MANUFACTURER);
    constants.put("brand", android.os.Build.BRAND);

    return constants;
  }

  @Override
  public String getName() {
    return "SPRDeviceInfo";
  }

  /**
   * Flags of 0 request no optional fields; a lookup failure surfaces as the checked Exception that
   * getConstants catches.
   */
  private PackageInfo getPackageInfo() throws Exception {
    return getReactApplicationContext().getPackageManager().getPackageInfo(
      getReactApplicationContext().getPackageName(), 0);
  }

  private String getUniqueDeviceID() {
    return Settings.Secure.getString(getReactApplicationContext().getContentResolver(),
      Settings.Secure.ANDROID_ID);
  }

  /**
   * The promise is resolved right away on the calling thread with the value of the blocking
   * variant, so both forms always agree.
   */
  @ReactMethod
  public void isEmulator(final Promise promise) {
    promise.resolve(isEmulatorSync());
  }

  /**
   * A blocking synchronous method returns its value directly to JavaScript and holds the JS thread
   * until it finishes.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean isEmulatorSync() {
    return SPRDeviceUtils.isEmulator();
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public String getIpAddressSync() {
    return SPRDeviceUtils.getIpAddress(getReactApplicationContext().getApplicationContext());
  }

  @ReactMethod
  public void getIpAddress(final Promise promise) {
    promise.resolve(getIpAddressSync());
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public String getCarrierSync() {
    return SPRDeviceUtils.getCarrier(getReactApplicationContext().getApplicationContext());
  }

  @ReactMethod
  public void getCarrier(final Promise promise) {
    promise.resolve(getCarrierSync());
  }

  /**
   * Disk and memory figures are passed through from SPRDeviceUtils as doubles, with no unit
   * conversion here.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public double getTotalDiskCapacitySync() {
    return SPRDeviceUtils.getTotalDiskCapacity();
  }

  @ReactMethod
  public void getTotalDiskCapacity(final Promise promise) {
    promise.resolve(getTotalDiskCapacitySync());
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public double getFreeDiskStorageSync() {
    return SPRDeviceUtils.getFreeDiskStorage();
  }

  @ReactMethod
  public void getFreeDiskStorage(final Promise promise) {
    promise.resolve(getFreeDiskStorageSync());
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public double getUsedMemorySync() {
    return SPRDeviceUtils.getUsedMemory(getReactApplicationContext().getApplicationContext());
  }

  @ReactMethod
  public void getUsedMemory(final Promise promise) {
    promise.resolve(getUsedMemorySync());
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public String getUserAgentSync() {
    try {
      // API 17 and up asks WebSettings for the default agent; older releases and any
      // RuntimeException fall back to the http.agent system property.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        return WebSettings.getDefaultUserAgent(getReactApplicationContext());
      } else {
        return System.getProperty("http.agent");
      }
    } catch (RuntimeException e) {
      // Fallback to old implementation if it fails to get default user agent.
      return System.getProperty("http.agent");
    }
  }

  @ReactMethod
  public void getUserAgent(final Promise promise) {
    promise.resolve(getUserAgentSync());
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public WritableArray getSupportedAbisSync() {
    WritableArray ret = new WritableNativeArray();
    // API 21 and up pushes every entry of SUPPORTED_ABIS in the order Build lists them; older
    // releases yield a one-element array holding CPU_ABI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      for (String abi : Build.SUPPORTED_ABIS) {
        ret.pushString(abi);
      }
    } else {
      ret.pushString(android.os.Build.CPU_ABI);
    }
    return ret;
  }

  @ReactMethod
  public void getSupportedAbis(final Promise promise) {
    promise.resolve(getSupportedAbisSync());
  }
}
