/*
 * Exposes audio output device listing, selection and change events to React Native JavaScript as
 * the SPRAudioDeviceManager module. setup must run first, because it creates the
 * AudioDeviceManager and registers an observer that emits onAudioDeviceChanged events. Until then,
 * every promise-based method rejects. Devices cross the bridge only as their labels, and
 * chooseAudioDevice maps a label back to a device. cleanup unregisters the observer and drops the
 * manager, returning the module to its pre-setup state.
 */
package com.brarenor.nativekit.reactmodules.audioDeviceManager

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class SPRAudioDeviceManagerModule(
        private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Null before setup and after cleanup, so each promise-based method checks it and rejects
     * while it is null.
     */
    private var audioDeviceManager: AudioDeviceManager? = null
    private var deviceChangeObserver: DeviceChangeObserver? = null

    @ReactMethod
    fun setup(promise: Promise) {
        audioDeviceManager = AudioDeviceManager(reactApplicationContext)

        deviceChangeObserver = object : DeviceChangeObserver() {
            // The available list comes from the argument, but the selected label is read from the
            // manager when the event fires, and it is null when no device is active.
            override fun onAudioDeviceChanged(freshAudioDeviceList: List<MediaDevice>) {
                val payload: WritableMap = Arguments.createMap()
                payload.putArray(
                        "availableAudioDevices",
                        getAudioDevicesArray(freshAudioDeviceList)
                )
                payload.putString(
                        "selectedAudioDevice",
                        audioDeviceManager!!.activeAudioDevice?.label
                )
                // Send an event to JavaScript
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        .emit("onAudioDeviceChanged", payload)
            }
        }
        registerAudioDeviceListener()
        promise.resolve("Success")
    }

    private fun registerAudioDeviceListener() {
        audioDeviceManager?.addDeviceChangeObserver(deviceChangeObserver!!)
    }

    @ReactMethod
    fun getAvailableAudioDevices(promise: Promise) {
        if (audioDeviceManager == null) {
            promise.reject("audio device manager not available")
            return
        }
        promise.resolve(getAudioDevicesArray(audioDeviceManager!!.listAudioDevices()))
    }

    @ReactMethod
    fun getSelectedAudioDevice(promise: Promise) {
        if (audioDeviceManager == null) {
            promise.reject("audio device manager not available")
            return
        }
        val selectedDevice = audioDeviceManager!!.activeAudioDevice
        promise.resolve(selectedDevice?.label)
    }

    /**
     * Matching is by label, so the first listed device whose label equals the argument wins and
     * its type goes to the manager; an unknown label rejects the promise.
     */
    @ReactMethod
    fun chooseAudioDevice(device: String, promise: Promise) {
        if (audioDeviceManager == null) {
            promise.reject("audio device manager not available")
            return
        }
        for (audioDevice in audioDeviceManager!!.listAudioDevices()) {
            if (audioDevice.label == device) {
                audioDeviceManager!!.setupAudioDevice(audioDevice.type)
                promise.resolve("Success")
                return
            }
        }
        promise.reject(Throwable("No device found"))
    }

    @ReactMethod
    fun cleanup() {
        // With no manager the safe call skips the whole expression, including the non-null
        // assertion, so cleanup before setup or a second cleanup does nothing.
        audioDeviceManager?.removeDeviceChangeObserver(deviceChangeObserver!!)
        audioDeviceManager = null
    }

    /**
     * distinct() drops devices that compare equal and keeps first-seen order; two unequal devices
     * sharing a label still yield two identical strings.
     */
    private fun getAudioDevicesArray(audioDevicesList: List<MediaDevice>): WritableArray {
        val freshAudioDeviceList = Arguments.createArray()
        for (audioDevice in audioDevicesList.distinct()) {
            freshAudioDeviceList.pushString(audioDevice.label)
        }
        return freshAudioDeviceList
    }

    override fun getName(): String = "SPRAudioDeviceManager"
}
