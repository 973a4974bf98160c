/*
 * Registers SPRNativeStorageModule with React Native, creating one module per React context and no
 * view managers.
 */
package com.brarenor.nativekit.reactmodules.nativeStorage

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import java.util.ArrayList

class SPRNativeStoragePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules: MutableList<NativeModule> = ArrayList()
        modules.add(SPRNativeStorageModule(reactContext))
        return modules
    }

    /**
     * No native UI components are provided, so an empty read-only list is returned.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
