/*
 * Tests the audio device module against a shadowed AudioManager whose output and communication
 * device lists the test sets directly. Setup has to run before the module will list, choose or
 * report devices. Once cleanup runs, device changes no longer produce events and the calls reject.
 * Results are read from RecordingPromise objects that the `call` helper creates, fills and returns
 * in one step. Device-change events are read from the JavaScript calls that the host records.
 */
package com.brarenor.nativekit

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import com.brarenor.nativekit.reactmodules.audioDeviceManager.SPRAudioDeviceManagerModule
import com.brarenor.nativekit.reactmodules.audioDeviceManager.SPRAudioDeviceManagerPackage
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import testsupport.ReactTestHost
import testsupport.RecordingPromise

@RunWith(RobolectricTestRunner::class)
class AudioDeviceManagerTest {
    private val host = ReactTestHost()
    /**
     * The Robolectric shadow of the application's AudioManager, used to set which output and
     * communication devices exist.
     */
    private val audio = shadowOf(host.application.getSystemService(AudioManager::class.java))
    private val module = SPRAudioDeviceManagerPackage().createNativeModules(host.context).single() as SPRAudioDeviceManagerModule

    private fun device(type: Int) = AudioDeviceInfoBuilder.newBuilder().setType(type).build()

    private fun call(block: (RecordingPromise) -> Unit) = RecordingPromise().also(block)

    @Test
    fun listsChoosesAndReportsAudioDevices() {
        val devices = listOf(device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE), device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER))
        val bluetooth = device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
        // HDMI and A2DP are added only as outputs, not as communication devices, and the expected
        // labels leave them out.
        audio.setOutputDevices(devices + device(AudioDeviceInfo.TYPE_HDMI) + device(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) + bluetooth)
        audio.setAvailableCommunicationDevices(devices + bluetooth)

        assertEquals("Success", call { module.setup(it.promise) }.value)
        val labels = (call { module.getAvailableAudioDevices(it.promise) }.value as ReadableArray).toArrayList()
        assertEquals(listOf("Earpiece", "Speaker", "Bluetooth"), labels)
        // Each label that is listed can be chosen, and after each choice the module reports it as
        // selected.
        for (label in labels) {
            assertEquals("Success", call { module.chooseAudioDevice(label as String, it.promise) }.value)
            assertEquals(label, call { module.getSelectedAudioDevice(it.promise) }.value)
        }
        // An unknown label is rejected rather than ignored.
        assertEquals("No device found", call { module.chooseAudioDevice("Radio", it.promise) }.rejection)

        // The headset joins both device lists before it is added as an output. The event is only
        // delivered once the main looper is idled.
        val headset = device(AudioDeviceInfo.TYPE_WIRED_HEADSET)
        audio.setAvailableCommunicationDevices(devices + bluetooth + headset)
        audio.addOutputDevice(headset, true)
        shadowOf(Looper.getMainLooper()).idle()
        val event = host.js.calls("RCTDeviceEventEmitter", "emit").single()
        assertEquals("onAudioDeviceChanged", event.args[0])
        val payload = event.args[1] as ReadableMap
        assertEquals(listOf("Earpiece", "Speaker", "Bluetooth", "Headset"), payload.getArray("availableAudioDevices")!!.toArrayList())
        // Bluetooth is still selected because it was the last label chosen in the loop above.
        assertEquals("Bluetooth", payload.getString("selectedAudioDevice"))

        // After cleanup, a new device produces no event, so the count stays at the one from
        // before. Listing and choosing devices then reject.
        module.cleanup()
        audio.addOutputDevice(device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.js.calls("RCTDeviceEventEmitter", "emit").size)
        assertEquals("audio device manager not available", call { module.getAvailableAudioDevices(it.promise) }.rejection)
        assertEquals("audio device manager not available", call { module.chooseAudioDevice("Speaker", it.promise) }.rejection)
    }
}
