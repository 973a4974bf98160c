/*
 * Tests the messenger's public entry points against a MessengerHost: takeOff configuring the app
 * once, startApplication launching the messenger activity, and update calls being forwarded to
 * JavaScript. It also covers the intent check and the launch props handed to React Native. host.js
 * records every call into JavaScript as module, method and args, which the tests filter and read
 * back as ReadableMaps. Update calls made before the messenger screen has opened are held, then
 * emitted in order after boot, so event indexes below follow that combined order.
 */
package com.brarenor.messengerclient

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig
import com.brarenor.messengerclient.config.bean.SPRMessengerUser
import com.brarenor.messengerclient.config.bean.SPRMessengerWidgetDetailsConfig
import com.brarenor.messengerclient.config.bean.SPRThemeConfig
import com.brarenor.messengerclient.react.SPRPackage
import com.brarenor.messengerclient.utils.SPRUtils
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.MessengerHost

@RunWith(RobolectricTestRunner::class)
class MessengerTest {
    private val host = MessengerHost()

    /**
     * A React package with no modules or views, used only to check that extra packages from the
     * config are added after the built-in ones.
     */
    private class ExtraPackage : ReactPackage {
        override fun createNativeModules(context: ReactApplicationContext) = emptyList<NativeModule>()
        override fun createViewManagers(context: ReactApplicationContext) = emptyList<ViewManager<*, *>>()
    }

