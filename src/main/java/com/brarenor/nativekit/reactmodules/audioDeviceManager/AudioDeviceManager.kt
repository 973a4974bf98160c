/*
 * Wraps AudioManager for call audio and hides the split at API 31. From that level routing uses
 * communication devices; before it, the only choice is the speakerphone switch. Devices are turned
 * into labelled MediaDevice values. All observers share one device callback, registered on the
 * main looper when the first observer arrives and removed when the last one leaves, and every
 * change sends each observer the whole fresh list.
 */
package com.brarenor.nativekit.reactmodules.audioDeviceManager

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Lists the audio outputs AudioManager reports, routes call audio to one of them and tells
 * observers when outputs come or go.
 */
class AudioDeviceManager(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val observers = mutableListOf<DeviceChangeObserver>()

    private val deviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) = notifyObservers()

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) = notifyObservers()
    }

    /**
     * From API 31 the communication devices, the ones setupAudioDevice can route to; before it,
     * every output.
     */
    fun listAudioDevices(): List<MediaDevice> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.availableCommunicationDevices.map { it.toMediaDevice() }
        } else {
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map { it.toMediaDevice() }
        }

    /**
     * The device call audio goes to now, or null when none is chosen.
     */
    val activeAudioDevice: MediaDevice?
        @Suppress("DEPRECATION")
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.communicationDevice?.toMediaDevice()
        } else {
            // Here the speaker counts as active exactly when speakerphone is on; otherwise the
            // first output that is not the speaker wins, so an earpiece listed before a headset is
            // reported.
            listAudioDevices().firstOrNull {
                (it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) == audioManager.isSpeakerphoneOn
            }
        }

    /**
     * Routes call audio to the device of the given AudioDeviceInfo type.
     */
    @Suppress("DEPRECATION")
    fun setupAudioDevice(type: Int) {
        // Communication mode is set first so that the routing below applies to call audio.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A type with no matching available device leaves the current routing unchanged.
            audioManager.availableCommunicationDevices.firstOrNull { it.type == type }
                ?.let { audioManager.setCommunicationDevice(it) }
        } else {
            // Before API 31 the only choice is speaker or not; any other type just turns the
            // speaker off.
            audioManager.isSpeakerphoneOn = type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
        }
    }

    fun addDeviceChangeObserver(observer: DeviceChangeObserver) {
        // The callback is registered only for the first observer. Adding the same observer twice
        // keeps one registration but notifies that observer twice per change.
        if (observers.isEmpty()) {
            audioManager.registerAudioDeviceCallback(deviceCallback, Handler(Looper.getMainLooper()))
        }
        observers.add(observer)
    }

    fun removeDeviceChangeObserver(observer: DeviceChangeObserver) {
        observers.remove(observer)
        // Once no observers remain, the callback is unregistered so device changes stop arriving.
        if (observers.isEmpty()) {
            audioManager.unregisterAudioDeviceCallback(deviceCallback)
        }
    }

    private fun notifyObservers() {
        val devices = listAudioDevices()
        // Iterates over a copy so that an observer can add or remove observers from inside its own
        // callback.
        observers.toList().forEach { it.onAudioDeviceChanged(devices) }
    }

    private fun AudioDeviceInfo.toMediaDevice() = MediaDevice(
        when (type) {
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "Earpiece"
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "Speaker"
            AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "Headset"
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "Bluetooth"
            AudioDeviceInfo.TYPE_USB_HEADSET -> "USB headset"
            else -> productName.toString()
        },
        type
    )
}
