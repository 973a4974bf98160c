/*
 * Gathers the app's eleven custom React Native packages into one list. New package instances are
 * created on every call, so no two callers share them.
 */
package com.brarerix.messenger;

import com.facebook.react.ReactPackage;
import com.brarenor.nativekit.reactmodules.audioDeviceManager.SPRAudioDeviceManagerPackage;
import com.brarenor.nativekit.reactmodules.deviceinfo.SPRDeviceInfoPackage;
import com.brarenor.nativekit.reactmodules.devicesettings.SPRDeviceSettingsPackage;
import com.brarenor.nativekit.reactmodules.documentpicker.SPRDocumentPickerPackage;
import com.brarenor.nativekit.reactmodules.stylesheet.SPRNativeKitStyleSheetPackage;
import com.brarenor.nativekit.reactviews.animatedarc.SPRAnimatedArcPackage;
import com.brarerix.messenger.SPRRestartApp.SPRRestartAppPackage;
import com.brarerix.messenger.react.module.SPRFileViewer.SPRFileViewerPackage;
import com.brarerix.messenger.react.module.SPRLinearGradient.SPRLinearGradientPackage;
import com.brarerix.messenger.react.module.SPRStringUtils.SPRStringUtilsPackage;
import com.brarerix.messenger.react.module.VideoThumbnailGenerator.SPRVideoThumbnailGeneratorPackage;

import java.util.Arrays;
import java.util.List;

public class SPRMessengerPackagesProvider {
  public static List<ReactPackage> getPackages() {
    // Arrays.asList returns a fixed-size list, so callers can replace entries, but add or remove
    // throws UnsupportedOperationException. A caller that needs to append other packages must
    // first copy the result into a new list.
    return Arrays.asList(
        new SPRDeviceSettingsPackage(),
          new SPRDeviceInfoPackage(),
          new SPRNativeKitStyleSheetPackage(),
          new SPRAnimatedArcPackage(),
          new SPRLinearGradientPackage(),
          new SPRVideoThumbnailGeneratorPackage(),
          new SPRRestartAppPackage(),
          new SPRDocumentPickerPackage(),
          new SPRFileViewerPackage(),
          new SPRStringUtilsPackage(),
          new SPRAudioDeviceManagerPackage()
    );
  }
}
