/*
 * Chainable settings object passed to SPRMessenger.takeOff; most setters return this, but
 * setLocale, setEnvironment and setSkin return nothing and so end a chain. It carries identifiers,
 * user data, contexts, extra React packages, SSL pinning, theme and video call choices. The
 * deprecated icon accessors hold no state of their own. They read and write the shared Pusher's
 * notification preferences, so they work before takeOff, and every config instance sees the same
 * values.
 */
package com.brarenor.messengerclient.config.bean;

import android.os.Bundle;

import com.facebook.react.ReactPackage;
import com.brarenor.messengerclient.config.SPRMessenger;

import java.util.List;
import java.util.Map;

public class SPRMessengerConfig {
    private String appId;
    private String deviceId;
    private String appKey;
    private String appSecret;
    private SPRMessengerUser user;
    private String pushAppId;
    private String environment;
    private String skin;
    /**
     * Defaults to "en"; takeOff copies it into SPRMessenger.
     */
    private String locale = "en";
    private Bundle userContext;
    private Bundle clientContext;
    /**
     * Passed to SPRNativeHost when takeOff builds the React Native host, and left null if never
     * set.
     */
    private List<ReactPackage> extraPackages;
    private SPRSSLPinningConfig sslPinningConfig;
    private Map<String, Object> customUser;
    private SPRThemeConfig themeConfig;

    private SPRVideoCallProviders videoCallProvider;

    private String accessKey;
    /**
     * A boxed Boolean defaulting to false; the setter accepts null, so code that unboxes the
     * getter's result has to allow for null.
     */
    private Boolean useCustomDeviceId = false;

    public String getAppId() {
        return appId;
    }

    public SPRMessengerConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public SPRMessengerUser getUser() {
        return user;
    }

    public SPRMessengerConfig setUser(SPRMessengerUser user) {
        this.user = user;
        return this;
    }

    /**
     * Creates default preferences if the shared ones were cleared, sets the small icon and stores
     * them back through setNotificationPreferences. That call keeps the previous positive icon
     * when this value is zero or less.
     */
    @Deprecated
    public SPRMessengerConfig setNotificationIcon(int notificationIcon) {
        SPRNotificationPreferences preferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        if(preferences == null){
            preferences = new SPRNotificationPreferences();
        }

        preferences.setSmallIcon(notificationIcon);
        SPRMessenger.shared().pusher().setNotificationPreferences(preferences);
        return this;
    }


    public SPRMessengerConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public SPRMessengerConfig setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
        return this;
    }

    public String getPushAppId() {
        return pushAppId;
    }

    public String getAppKey() {
        return appKey;
    }

    public SPRMessengerConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public SPRMessengerConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    /**
     * Returns 0 when the shared preferences have been set to null.
     */
    @Deprecated
    public int getNotificationIcon() {
        SPRNotificationPreferences preferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        if(preferences == null) return 0;

        return preferences.getSmallIcon();
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String env) {
        environment = env;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }


    public String getLocale() {
        return locale;
    }

    public SPRMessengerConfig setUserContext(Bundle userContext) {
        this.userContext = userContext;
        return this;
    }

    public Bundle getUserContext() {
        return this.userContext;
    }

    public SPRMessengerConfig setClientContext(Bundle clientContext) {
        this.clientContext = clientContext;
        return this;
    }

    public Bundle getClientContext() {
        return this.clientContext;
    }

    public SPRMessengerConfig setExtraPackages(List<ReactPackage> extraPackages) {
        this.extraPackages = extraPackages;
        return this;
    }

    public List<ReactPackage> getExtraPackages() {
        return this.extraPackages;
    }

    public SPRSSLPinningConfig getSslPinningConfig() {
        return sslPinningConfig;
    }

    public SPRMessengerConfig setSslPinningConfig(SPRSSLPinningConfig sslPinningConfig) {
        this.sslPinningConfig = sslPinningConfig;
        return this;
    }

    public Map<String, Object> getCustomUser() {
        return customUser;
    }

    public SPRMessengerConfig setCustomUser(Map<String, Object> customUser) {
        this.customUser = customUser;
        return this;
    }

    public SPRThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public SPRMessengerConfig setThemeConfig(SPRThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
        return this;
    }

    public SPRVideoCallProviders getVideoCallProvider() {
        return videoCallProvider;
    }

    public SPRMessengerConfig setVideoCallProvider(SPRVideoCallProviders videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
        return this;
    }

    public Boolean getUseCustomDeviceId() {
        return useCustomDeviceId;
    }

    public SPRMessengerConfig setUseCustomDeviceId(Boolean useCustomDeviceId) {
        this.useCustomDeviceId = useCustomDeviceId;
        return this;
    }

    /**
     * Returns 0 when the shared preferences are null, like getNotificationIcon.
     */
    @Deprecated
    public int getCallNotificationIcon()
    {
        SPRNotificationPreferences preferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        if(preferences == null) return 0;

        return preferences.getCallIcon();
    }

    /**
     * A call icon of zero is stored as given, because setNotificationPreferences carries over only
     * the small icon.
     */
    @Deprecated
    public SPRMessengerConfig setCallNotificationIcon(int callNotificationIcon)
    {
        SPRNotificationPreferences preferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        if(preferences == null){
            preferences = new SPRNotificationPreferences();
        }

        preferences.setCallIcon(callNotificationIcon);
        SPRMessenger.shared().pusher().setNotificationPreferences(preferences);
        return this;
    }
}