    private fun bundleOf(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    private fun ReadableMap.text(key: String) = getString(key)

    @Test
    fun takeOffSetsUpTheMessengerOnce() {
        val extra = ExtraPackage()
        val config = SPRMessengerConfig().setAppId("app-1")
            .setThemeConfig(SPRThemeConfig().setPrimaryColor(Color.BLUE))
            .setExtraPackages(listOf(extra))
        // A fresh host starts out not initialised.
        assertFalse(host.messenger.isMessengerInitialized)

        host.takeOff(config)

        assertTrue(host.messenger.isMessengerInitialized)
        assertEquals(Color.BLUE, SPRUtils.getPrimaryThemeColor(host.application))
        val packages = (host.messenger.reactNativeHost as SPRNativeHost).packages
        // Package order is React's main package, then the messenger's own package, then the extras
        // from the config.
        assertEquals(listOf(MainReactPackage::class.java, SPRPackage::class.java, ExtraPackage::class.java), packages.map { it.javaClass })
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // After takeOff the messenger tracks the foreground activity in activeActivity.
        assertSame(first.get(), host.messenger.activeActivity.get())
        // The next activity starts before the first one stops.
        val next = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        // Stopping the earlier activity doesn't clear the newer one, which is still running.
        assertSame(next.get(), host.messenger.activeActivity.get())
        next.pause().stop()
        // Once the last tracked activity stops, activeActivity becomes null.
        assertNull(host.messenger.activeActivity)

        // A second takeOff is ignored: the first config object stays in place.
        host.messenger.takeOff(host.application, SPRMessengerConfig().setAppId("app-2"))
        assertSame(config, host.messenger.config)
    }

    @Test
    fun startApplicationOpensTheMessengerWithItsBundles() {
        // Before takeOff nothing is started and a single line is logged under the SPRLaunchError
        // tag.
        host.messenger.startApplication()
        assertNull(shadowOf(host.application).nextStartedActivity)
        assertEquals("takeOff should be called before starting application", ShadowLog.getLogsForTag("SPRLaunchError").single().msg)

        host.takeOff()
        // The launchOptions and chatInitialisationContext bundles in the argument are copied onto
        // the intent as bundle extras.
        host.messenger.startApplication(Bundle().apply {
            putBundle("launchOptions", bundleOf("screen" to "chat"))
            putBundle("chatInitialisationContext", bundleOf("topic" to "billing"))
        })
        val intent = shadowOf(host.application).nextStartedActivity
        assertEquals(ComponentName(host.application, SPRMessengerActivity::class.java), intent.component)
        assertEquals("chat", intent.getBundleExtra("launchOptions")!!.getString("screen"))
        assertEquals("billing", intent.getBundleExtra("chatInitialisationContext")!!.getString("topic"))

        // With no argument, launchOptions is still attached, but empty.
        host.messenger.startApplication()
        assertTrue(shadowOf(host.application).nextStartedActivity.getBundleExtra("launchOptions")!!.isEmpty)
    }

    @Test
    fun updatesReachJavaScriptAfterBootAndWaitUntilThen() {
        host.takeOff(SPRMessengerConfig().setAppId("app-1").also { it.environment = "TEST" })
        // These calls come before any messenger screen exists, so nothing reaches JavaScript yet.
        host.messenger.updateUser(SPRMessengerUser().setUserId("u-1"))
        host.messenger.updateClientContext(Bundle().apply { putStringArray("plan", arrayOf("gold")) })
        host.messenger.getUnreadMessagesCount()
        host.messenger.logout()
        assertTrue(host.js.calls.isEmpty())

        // Opening the messenger screen boots JavaScript: boot is emitted first, then the held
        // calls, then later calls as they happen.
        Robolectric.buildActivity(SPRMessengerActivity::class.java, Intent()).setup()
        host.messenger.updateLocale("fr")
        // The repeated updateLocale with the same value sends nothing more: only one
        // updateLanguage appears below.
        host.messenger.updateLocale("fr")
        // Null values and null list entries arrive in JavaScript as nulls in the map and the
        // array.
        host.messenger.updateCustomUser(mapOf("tier" to "gold", "nickname" to null, "tags" to arrayListOf("new", null)))
        host.messenger.updateConversationContext(Bundle().apply { putString("conversationId", "c-1") })
        host.messenger.updateUserContext(Bundle().apply { putStringArray("role", arrayOf("member")) })
        host.messenger.updateWidget("w-1", SPRMessengerWidgetDetailsConfig(mapOf("title" to "Help")))
        host.messenger.getUnreadMessagesCount()
        host.messenger.getNumberOfOpenConversations()
        host.messenger.logout()
        host.messenger.closeMessenger()

        // Payload indexes used below: 0 boot, 1 updateUser, 5 updateLanguage, 6 updateCustomUser,
        // 9 updateWidget; getNumberOfOpenConversations is emitted as getNoOfOpenConversations.
        val events = host.js.calls("RCTDeviceEventEmitter", "emit")
        assertEquals(
            listOf("boot", "updateUser", "updateClientContext", "getUnreadMessagesCount", "logout", "updateLanguage", "updateCustomUser", "updateConversationContext",
                "updateUserContext", "updateWidget", "getUnreadMessagesCount", "getNoOfOpenConversations", "logout", "closeMessenger"),
            events.map { it.args[0] }
        )
        val boot = events[0].args[1] as ReadableMap
        assertEquals(listOf("app-1", "TEST"), listOf(boot.text("appId"), boot.text("environment")))
        assertEquals("u-1", (events[1].args[1] as ReadableMap).text("id"))
        assertEquals("fr", (events[5].args[1] as ReadableMap).text("locale"))
        val customUser = events[6].args[1] as ReadableMap
        assertEquals(listOf("gold", null), listOf(customUser.text("tier"), customUser.text("nickname")))
        assertEquals(listOf("new", null), customUser.getArray("tags")!!.toArrayList())
        assertEquals("Help", (events[9].args[1] as ReadableMap).getMap("details")!!.text("title"))
    }

    @Test
    fun onlyIntentsWithANotificationBundleAreTheMessengers() {
        // Only an intent carrying a Bundle under notification counts; a null intent or a string
        // extra under that name does not.
        assertFalse(host.messenger.canHandleIntent(null))
        assertFalse(host.messenger.canHandleIntent(Intent().putExtra("notification", "text")))
        assertTrue(host.messenger.canHandleIntent(Intent().putExtra("notification", Bundle())))
    }

    @Test
    fun theMessengerScreenHandsReactNativeItsLaunchOptions() {
        host.takeOff()
        val intent = Intent()
            .putExtra("launchOptions", bundleOf("type" to "NOTIFICATION"))
            .putExtra("chatInitialisationContext", bundleOf("topic" to "claims"))

        Robolectric.buildActivity(SPRMessengerActivity::class.java, intent).setup()

        // runApplication is called once for the SPRMessenger component, with both launch bundles
        // nested under initialProps.
        val run = host.js.calls("AppRegistry", "runApplication").single()
        assertEquals("SPRMessenger", run.args[0])
        val props = (run.args[1] as ReadableMap).getMap("initialProps")!!
        assertEquals("NOTIFICATION", props.getMap("launchOptions")!!.text("type"))
        assertEquals("claims", props.getMap("chatInitialisationContext")!!.text("topic"))

        // A second messenger screen runs the application again but does not send boot again.
        Robolectric.buildActivity(SPRMessengerActivity::class.java, Intent()).setup()
        assertEquals(2, host.js.calls("AppRegistry", "runApplication").size)
        assertEquals(1, host.js.calls("RCTDeviceEventEmitter", "emit").count { it.args[0] == "boot" })
    }
}
