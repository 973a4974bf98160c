/*
 * Keeps push-notification state for the messenger and hands the push work to the PusherController
 * singleton. Both token setters store the token and report it along with the current enabled flag,
 * which is read only at that moment. Incoming push data comes in as a string map:
 * canHandlePushEvent checks it, and handlePushEvent copies it into a Bundle first. Preferences
 * start as a default object, and a replacement without a small icon keeps the earlier one.
 */
package com.brarenor.messengerclient.config.bean;

import android.content.Context;
import android.os.Bundle;

import com.brarenor.messengerclient.PusherController;

import java.util.Map;

public class Pusher {


    /**
     * Defaults to true; changing it later does not resend the token by itself.
     */
    private boolean isNotificationEnabled = true;
    private String registrationToken;
    private boolean enableRegistration;
    private SPRNotificationPreferences notificationPreferences;


    private SPRPusherActionsDelegate pusherActionsDelegate;

    /**
     * Starts with default preferences, so getNotificationPreferences is non-null until someone
     * sets null.
     */
    public Pusher()
    {
        notificationPreferences = new SPRNotificationPreferences();//By default
    }

    /**
     * Behaves the same as onRegistrationTokenUpdated: the token is stored and forwarded even if it
     * is null or unchanged.
     */
    public void setRegistrationToken(String token) {
        this.registrationToken = token;
        PusherController.getInstance().onTokenUpdated(isNotificationEnabled,token);
    }

    public void onRegistrationTokenUpdated(String token)
    {
        this.registrationToken = token;
        PusherController.getInstance().onTokenUpdated(isNotificationEnabled,token);
    }

    public boolean canHandlePushEvent(Map<String,String> pushMessageMap)
    {

        return PusherController.getInstance().canHandlePush(pushMessageMap);
    }

    public void handlePushEvent(Context context,Map<String,String> pushMessageMap)
    {
        Bundle bundle = convertMapToBundle(pushMessageMap);
        PusherController.getInstance().handlePush(context,bundle);
    }

    /**
     * Returns this for chaining; only the next token report passes the new flag to
     * PusherController.
     */
    public Pusher setNotificationEnabled(boolean enabled) {
        this.isNotificationEnabled = enabled;
        return this;
    }


    /**
     * Null clears the preferences, after which getNotificationPreferences returns null. Otherwise
     * a small icon of zero or less takes the previous positive one: previous 42 and new 0 gives
     * 42, while previous 0 and new 0 stays 0. The passed object is modified and stored, not
     * copied.
     */
    public void setNotificationPreferences(SPRNotificationPreferences preferences) {

        if(preferences == null)
        {
            this.notificationPreferences = null;
            return;
        }

        int previousSmallIcon = 0;

        SPRNotificationPreferences priorPreferences = this.notificationPreferences;
        if(priorPreferences !=null) {
            previousSmallIcon = priorPreferences.getSmallIcon();
        }

        // Keep the previously set small icon if the new preferences have none
        if(preferences.getSmallIcon()<= 0)
        {
            if(previousSmallIcon >0){
                preferences.setSmallIcon(previousSmallIcon);
            }
        }

        this.notificationPreferences = preferences;
    }

    public String getRegistrationToken() {
        return this.registrationToken;
    }

    public boolean isNotificationEnabled() {
        return isNotificationEnabled;
    }

    public SPRNotificationPreferences getNotificationPreferences() {
        return this.notificationPreferences;
    }

    public void setPusherActionsDelegate(SPRPusherActionsDelegate pusherActionsDelegate) {
        this.pusherActionsDelegate = pusherActionsDelegate;
    }

    public SPRPusherActionsDelegate getPusherActionsDelegate() {
        return this.pusherActionsDelegate;
    }

    /**
     * The map must be non-null; each entry becomes a string extra under the same key.
     */
    private Bundle convertMapToBundle(Map<String,String> map)
    {
        Bundle bundle = new Bundle();
        for(Map.Entry<String,String> entry : map.entrySet())
        {
            bundle.putString(entry.getKey(),entry.getValue());
        }

        return bundle;
    }


}
