/*
 * Builds React Native event payloads from incoming call notification bundles and emits them to
 * JavaScript through the device event emitter. Reject events take the conversation id and event
 * type from the bundle's "et" value and go out as GLOBAL_EVENT. End-call events copy
 * conversationId and notificationType into onEndVideoCall.
 */
package com.brarenor.messengerclient.react.module.callKit

import android.app.Application
import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.brarenor.messengerclient.config.SPRMessenger

fun getCallRejectPayload(notification: Bundle): WritableMap {
    val map: WritableMap = Arguments.createMap()
    val conversationId = getConversationId(notification)
    map.putString("conversationId", conversationId)

    // Only VIDEO_CALL_MOBILE_NOTIFICATION adds an eventType, and for any other type the map holds
    // only a null conversationId.
    when (notification.getString("et")!!) {
        "VIDEO_CALL_MOBILE_NOTIFICATION" -> {
            map.putString("eventType", "REJECT_VIDEO_CALL")
        }

        else -> {}
    }

    return map
}

fun getConversationId(notification: Bundle): String? {
    return when (notification.getString("et")!!) {
        "VIDEO_CALL_MOBILE_NOTIFICATION" ->
            notification.getString("videoConversationId")
        else -> null
    }
}

fun sendEventToJs(application: Application, eventName: String, payload: WritableMap?) {
    // Returns silently when React has no current context, so the event is dropped rather than
    // queued.
    val reactContext: ReactContext = SPRMessenger.shared().reactNativeHost.getReactInstanceManager().currentReactContext ?: return
    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, payload)
}

fun sendEndCallEvent(application: Application, bundle: Bundle) {
    val params = Arguments.createMap()
    val conversationId = bundle.getString("conversationId")
    val notificationType = bundle.getString("notificationType")

    params.putString("conversationId", conversationId)
    params.putString("notificationType", notificationType)

    sendEventToJs(application, "onEndVideoCall", params)
}

fun sendRejectCallEvent(application: Application, bundle: Bundle) {
    val map = getCallRejectPayload(bundle)
    sendEventToJs(application, "GLOBAL_EVENT", map)
}
