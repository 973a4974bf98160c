/*
 * Tests several small native modules through the modules that their packages create, with a
 * ReactTestHost supplying the context. The device info test sets the build fingerprint, carrier,
 * disk statistics and memory values through Robolectric shadows, then checks the synchronous
 * getters and the promise forms against them. The storage, soft input and stylesheet tests each
 * send a short run of calls and read back the stored value, the window's soft input mode or the
 * shared style set.
 */
package com.brarenor.nativekit

import android.app.ActivityManager
import android.app.Activity
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.WindowManager.LayoutParams
import com.brarenor.nativekit.base.styles.NativeKitStyles
import com.brarenor.nativekit.reactmodules.deviceinfo.SPRDeviceInfoModule
import com.brarenor.nativekit.reactmodules.deviceinfo.SPRDeviceInfoPackage
import com.brarenor.nativekit.reactmodules.nativeStorage.SPRNativeStorageModule
import com.brarenor.nativekit.reactmodules.nativeStorage.SPRNativeStoragePackage
import com.brarenor.nativekit.reactmodules.softinput.SPRSoftInputPackage
import com.brarenor.nativekit.reactmodules.softinput.SoftInputModule
import com.brarenor.nativekit.reactmodules.stylesheet.SPRNativeKitStyleSheet
import com.brarenor.nativekit.reactmodules.stylesheet.SPRNativeKitStyleSheetPackage
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowStatFs
import testsupport.ReactTestHost
import testsupport.RecordingPromise

@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {
    private val host = ReactTestHost()

    @Test
    fun deviceInfoAnswersFromTheDevice() {
        val module = SPRDeviceInfoPackage().createNativeModules(host.context).single() as SPRDeviceInfoModule
        // The test expects an emulator-style "generic" fingerprint to make `isEmulatorSync` true.
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu64:15")
        shadowOf(host.application.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("Example Mobile")
        // The stats are 1000 blocks in total, 600 free and 400 available. The expected free
        // storage uses the 400 available blocks, not the 600 free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 400)
        // Used memory is expected to be total minus available: 8,000 − 3,000 = 5,000.
        shadowOf(host.application.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 8_000; availMem = 3_000 }
        )

        val constants = module.constants!!
        assertEquals("SPRDeviceInfo", module.name)
        assertEquals(host.application.packageName, constants["appBundleId"])
        assertEquals(android.os.Build.MODEL, constants["deviceModelName"])
        assertTrue(module.isEmulatorSync)
        assertEquals("Example Mobile", module.carrierSync)
        assertEquals(1000.0 * ShadowStatFs.BLOCK_SIZE, module.totalDiskCapacitySync, 0.0)
        assertEquals(400.0 * ShadowStatFs.BLOCK_SIZE, module.freeDiskStorageSync, 0.0)
        assertEquals(5_000.0, module.usedMemorySync, 0.0)
        // Only the dotted IPv4 shape is checked, because the address depends on the machine.
        assertTrue(module.ipAddressSync.matches(Regex("""\d+\.\d+\.\d+\.\d+""")))
        assertEquals(android.os.Build.SUPPORTED_ABIS.toList(), module.supportedAbisSync.toArrayList())

        val promises = List(4) { RecordingPromise() }
        module.isEmulator(promises[0].promise)
        module.getCarrier(promises[1].promise)
        module.getUserAgent(promises[2].promise)
        module.getSupportedAbis(promises[3].promise)
        // Each promise resolves with the same value as its synchronous getter.
        assertEquals(listOf(true, "Example Mobile", module.userAgentSync), promises.take(3).map { it.value })
        assertEquals(android.os.Build.SUPPORTED_ABIS.toList(), (promises[3].value as ReadableArray).toArrayList())
    }

    @Test
    fun nativeStorageSetsGetsAndRemoves() {
        val module = SPRNativeStoragePackage().createNativeModules(host.context).single() as SPRNativeStorageModule
        val read = mutableListOf<Any?>()
        val callback = Callback { read += it[0] }

        module.set("theme", "dark")
        module.get("theme", callback)
        module.remove("theme")
        module.get("theme", callback)

        // Reading a removed key gives an empty string, not null.
        assertEquals(listOf("dark", ""), read)
    }

    @Test
    fun softInputModeFollowsTheCalls() {
        val module = SPRSoftInputPackage().createNativeModules(host.context).single() as SoftInputModule
        // The activity is passed through the host's `resume` before it is used.
        val activity = host.resume(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Idles the main looper before reading the mode, so a change posted to it has already been
        // applied to the window.
        fun mode(): Int {
            shadowOf(Looper.getMainLooper()).idle()
            return activity.window.attributes.softInputMode
        }

        // The exposed `adjustResize` constant is the platform's own value, so JavaScript can pass
        // it straight back.
        assertEquals(LayoutParams.SOFT_INPUT_ADJUST_RESIZE, module.constants!!["adjustResize"])
        module.setDefaultMode(LayoutParams.SOFT_INPUT_ADJUST_PAN)
        assertEquals(LayoutParams.SOFT_INPUT_ADJUST_PAN, mode())
        module.setMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        assertEquals(LayoutParams.SOFT_INPUT_ADJUST_RESIZE, mode())
        // Reset goes back to the mode given to `setDefaultMode` (PAN), not to the last mode set.
        module.resetToDefault()
        assertEquals(LayoutParams.SOFT_INPUT_ADJUST_PAN, mode())
    }

    @Test
    fun styleSheetMakesTheGivenColoursCurrent() {
        val module = SPRNativeKitStyleSheetPackage().createNativeModules(host.context).single() as SPRNativeKitStyleSheet

        // Only primary and tertiary colours are given. The expected null for secondary shows that
        // colours left out of the map stay unset.
        module.setStyles(JavaOnlyMap.of("primaryColor", 0xFF112233.toInt(), "tertiaryColor", 0xFF445566.toInt()))

        val styles = NativeKitStyles.getStyles()
        assertEquals(0xFF112233.toInt(), styles.primaryColor)
        assertNull(styles.secondaryColor)
        assertEquals(0xFF445566.toInt(), styles.tertiaryColor)
    }
}
