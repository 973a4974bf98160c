/*
 * Tests the pusher the messenger exposes: how registration tokens are stored and forwarded to
 * JavaScript, and which pushes it accepts. It also covers the notifications it posts for messages
 * and calls, and how notification preferences merge. Notifications are read back from the shadow
 * NotificationManager, and their PendingIntents are opened to check which activity and extras they
 * carry. A call push that cannot be shown is reported to the pusher actions delegate instead of
 * being posted.
 */
package com.brarenor.messengerclient

import android.app.NotificationManager
import android.content.ComponentName
import com.brarenor.messengerclient.config.bean.SPRNotificationErrorTypes
import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences
import com.brarenor.messengerclient.react.EventEmitter
import com.brarenor.messengerclient.react.module.callKit.CallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reacthost.JsHost
import testsupport.MessengerHost

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val host = MessengerHost()
    private val pusher = host.messenger.pusher()
    private val notifications = shadowOf(host.application.getSystemService(NotificationManager::class.java))

    private val callPush = mapOf(
        "et" to "VIDEO_CALL_MOBILE_NOTIFICATION", "videoConversationId" to "v-7", "participantName" to "Sam"
    )

    @Test
    fun tokensReachTheMessengerAndJavaScriptWhileNotificationsAreOn() {
        // EventEmitter is given a JsHost context, so the events it emits are recorded in js.
        val js = JsHost().also { EventEmitter.init(it.newContext(host.application)) }

        pusher.setRegistrationToken("token-1")
        // With notifications off the new token is still stored on the messenger but not emitted,
        // so JavaScript only ever sees token-1.
        pusher.setNotificationEnabled(false).setRegistrationToken("token-2")

        assertEquals("token-2", host.messenger.pusherToken)
        assertEquals(listOf(listOf("onUpdatePusherToken", "token-1")), js.calls("RCTDeviceEventEmitter", "emit").map { it.args })
    }

    @Test
    fun messagePushesBecomeNotificationsThatOpenTheMessenger() {
        // Only pushes carrying an et field belong to the messenger.
        assertFalse(pusher.canHandlePushEvent(mapOf("title" to "Hi")))
        assertTrue(pusher.canHandlePushEvent(mapOf("et" to "NEW_MESSAGE")))

        pusher.handlePushEvent(host.application, mapOf("et" to "NEW_MESSAGE", "title" to "Ann", "body" to "Hello"))

        val notification = notifications.allNotifications.single()
        // The push's title and body become the notification's title and text.
        assertEquals("Ann", shadowOf(notification).contentTitle)
        assertEquals("Hello", shadowOf(notification).contentText)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ComponentName(host.application, SPRMessengerActivity::class.java), intent.component)
        // The whole push travels as the notification bundle, which is what canHandleIntent looks
        // for.
        assertEquals("NEW_MESSAGE", intent.getBundleExtra("notification")!!.getString("et"))
        assertTrue(host.messenger.canHandleIntent(intent))
    }

    @Test
    fun callPushesRingTheCallScreenOrReportThatTheyCannot() {
        pusher.handlePushEvent(host.application, callPush)

        val intent = shadowOf(notifications.allNotifications.single().fullScreenIntent).savedIntent
        assertEquals(ComponentName(host.application, CallActivity::class.java), intent.component)
        // The call's push data reaches the call screen under the bundle extra.
        assertEquals("Sam", intent.getBundleExtra("bundle")!!.getString("participantName"))

        val failures = mutableListOf<Pair<SPRNotificationErrorTypes, String>>()
        pusher.setPusherActionsDelegate { type, callId -> failures += type to callId }
        // With app notifications disabled the call can't be shown: the delegate gets
        // VIDEO_CALL_DISPLAY_ERROR with the conversation id, and no second notification is posted.
        notifications.setNotificationsEnabled(false)
        pusher.handlePushEvent(host.application, callPush)
        assertEquals(listOf(SPRNotificationErrorTypes.VIDEO_CALL_DISPLAY_ERROR to "v-7"), failures)
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun newPreferencesWithoutASmallIconKeepTheEarlierOne() {
        pusher.setNotificationPreferences(SPRNotificationPreferences().setSmallIcon(android.R.drawable.star_on))
        // The second preferences set no small icon, so the small icon from the first set is kept
        // rather than reset.
        pusher.setNotificationPreferences(SPRNotificationPreferences().setLargeIcon(android.R.drawable.star_off))

        assertEquals(android.R.drawable.star_on, pusher.notificationPreferences.smallIcon)
        pusher.handlePushEvent(host.application, mapOf("et" to "NEW_MESSAGE"))
        // A posted notification uses that kept small icon.
        assertEquals(android.R.drawable.star_on, notifications.allNotifications.single().smallIcon.resId)
    }
}
