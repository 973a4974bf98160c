/*
 * Subclasses receive the whole current list on each change, not just the devices that were added
 * or removed.
 */
package com.brarenor.nativekit.reactmodules.audioDeviceManager

/**
 * Told the fresh device list whenever an audio output comes or goes.
 */
abstract class DeviceChangeObserver {
    abstract fun onAudioDeviceChanged(freshAudioDeviceList: List<MediaDevice>)
}
