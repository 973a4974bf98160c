/*
 * Routes push traffic for the messenger. Token updates are always stored, and JavaScript is told
 * of them only while notifications are enabled. canHandlePush picks out the messenger's pushes,
 * and handlePush turns one into a system notification. A call push gets the calls channel, a fixed
 * tag, an id derived from its conversation and a full-screen intent to the call screen. A message
 * push gets the messages channel, a time-based id and an intent to the messenger screen carrying
 * launch options.
 */
package com.brarenor.messengerclient;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.Pusher;
import com.brarenor.messengerclient.config.bean.SPRNotificationErrorTypes;
import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences;
import com.brarenor.messengerclient.config.bean.SPRPusherActionsDelegate;
import com.brarenor.messengerclient.react.EventEmitter;
import com.brarenor.messengerclient.react.module.callKit.CallActivity;
import com.brarenor.messengerclient.utils.NotificationUtils;

import java.util.Map;

/**
 * Takes the pusher's token updates and the messenger's pushes. A message push becomes a
 * notification that opens the messenger; a video call push a full-screen notification that opens
 * the incoming call screen.
 */
public class PusherController {
    private static final String EVENT_TYPE = "et";
    private static final String VIDEO_CALL = "VIDEO_CALL_MOBILE_NOTIFICATION";
    private static final String MESSAGES_CHANNEL = "spr_messenger_messages";
    private static final String CALLS_CHANNEL = "spr_messenger_calls";
    private static final String CALL_NOTIFICATION_TAG = "SPRIncomingCall";

    private static PusherController sInstance;

    /**
     * Created on the first call; synchronized so that concurrent first calls still share one
     * instance.
     */
    public static synchronized PusherController getInstance() {
        if (sInstance == null) {
            sInstance = new PusherController();
        }
        return sInstance;
    }

    /**
     * The messenger keeps every token; JavaScript hears of it only while notifications are enabled.
     */
    public void onTokenUpdated(boolean isNotificationEnabled, String token) {
        SPRMessenger.shared().setPusherToken(token);
        if (isNotificationEnabled) {
            EventEmitter.updatePusherToken(token);
        }
    }

    /**
     * A push is the messenger's when it carries an event type.
     */
    public boolean canHandlePush(Map<String, String> pushMessageMap) {
        // A null map and a map without the "et" key both mean the push belongs to someone else.
        return pushMessageMap != null && pushMessageMap.get(EVENT_TYPE) != null;
    }

    public void handlePush(Context context, Bundle bundle) {
        Pusher pusher = SPRMessenger.shared().pusher();
        // Any other event type, including none at all, is handled as a message.
        boolean isCall = VIDEO_CALL.equals(bundle.getString(EVENT_TYPE));
        // A call that cannot ring is reported to the host app instead.
        if (isCall && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // Without a delegate, a call that cannot ring is dropped without any notice.
            SPRPusherActionsDelegate delegate = pusher.getPusherActionsDelegate();
            if (delegate != null) {
                delegate.handleNotificationDisplayFailure(
                        SPRNotificationErrorTypes.VIDEO_CALL_DISPLAY_ERROR, bundle.getString("videoConversationId"));
            }
            return;
        }

        SPRNotificationPreferences preferences = pusher.getNotificationPreferences();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri sound = NotificationUtils.getSoundUri(preferences);
        String channelId = NotificationUtils.getChannelId(isCall ? CALLS_CHANNEL : MESSAGES_CHANNEL, sound);
        // The channel has to exist before notify posts to it, so this check runs on every push;
        // calls and messages both use high importance.
        NotificationUtils.checkOrCreateChannel(notificationManager, channelId, isCall ? "Calls" : "Messages",
                null, sound, NotificationManager.IMPORTANCE_HIGH, null);

        // No preferences, or a small icon id of 0 or less, falls back to the app's own icon; a
        // call can replace it again further down.
        int smallIcon = preferences != null && preferences.getSmallIcon() > 0
                ? preferences.getSmallIcon() : context.getApplicationInfo().icon;
        // Bundle.getString with a default gives participantName whenever the bundle has no title.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(bundle.getString("title", bundle.getString("participantName")))
                .setContentText(bundle.getString("body"))
                .setSound(sound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        if (preferences != null && preferences.getLargeIcon() > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), preferences.getLargeIcon()));
        }

        String tag = null;
        // Messages get their id from the current time cut to an int, so two messages rarely share
        // an id and each usually stays as its own notification.
        int id = (int) System.currentTimeMillis();
        Intent intent;
        if (isCall) {
            tag = CALL_NOTIFICATION_TAG;
            // String.valueOf turns a missing conversation id into "null", which still hashes.
            // Repeated pushes for one conversation get the same id and tag, so notify replaces the
            // earlier call notification instead of adding another.
            id = String.valueOf(bundle.getString("videoConversationId")).hashCode();
            // The call screen counts down the agent's wait from this moment.
            bundle.putLong("notificationReceivedTime", System.currentTimeMillis());
            intent = new Intent(context, CallActivity.class)
                    .putExtra("bundle", bundle)
                    .putExtra("notificationId", id)
                    .putExtra("notificationTag", tag);
            if (preferences != null && preferences.getCallIcon() > 0) {
                smallIcon = preferences.getCallIcon();
            }
        } else {
            Bundle launchOptions = new Bundle();
            launchOptions.putBundle("data", bundle);
            launchOptions.putString("type", SPRMessenger.LaunchType.NOTIFICATION.name());
            intent = new Intent(context, SPRMessengerActivity.class)
                    .putExtra("notification", bundle)
                    .putExtra("launchOptions", launchOptions);
        }
        // NEW_TASK is needed to start an activity from a context that is not an activity;
        // SINGLE_TOP reuses the screen when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The notification id doubles as the request code, because extras do not tell pending
        // intents apart. UPDATE_CURRENT then refreshes the extras of an earlier one with the same
        // id, and a mutability flag is required when targeting API 31 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(smallIcon).setContentIntent(pendingIntent);
        if (isCall) {
            // A call is shown as an ongoing notification in the call category, so it cannot be
            // swiped away, and its full-screen intent can open the call screen straight away.
            builder.setCategory(NotificationCompat.CATEGORY_CALL)
                    .setFullScreenIntent(pendingIntent, true)
                    .setOngoing(true);
        }
        // Messages pass a null tag, so they are keyed by id alone.
        notificationManager.notify(tag, id, builder.build());
    }
}
