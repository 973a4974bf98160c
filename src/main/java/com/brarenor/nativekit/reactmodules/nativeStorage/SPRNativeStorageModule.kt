/*
 * Gives JavaScript string get, set and remove on a private SharedPreferences file named after the
 * app package. Reads answer through a callback, and writes return nothing.
 */
package com.brarenor.nativekit.reactmodules.nativeStorage

import android.content.Context
import android.content.SharedPreferences

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

// Module that allows RN to get/set values from native storage
class SPRNativeStorageModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    private val sharedPreferences: SharedPreferences = reactApplicationContext
        .getSharedPreferences(reactApplicationContext.packageName, Context.MODE_PRIVATE)

    @ReactMethod
    fun get(key: String, callback: Callback) {
        // A missing key yields the default given here, so JavaScript cannot tell an absent key
        // from one stored with that same value.
        val value = sharedPreferences.getString(key, "")
        callback.invoke(value)
    }


    @ReactMethod
    fun set(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply()
    }

    @ReactMethod
    fun remove(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    override fun getName(): String {
        return "SPRNativeStorage"
    }
}
