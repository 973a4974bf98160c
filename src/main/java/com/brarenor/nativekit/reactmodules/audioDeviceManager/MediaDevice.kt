package com.brarenor.nativekit.reactmodules.audioDeviceManager

/**
 * An audio output as JavaScript sees it: a label, and the AudioDeviceInfo type it routes to.
 */
data class MediaDevice(val label: String, val type: Int)
