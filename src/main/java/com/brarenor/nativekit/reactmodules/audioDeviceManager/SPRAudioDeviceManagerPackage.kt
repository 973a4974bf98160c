/*
 * Registers the audio device manager with React Native, giving one SPRAudioDeviceManagerModule per
 * React context and no view managers.
 */
package com.brarenor.nativekit.reactmodules.audioDeviceManager

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import java.util.ArrayList

// Audio Device Manager Native Module Package

class SPRAudioDeviceManagerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val modules: MutableList<NativeModule> = ArrayList()
        modules.add(SPRAudioDeviceManagerModule(reactContext))
        return modules
    }

    /**
     * The list is empty because this package adds no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return ArrayList()
    }
}
