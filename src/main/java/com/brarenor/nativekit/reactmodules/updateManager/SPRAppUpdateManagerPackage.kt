/*
 * Registers SPRAppUpdateManager with React Native, one instance per React context, and contributes
 * no view managers.
 */
package com.brarenor.nativekit.reactmodules.updateManager

import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class SPRAppUpdateManagerPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return mutableListOf()
    }

    /**
     * JavaScript reaches this module under the name its getName returns, SPRAppUpdateManager.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return mutableListOf(
            SPRAppUpdateManager(reactContext)
        )
    }
}
