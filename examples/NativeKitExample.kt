/*
 * Calls each native kit module directly, the way the React Native host would, on a context resumed
 * with a Robolectric activity. Each package is asked for its one module, and the module's results
 * are printed through promises and callbacks. The audio module is fed devices through the
 * AudioManager shadow before setup, and a wired headset is added afterwards. At the end the test
 * prints everything the modules sent to JavaScript through JsHost.
 */
package examples

import android.app.Activity
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import com.brarenor.nativekit.base.styles.NativeKitStyles
import com.brarenor.nativekit.reactmodules.audioDeviceManager.SPRAudioDeviceManagerModule
import com.brarenor.nativekit.reactmodules.audioDeviceManager.SPRAudioDeviceManagerPackage
import com.brarenor.nativekit.reactmodules.deviceinfo.SPRDeviceInfoModule
import com.brarenor.nativekit.reactmodules.deviceinfo.SPRDeviceInfoPackage
import com.brarenor.nativekit.reactmodules.linkhandler.SPRLinksHandler
import com.brarenor.nativekit.reactmodules.linkhandler.SPRLinksHandlerPackage
import com.brarenor.nativekit.reactmodules.nativeStorage.SPRNativeStorageModule
import com.brarenor.nativekit.reactmodules.nativeStorage.SPRNativeStoragePackage
import com.brarenor.nativekit.reactmodules.stylesheet.SPRNativeKitStyleSheet
import com.brarenor.nativekit.reactmodules.stylesheet.SPRNativeKitStyleSheetPackage
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import reacthost.JsHost

/** The native kit's modules as the React Native host calls them, on the host stand-in. */
@RunWith(RobolectricTestRunner::class)
class NativeKitExample {
    /**
     * Builds a promise that prints under the call's name. Resolve prints the first argument;
     * reject expects a ReadableMap carrying a message.
     */
    private fun promise(call: String) =
        PromiseImpl({ println("$call resolved: ${it[0]}") }, { println("$call rejected: ${(it[0] as ReadableMap).getString("message")}") })

    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        val js = JsHost()
        val context = js.newContext(application)
        // The context is resumed with a live activity before any module is created, so modules
        // that look for a current activity find this one.
        context.onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())

        // Each package returns exactly one module here. single() throws if a package returns none
        // or several, and the cast allows direct calls on the module.
        val deviceInfo = SPRDeviceInfoPackage().createNativeModules(context).single() as SPRDeviceInfoModule
        println("SPRDeviceInfo constants: ${deviceInfo.constants}")
        println("SPRDeviceInfo isEmulatorSync=${deviceInfo.isEmulatorSync}, ip=${deviceInfo.ipAddressSync}, abis=${deviceInfo.supportedAbisSync.toArrayList()}")
        deviceInfo.getTotalDiskCapacity(promise("getTotalDiskCapacity"))

        val storage = SPRNativeStoragePackage().createNativeModules(context).single() as SPRNativeStorageModule
        storage.set("language", "en")
        // The value just set comes back through the callback rather than as a return value.
        storage.get("language", Callback { println("SPRNativeStorage get(language) = ${it[0]}") })

        val styleSheet = SPRNativeKitStyleSheetPackage().createNativeModules(context).single() as SPRNativeKitStyleSheet
        // 0xFF0055AA is a Long literal in Kotlin, so toInt() keeps its low 32 bits as the ARGB
        // colour. Because the alpha byte is FF, the result is a negative Int.
        styleSheet.setStyles(JavaOnlyMap.of("primaryColor", 0xFF0055AA.toInt()))
        // %08X prints that negative Int as its eight hex digits, FF0055AA, if setStyles stored it
        // unchanged.
        println("NativeKitStyles primary colour: #%08X".format(NativeKitStyles.getStyles().primaryColor))

        val links = SPRLinksHandlerPackage().createNativeModules(context).single() as SPRLinksHandler
        // Two openURL calls, each with its own named promise, so the printed lines show which call
        // resolved or was rejected.
        links.openURL("https://example.test/terms", promise("openURL"))
        links.openURL("", promise("openURL(\"\")"))

        val audio = shadowOf(application.getSystemService(AudioManager::class.java))
        val devices = listOf(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
            .map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() }
        // Output and communication devices both list the earpiece and the speaker, so setup and
        // the chooseAudioDevice call see the same two devices.
        audio.setOutputDevices(devices)
        audio.setAvailableCommunicationDevices(devices)
        val audioModule = SPRAudioDeviceManagerPackage().createNativeModules(context).single() as SPRAudioDeviceManagerModule
        audioModule.setup(promise("setup"))
        audioModule.chooseAudioDevice("Speaker", promise("chooseAudioDevice(Speaker)"))
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()
        // The headset is made available and then added as an output with device callbacks
        // notified.
        audio.setAvailableCommunicationDevices(devices + headset)
        audio.addOutputDevice(headset, true)
        // Idling the main looper delivers the callbacks queued by the headset change before
        // cleanup runs.
        shadowOf(Looper.getMainLooper()).idle()
        audioModule.cleanup()

        // Prints every call the modules made into JavaScript during the run, in order.
        println("JavaScript received: ${js.calls}")
    }
}
