/*
 * Static helpers that read one device fact each time they are called and keep no state between
 * calls. Sizes come back as doubles counted in bytes. The network, carrier, memory and id lookups
 * go through system services or settings on the context they are given.
 */
package com.brarenor.nativekit.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Device facts for the native modules, each read from the device when asked.
 */
public class SPRDeviceUtils {
  public static boolean isEmulator() {
    // Any single match is enough. The tests look for build values common to emulator images, and
    // the last one needs both brand and device to start with "generic".
    return Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for")
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.HARDWARE.contains("goldfish")
            || Build.HARDWARE.contains("ranchu")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
  }

  /**
   * The first IPv4 address of an interface that is up and not loopback, or "0.0.0.0" when there
   * is none.
   */
  public static String getIpAddress(Context context) {
    try {
      // Interfaces are taken in the order the system lists them, so with several active networks
      // the address returned depends on that order.
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (!networkInterface.isUp() || networkInterface.isLoopback()) {
          continue;
        }
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
          // IPv6 addresses are skipped, so an interface that has only IPv6 yields nothing and the
          // search moves on to the next interface.
          if (address instanceof Inet4Address) {
            return address.getHostAddress();
          }
        }
      }
    } catch (SocketException e) {
      // No readable interfaces: reported as no address.
    }
    return "0.0.0.0";
  }

  public static String getCarrier(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager.getNetworkOperatorName();
  }

  /** Bytes of the data partition. */
  public static double getTotalDiskCapacity() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    // The cast applies before the multiplication, so the product is computed in floating point;
    // 1,000,000 blocks of 4,096 bytes give 4,096,000,000.0.
    return (double) stat.getBlockCountLong() * stat.getBlockSizeLong();
  }

  /** Bytes of the data partition free for apps. */
  public static double getFreeDiskStorage() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    // Available blocks leave out the blocks reserved for the system, so this can be less than the
    // free block count.
    return (double) stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
  }

  /** Bytes of the device's memory in use. */
  public static double getUsedMemory(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    // The subtraction is done in long and then cast; 4,000,000,000 total and 1,500,000,000
    // available give 2,500,000,000.0.
    return (double) (memoryInfo.totalMem - memoryInfo.availMem);
  }

  public static String getDeviceId(Context context) {
    // ANDROID_ID is per device, and from API 26 it is also scoped to the app's signing key and the
    // user.
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
