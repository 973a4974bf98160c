/*
 * Shows a full-screen incoming-call screen over the lock screen: it plays a looping ringtone,
 * holds a wake lock, and runs a one-second countdown that animates two rings and finishes the
 * screen when the wait time runs out. The left button sends a reject event when the launch bundle
 * has a conversation id, then finishes. The right button marks the bundle with callPicked, asks
 * the user to unlock if needed, then finishes and opens SPRMessengerActivity with that bundle.
 * onNewIntent can close the screen from outside. onStop silences the ringtone and cancels the
 * timer, and onDestroy also releases the player and the wake lock.
 */
package com.brarenor.messengerclient.react.module.callKit

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioAttributes.Builder
import android.media.MediaPlayer
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import com.google.android.flexbox.FlexboxLayout
import com.brarenor.messengerclient.R
import com.brarenor.messengerclient.SPRMessengerActivity
import com.brarenor.messengerclient.config.SPRMessenger
import com.brarenor.messengerclient.utils.SPRUtils
import com.brarenor.messengerclient.utils.imagefetcher.ImageFetcherTask
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallActivity : AppCompatActivity() {
    /**
     * Full wait in seconds, shortened by the time already passed since the notification arrived;
     * startTimer sets it, and each tick compares totalTime against it.
     */
    private var totalTimeToPickUpCall = 60
    /**
     * Seconds left before the screen closes itself; saved across recreation so the countdown
     * resumes instead of restarting.
     */
    private var totalTime: Int = 60
    private var mMediaPlayer: MediaPlayer = MediaPlayer()
    private var countdownTimer: Timer? = Timer()
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // startTimer reads this back in place of the value it recomputes from the launch bundle.
        outState.putInt("totalTime", totalTime)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @TargetApi(Build.VERSION_CODES.O_MR1)
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.call_activity)
        val primaryThemeColor = SPRUtils.getPrimaryThemeColor(this)
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        playSound()

        startTimer(savedInstanceState)
        val bundle = intent.getBundleExtra("bundle");
        val participantName = bundle?.getString("participantName");
        if (participantName !== null) {
            findViewById<TextView>(R.id.customerName).setText(participantName)
        }
        val callCtaRight = findViewById<CardView>(R.id.callCtaRight)
        findViewById<FlexboxLayout>(R.id.callCtaRightView).setBackgroundColor(primaryThemeColor)
        val callCtaRightIcon = findViewById<ImageView>(R.id.callCtaRightIcon)
        callCtaRightIcon.setColorFilter(SPRUtils.getSecondaryThemeColor(this))
        findViewById<TextView>(R.id.callCtaRightText).setTextColor(SPRUtils.getSecondaryThemeColor(this))
        val callType = findViewById<TextView>(R.id.callType)
        // The flag is a string, so only the exact text "true" switches the label and icon to an
        // audio call; a missing key reads as "false" and keeps the layout's defaults.
        val isAudioOnlyCall = bundle?.getString("audioOnly", "false")
        if (isAudioOnlyCall == "true") {
            callType.text = getString(R.string.spr_incoming_audio_call)
            callCtaRightIcon.setImageResource(R.drawable.ic_baseline_call_24)
        }
        // Open over the lock screen
        val window = this.window
        // These flags let the screen appear and light up while the device is locked; the wake lock
        // below also wakes the device.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )

        val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock =
            pm.newWakeLock(PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG")
        wakeLock?.acquire() //set the wake Lock, released in onDestroy

        val myKM = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // On O and later the system keyguard dismissal is requested with no callback; older
        // versions use the window flag instead.
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            myKM.requestDismissKeyguard(this, null);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        findViewById<CardView>(R.id.callCtaLeft).setOnClickListener {
            if (bundle !== null && getConversationId(bundle) !== null) {
                sendRejectCallEvent(this.application, bundle)
            }
            closeActivity()
        }
        callCtaRight.setOnClickListener {

            Log.d("CallActivity",intent.getBundleExtra("bundle").toString())
            // The bundle is fetched again and callPicked is set on it, so the messenger can tell
            // that the call was accepted.
            val updatedBundle = intent.getBundleExtra("bundle")
            updatedBundle?.putBoolean("callPicked", true);

            val isLockedScreen = myKM.isDeviceLocked
            if (!isLockedScreen) {
                handleAcceptCallAction(updatedBundle);
            } else {
                // While the device is locked, the call is accepted only once the user unlocks; a
                // cancelled or failed unlock just closes the screen without opening the messenger.
                if (VERSION.SDK_INT >= VERSION_CODES.O) {
                    myKM.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
                        override fun onDismissSucceeded() {
                            handleAcceptCallAction(updatedBundle);
                        }

                        override fun onDismissCancelled() {
                            closeActivity()
                        }

                        override fun onDismissError() {
                            closeActivity()
                        }
                    });
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                    handleAcceptCallAction(updatedBundle);
                }
            }
        }
        val customerImageView = findViewById<ImageView>(R.id.customer_photo)
        // The caller photo loads after the screen is shown; without a URL, or if the fetch yields
        // no bitmap, the layout's default image stays.
        CoroutineScope(Dispatchers.Main).launch {
            val imageUrl = bundle?.getString("participantImageUrl") ?: return@launch
            val bitmap = fetchImage(imageUrl)
            bitmap?.let { customerImageView.setImageBitmap(it) }
        }
    }
    /**
     * Runs the download on the IO dispatcher and turns any exception into null, so a failed fetch
     * never reaches the UI coroutine.
     */
    private suspend fun fetchImage(imageUrl: String?): Bitmap? {
        if (imageUrl != null) {
            return try {
                withContext(Dispatchers.IO) {
                    ImageFetcherTask.fetchImage(imageUrl)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    fun handleAcceptCallAction(bundle: Bundle?) {
        // The call screen is finished before the messenger starts, so it does not stay behind the
        // conversation.
        closeActivity()
        startMessenger(bundle)
    }

    private fun startMessenger(bundle: Bundle?) {
        val data = Bundle()
        // The same bundle is passed twice: nested under "data" in launchOptions with the
        // NOTIFICATION launch type, and directly as the notification extra.
        data.putBundle("data", bundle)
        data.putString("type", SPRMessenger.LaunchType.NOTIFICATION.name)
        val intent = Intent(this, SPRMessengerActivity::class.java)
        // SINGLE_TOP lets a messenger already on top receive this intent instead of being stacked
        // again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("notification",bundle);
        intent.putExtra("launchOptions",data)
        startActivity(intent)
    }

    override fun onResume() {
        val notificationId = intent.getIntExtra("notificationId", -1)
        val notificationTag = intent.getStringExtra("notificationTag").toString()

        // Cancels the notification posted with this tag and id, so it does not stay in the shade
        // while this screen is shown.
        if (notificationTag.isNotEmpty()) {
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.cancel(notificationTag, notificationId)
        }
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when (intent.getStringExtra("intentAction")) {
            "closeCallActivity" -> {
                closeActivity()
            }
            "onEndCall" -> {
                // Closes only when the ended conversation matches this call's videoConversationId;
                // because both sides may be null, a missing id on both also closes it.
                closeCallActivity(intent.getStringExtra("conversationId"))
            }
        }
    }

    /**
     * super is not called, so the back button does nothing and the user has to accept or reject.
     */
    override fun onBackPressed() {
        Log.d("CallActivity", "Back Pressed Blocked")
    }

    fun closeActivity() {
        finish()
    }

    private fun playSound() {
        // Releases and replaces the player created at field init; it loops until stopSound in
        // onStop or onDestroy, and is released in onDestroy.
        mMediaPlayer.release()
        mMediaPlayer = MediaPlayer.create(this, R.raw.call_sound)
        val audioAttributes: AudioAttributes = Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        mMediaPlayer.setAudioAttributes(audioAttributes)
        mMediaPlayer.isLooping = true
        mMediaPlayer.start()
    }

    private fun stopSound() {
        mMediaPlayer.stop()
    }

    private fun clearTimer() {
        countdownTimer?.cancel()
    }


    private fun startTimer(savedInstanceState: Bundle?) {
        val ring2 = findViewById<RelativeLayout>(R.id.ring2)
        val ring3 = findViewById<RelativeLayout>(R.id.ring3)
        val bundle = intent.getBundleExtra("bundle") ?: return
        val agentWaitTime = bundle.getString("agentWaitTime", "60")
        val agentWaitTimeUnit = bundle.getString("agentWaitTimeUnit", "SECONDS")
        // A non-numeric wait time falls back to 60 seconds.
        totalTimeToPickUpCall = try {
            agentWaitTime.toInt()
        } catch (e: NumberFormatException) {
            60
        }

        // MINUTES converts to seconds; any unit other than SECONDS or MINUTES resets to 60, and a
        // zero wait also becomes 60. Example: "2" MINUTES gives 120, and a notification received
        // 15 s ago leaves 105.
        if (agentWaitTimeUnit == "MINUTES") totalTimeToPickUpCall *= 60
        else if (agentWaitTimeUnit != "SECONDS") totalTimeToPickUpCall = 60
        if (totalTimeToPickUpCall == 0) totalTimeToPickUpCall = 60
        val timeNotificationWasReceived = bundle.getLong("notificationReceivedTime")
        totalTimeToPickUpCall -= ((System.currentTimeMillis() - timeNotificationWasReceived) / 1000).toInt()

        totalTime = savedInstanceState?.getInt("totalTime") ?: totalTimeToPickUpCall
        // The first tick runs right away and decrements first, so a total of 60 closes the screen
        // on the 61st tick, about 60 seconds later.
        countdownTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    totalTime--

                    if (totalTime < 0) {
                        closeActivity();
                    } else {
                        // Seconds elapsed since the ringing started. Ring2 is drawn when elapsed
                        // mod 3 is 1 or 2 and ring3 only when it is 2, so over three seconds the
                        // rings go ring2, both, none, and then repeat.
                        val totalTimeElapsed = totalTimeToPickUpCall - totalTime
                        if (((totalTimeElapsed + 1) % 3 == 0) || ((totalTimeElapsed + 2) % 3 == 0)) {
                            ring2.setBackgroundResource(R.drawable.circular_bordershape)
                        } else {
                            ring2.setBackgroundResource(R.drawable.circular_bordershape_transparent)
                        }

                        if ((totalTimeElapsed + 1) % 3 == 0) {
                            ring3.setBackgroundResource(R.drawable.circular_bordershape)
                        } else {
                            ring3.setBackgroundResource(R.drawable.circular_bordershape_transparent)
                        }
                    }
                }
            }
        }, 0, 1000)
    }

    private fun closeCallActivity(conversationId: String?) {
        val bundle = intent.getBundleExtra("bundle")
        if (conversationId == bundle?.getString("videoConversationId")) {
            closeActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSound()
        mMediaPlayer.release()
        clearTimer()
        wakeLock?.release()
    }

    /**
     * Stopping the sound and timer here ends the ringing as soon as the screen is hidden, for
     * example after accepting opens the messenger.
     */
    override fun onStop() {
        super.onStop()
        stopSound()
        clearTimer()
    }

}
