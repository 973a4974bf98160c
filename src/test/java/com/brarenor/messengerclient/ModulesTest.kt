/*
 * Calls the native modules that SPRPackage builds on a JsHost context directly, looked up by
 * module name. Each check is that a module reaches the handler the host app set on the messenger.
 * The messenger is taken off with app, device and push ids, so the app-info module has values to
 * report. Callback results and the calls made to the delegate and handlers all collect into the
 * shared answers list, whose contents and order each test asserts.
 */
package com.brarenor.messengerclient

import com.brarenor.messengerclient.config.bean.SPRMessengerAnalyticsHandler
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig
import com.brarenor.messengerclient.config.bean.SPRMessengerDelegate
import com.brarenor.messengerclient.config.bean.SPRUnreadMessagesCountResponse
import com.brarenor.messengerclient.react.SPRPackage
import com.brarenor.messengerclient.react.module.AppState
import com.brarenor.messengerclient.react.module.SPRMessengerActionsHandler
import com.brarenor.messengerclient.react.module.SPRMessengerAnalytics
import com.brarenor.messengerclient.react.module.SPRMessengerAppInfo
import com.brarenor.messengerclient.react.module.SPRMessengerEventsCenter
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reacthost.JsHost
import testsupport.MessengerHost

@RunWith(RobolectricTestRunner::class)
class ModulesTest {
    private val host = MessengerHost().takeOff(SPRMessengerConfig().setAppId("app-1").setDeviceId("device-1").setPushAppId("push-1"))
    /**
     * Modules keyed by the name they expose to JavaScript.
     */
    private val modules: Map<String, NativeModule> =
        SPRPackage().createNativeModules(JsHost().newContext(host.application)).associateBy { it.name }
    private val answers = mutableListOf<Any?>()
    /**
     * Keeps only the first argument of each callback call.
     */
    private val callback = Callback { answers += it[0] }

    @Test
    fun globalAppStateTellsWhetherTheAppIsInFront() {
        (modules["GlobalAppState"] as AppState).checkStatus(callback)
        // checkStatus answers through the callback, and here it reports the app as in front.
        assertEquals(listOf(true), answers)
    }

    @Test
    fun actionsReachTheHostAppsDelegate() {
        val delegate = object : SPRMessengerDelegate {
            // Each delegate method adds what it received to answers, so the list records which
            // actions reached it and in what order.
            override fun handleExternalAction(actionParams: HashMap<String, Any>) { answers += actionParams }
            override fun onUpdateNumberOfOpenConversations(count: Int?) { answers += count }
            override fun onUpdateUnreadMessagesCount(response: SPRUnreadMessagesCountResponse) {
                answers.add(listOf(response.isSuccess, response.unreadMessagesCount, response.error?.message))
            }
        }
        host.messenger.messengerDelegate = delegate
        val actions = modules["SPRMessengerActionsHandler"] as SPRMessengerActionsHandler

        // EXTERNAL hands its params map to handleExternalAction as a HashMap.
        actions.handleAction("EXTERNAL", JavaOnlyMap.of("url", "https://example.test"))
        actions.handleAction("ON_UPDATE_UNREAD_MESSAGES_COUNT", JavaOnlyMap.of("success", true, "unreadMessagesCount", 4))
        // A failed update with only an error string arrives with isSuccess false, a count of 0 and
        // the error text as the message.
        actions.handleAction("ON_UPDATE_UNREAD_MESSAGES_COUNT", JavaOnlyMap.of("success", false, "error", "offline"))
        actions.handleAction("ON_UPDATE_NO_OF_OPEN_CONVERSATIONS", JavaOnlyMap.of("count", 2))
        // An unknown action type reaches no delegate method, so it adds nothing to answers.
        actions.handleAction("SOMETHING_ELSE", JavaOnlyMap())

        assertEquals(
            listOf(hashMapOf("url" to "https://example.test"), listOf(true, 4, null), listOf(false, 0, "offline"), 2),
            answers
        )
    }

    @Test
    fun analyticsAndEventsReachTheirHandlers() {
        host.messenger.messengerAnalyticsHandler = object : SPRMessengerAnalyticsHandler {
            override fun trackScreen(screenName: String) { answers += "screen $screenName" }
            override fun trackEvent(event: String, properties: String) { answers += "event $event $properties" }
        }
        // The events listener receives the name, type and payload that emitJSEvent is given.
        host.messenger.setMessengerEventsListener { name, type, payload -> answers += "js $name $type $payload" }

        (modules["SPRMessengerAnalytics"] as SPRMessengerAnalytics).trackScreen("Inbox")
        (modules["SPRMessengerAnalytics"] as SPRMessengerAnalytics).trackEvent("chat", "opened")
        (modules["SPRMessengerEventsCenter"] as SPRMessengerEventsCenter).emitJSEvent("opened", "chat", "{}")

        // Screen and event tracking reach the analytics handler, and the JavaScript event reaches
        // the events listener, in call order.
        assertEquals(listOf("screen Inbox", "event chat opened", "js opened chat {}"), answers)
    }

    @Test
    fun appInfoDescribesTheAppAndItsPushSetUp() {
        val appInfo = modules["SPRAppInfo"] as SPRMessengerAppInfo
        // With a registration token set, pushInfo reports push as enabled and returns that token.
        host.messenger.pusher().setRegistrationToken("token-1")
        // Sets the installed package's versionCode so that appVersion in the constants reads 57.
        shadowOf(host.application.packageManager).getInternalMutablePackageInfo(host.application.packageName).versionCode = 57

        // deviceId and appId come from the config's device and push ids, language reports en here,
        // and appVersion is the package versionCode.
        val constants = appInfo.constants!!
        assertEquals(listOf("device-1", "push-1", "en", 57),
            listOf(constants["deviceId"], constants["appId"], constants["language"], constants["appVersion"]))
        appInfo.pushInfo(callback)
        val push = answers.single() as ReadableMap
        assertEquals(true, push.getBoolean("pushEnabled"))
        assertEquals("token-1", push.getString("registrationToken"))
    }
}
