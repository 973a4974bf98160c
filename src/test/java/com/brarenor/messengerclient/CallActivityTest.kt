/*
 * Drives the incoming-call screen end to end under Robolectric. A call push handed to the pusher
 * posts a notification, and its full-screen intent is replayed to build CallActivity. Before each
 * test the lock screen is set locked and the media player is given a playable ringtone, so the
 * screen can ring. The tests check the caller details, the timed close and wake-lock release, the
 * reject and accept buttons, and which new intents close the screen. MessengerHost supplies the
 * application, the messenger and a recorder of calls into JavaScript.
 */
package com.brarenor.messengerclient

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brarenor.messengerclient.react.module.callKit.CallActivity
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPowerManager
import testsupport.MessengerHost

@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private val host = MessengerHost()

    /** The screen rings over the lock screen. */
    @Before
    fun lockedWithAPlayableRingtone() {
        // Robolectric's media player needs info for any source it plays; this provider answers
        // every source with a 100 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        shadowOf(host.application.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    /**
     * Shadow of the notification manager, used to find the call notification the push posts.
     */
    private val notifications = shadowOf(host.application.getSystemService(NotificationManager::class.java))

    /** The call screen as a call push opens it. */
    private fun call(vararg extra: Pair<String, String>): ActivityController<CallActivity> {
        val push = mapOf("et" to "VIDEO_CALL_MOBILE_NOTIFICATION", "videoConversationId" to "v-7", "participantName" to "Sam")
        host.messenger.pusher().handlePushEvent(host.application, push + extra)
        // Replays the saved full-screen PendingIntent, so the activity opens with exactly the
        // extras the notification carries.
        val intent = shadowOf(notifications.allNotifications.last().fullScreenIntent).savedIntent
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup()
    }

    @Test
    fun showsTheCallerAndClosesWhenTheRingRunsOut() {
        // A short agentWaitTime lets the ring run out within the five-second wait below; audioOnly
        // selects the audio-call label.
        val controller = call("audioOnly" to "true", "agentWaitTime" to "1")
        val screen = controller.get()
        // Opening the screen takes a wake lock, which is released once the screen is destroyed.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        assertEquals("Sam", screen.findViewById<TextView>(R.id.customerName).text.toString())
        assertEquals(screen.getString(R.string.spr_incoming_audio_call), screen.findViewById<TextView>(R.id.callType).text.toString())
        // Showing the screen removes the call notification.
        assertTrue(notifications.allNotifications.isEmpty())
        val deadline = System.currentTimeMillis() + 5_000
        // The timeout fires on the main looper, so each round sleeps for real time and then idles
        // the looper, until the screen finishes or five seconds pass.
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun rejectTellsJavaScriptAndAcceptOpensTheMessenger() {
        // Rejecting reports to JavaScript, so the messenger is taken off and a React context
        // created first; idling the main looper lets that creation finish.
        host.takeOff()
        host.messenger.reactNativeHost.reactInstanceManager.createReactContextInBackground()
        shadowOf(Looper.getMainLooper()).idle()

        val rejected = call().get()
        rejected.findViewById<CardView>(R.id.callCtaLeft).performClick()
        // Exactly one GLOBAL_EVENT emit is expected; its payload carries the event type and the
        // call's conversation id.
        val event = host.js.calls("RCTDeviceEventEmitter", "emit").single { it.args[0] == "GLOBAL_EVENT" }
        assertEquals("REJECT_VIDEO_CALL", (event.args[1] as ReadableMap).getString("eventType"))
        assertEquals("v-7", (event.args[1] as ReadableMap).getString("conversationId"))
        assertTrue(rejected.isFinishing)

        // Without audioOnly the screen shows a video call and an accept button.
        val accepted = call().get()
        assertEquals(accepted.getString(R.string.spr_incoming_video_call), accepted.findViewById<TextView>(R.id.callType).text.toString())
        assertEquals(accepted.getString(R.string.spr_accept), accepted.findViewById<TextView>(R.id.callCtaRightText).text.toString())
        accepted.findViewById<CardView>(R.id.callCtaRight).performClick()
        // Accepting starts the messenger activity with callPicked set in the notification bundle
        // and the push data under launchOptions.data, then finishes the call screen.
        val intent = shadowOf(accepted).nextStartedActivity
        assertEquals(ComponentName(host.application, SPRMessengerActivity::class.java), intent.component)
        assertTrue(intent.getBundleExtra("notification")!!.getBoolean("callPicked"))
        assertEquals("v-7", intent.getBundleExtra("launchOptions")!!.getBundle("data")!!.getString("videoConversationId"))
        assertTrue(accepted.isFinishing)
    }

    @Test
    fun newIntentsCloseTheScreenForThisCallOnly() {
        val closed = call()
        // closeCallActivity closes the screen whatever call it shows.
        closed.newIntent(Intent().putExtra("intentAction", "closeCallActivity"))
        assertTrue(closed.get().isFinishing)

        val other = call()
        // onEndCall closes the screen only when its conversationId matches the call's
        // videoConversationId, v-7, so v-8 leaves it open.
        other.newIntent(Intent().putExtra("intentAction", "onEndCall").putExtra("conversationId", "v-8"))
        assertFalse(other.get().isFinishing)
        other.newIntent(Intent().putExtra("intentAction", "onEndCall").putExtra("conversationId", "v-7"))
        assertTrue(other.get().isFinishing)
    }
}
