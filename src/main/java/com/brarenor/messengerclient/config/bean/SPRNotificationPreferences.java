/*
 * Chainable notification settings: a custom sound, a flag to turn sound off and three icon values.
 * The icons default to 0, which Pusher.setNotificationPreferences treats as no small icon and
 * replaces with a previously set positive one.
 */
package com.brarenor.messengerclient.config.bean;

import android.net.Uri;

public class SPRNotificationPreferences {
    private Uri soundUri;
    /**
     * Defaults to false and is kept separately from soundUri, so both can be set at once.
     */
    private boolean soundDisabled = false;

    private int smallIcon;
    private int callIcon;
    private int largeIcon;

    public Uri getSound() {
        return soundUri;
    }

    public SPRNotificationPreferences setSound(Uri soundUri) {
        this.soundUri = soundUri;
        return this;
    }

    public boolean isSoundDisabled() {
        return soundDisabled;
    }

    public SPRNotificationPreferences setSoundDisabled(boolean soundDisabled) {
        this.soundDisabled = soundDisabled;
        return this;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public SPRNotificationPreferences setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public int getCallIcon() {
        return callIcon;
    }

    public SPRNotificationPreferences setCallIcon(int callIcon) {
        this.callIcon = callIcon;
        return this;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public SPRNotificationPreferences setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }
}
