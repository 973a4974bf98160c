/*
 * Walks the messenger SDK through a host app's calls in the order they are needed. It starts with
 * takeOff, giving an app id and a user, then updates the client context and the push token.
 * startApplication follows; Robolectric records the intent it starts, and the test uses that
 * intent to bring up the messenger activity. With the activity up, it changes the locale, asks for
 * the unread count and sends a push payload, which is checked through the single notification it
 * posts. Last, it prints the calls that reached JavaScript.
 */
package examples

import android.app.NotificationManager
import android.os.Bundle
import com.brarenor.messengerclient.SPRMessengerActivity
import com.brarenor.messengerclient.config.SPRMessenger
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig
import com.brarenor.messengerclient.config.bean.SPRMessengerUser
import com.facebook.react.bridge.ReadableMap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import reacthost.ShadowReactInstanceManager

/** A host app using the messenger SDK, with Robolectric as the device and the React Native host stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessengerExample {
    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        val messenger = SPRMessenger.shared()
        messenger.takeOff(application, SPRMessengerConfig().setAppId("example-app").setUser(SPRMessengerUser().setUserId("member-1")))
        println("takeOff: initialised=${messenger.isMessengerInitialized}")

        messenger.updateClientContext(Bundle().apply { putStringArray("plan", arrayOf("gold")) })
        messenger.pusher().setRegistrationToken("push-token-1")
        println("pusher token: ${messenger.pusherToken}")

        messenger.startApplication()
        // Robolectric records started intents instead of launching them, so the test takes the
        // next one and builds the activity from it.
        val intent = shadowOf(application).nextStartedActivity
        println("startApplication opened: ${intent.component?.shortClassName}")
        Robolectric.buildActivity(SPRMessengerActivity::class.java, intent).setup()

        messenger.updateLocale("fr")
        messenger.getUnreadMessagesCount()
        // A payload whose et entry is NEW_MESSAGE. The next line expects exactly one notification
        // from it, because single() throws on none or on several.
        messenger.pusher().handlePushEvent(application, mapOf("et" to "NEW_MESSAGE", "title" to "Support", "body" to "We replied"))
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        println("push shown: ${shadowOf(notification).contentTitle} / ${shadowOf(notification).contentText}")

        // Reads the JavaScript calls recorded by the shadow of the host's ReactInstanceManager.
        // ReadableMap arguments are turned into HashMaps so that their contents print rather than
        // the object itself.
        val js = Shadow.extract<ShadowReactInstanceManager>(messenger.reactNativeHost.reactInstanceManager).js
        js.calls.forEach { call ->
            val shown = call.args.map { if (it is ReadableMap) it.toHashMap() else it }
            println("JavaScript received ${call.module}.${call.method}$shown")
        }
    }
}
