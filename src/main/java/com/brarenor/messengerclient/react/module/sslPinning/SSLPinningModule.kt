/*
 * Exposes the shared SSLPinning object to JavaScript and converts bridge types to plain Kotlin
 * values. configure builds and force-updates the certificate store and answers through a promise.
 * reset drops the store and clears the pinned domains. The enabled state and the domain list are
 * returned through callbacks.
 */
package com.brarenor.messengerclient.react.module.sslPinning

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import java.net.MalformedURLException

class SSLPinningModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    private var sslpinningInstance: SSLPinning

    override fun getName(): String {
        return "SSLPinningModule"
    }


    init {
        // getInstance makes every module instance share one SSLPinning, so its state outlives a
        // recreated module.
        sslpinningInstance = SSLPinning.getInstance(reactApplicationContext)
    }

    @ReactMethod
    fun enable() {
        sslpinningInstance.setEnabled(true)
    }

    @ReactMethod
    fun disable() {
        sslpinningInstance.setEnabled(false)
    }

    @ReactMethod
    fun isEnabled(callback: Callback) {
        callback.invoke(sslpinningInstance.isEnabled())
    }

    @ReactMethod
    fun setPinnedDomains(domainArray: ReadableArray) {
        val domains = ArrayList<String>()
        // Elements are stored via toString, so a JavaScript number such as 1 arrives as a Double
        // and is stored as "1.0".
        val arr = domainArray.toArrayList()

        for (domain in arr) {
            domains.add(domain.toString())
        }

        sslpinningInstance.setPinnedDomains(domains)
    }

    @ReactMethod
    fun unsetPinnedDomains() {
        val domains = ArrayList<String>()
        sslpinningInstance.setPinnedDomains(domains)
    }

    @ReactMethod
    fun getPinnedDomains(callback: Callback) {
        // Passes null if domains were never set in this process.
        callback.invoke(sslpinningInstance.getPinnedDomains())
    }

    @Throws(MalformedURLException::class)
    @ReactMethod
    fun configure(promise: Promise) {
        sslpinningInstance.initializeCertStore(
                reactApplicationContext,
                promise
        )
    }

    @ReactMethod
    fun reset() {
        sslpinningInstance.resetCertStore()
        // Clears with an empty list rather than null, so getPinnedDomains then returns an empty
        // array.
        unsetPinnedDomains()
    }


}
