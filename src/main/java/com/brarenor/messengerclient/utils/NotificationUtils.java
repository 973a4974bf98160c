/*
 * Helpers that pick a notification sound, build a channel ID tied to that sound, and create or
 * replace a notification channel. The Uri that getSoundUri returns fits as the sound argument of
 * both other methods.
 */
package com.brarenor.messengerclient.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences;

public class NotificationUtils {

    @Nullable
    public static Uri getSoundUri(SPRNotificationPreferences preferences) {
        // No preferences means the default notification sound. Preferences with sound disabled
        // give null, meaning silent. Otherwise a set sound wins over the default.
        if (preferences == null) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        if (preferences.isSoundDisabled()) {
            return null;
        } else {
            Uri soundUri = preferences.getSound();
            if (soundUri != null)
                return soundUri;

            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
    }

    public static boolean checkOrCreateChannel(NotificationManager notificationManager,
                                               String channelId,
                                               @Nullable String channelName,
                                               @Nullable String channelDescription,
                                               @Nullable Uri sound,
                                               int importance,
                                               @Nullable long[] vibrationPattern) {
        // Returns true only when a channel was created. Channels need API 26 (O), so older
        // versions give false, and so do a null manager, a null name or an existing channel with
        // the same name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        if (notificationManager == null)
            return false;

        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        // An existing channel is replaced only when its name differs; a changed sound, importance
        // or vibration under the same name is not acted on here.
        if ((channel == null && channelName != null)
                ||
                (channel != null && channelName != null
                        && !channelName.equals(channel.getName()))
        ) {
            channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            channel.enableLights(true);
            channel.enableVibration(true);
            if (vibrationPattern != null) {
                channel.setVibrationPattern(vibrationPattern);
            }
            // A null sound sets no sound at all on the channel, rather than the default one.
            if (sound != null)
                channel.setSound(sound,
                        new AudioAttributes
                                .Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build());
            else
                channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
            return true;
        }
        return false;
    }

    public static String getChannelId(String channelId, @Nullable Uri uri) {
        // Uses the last path segment of the sound URI, or "spr_no_sound" when there is none. For
        // example, ".../media/12" with ID "chat" gives "chat_" plus the Base64 of "12", so each
        // sound gets its own channel ID.
        String soundFilePath[] = uri == null ? new String[]{"spr_no_sound"} : uri.toString().split("/");
        return channelId + "_" + Base64.encodeToString(soundFilePath[soundFilePath.length - 1].getBytes(), Base64.DEFAULT);
    }
}
