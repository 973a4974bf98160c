/*
 * Process-wide entry point that owns the messenger's state: one instance, created eagerly, holds
 * the config, the React Native host, the locale, the delegates, the push helper and the current
 * activity. takeOff must run first. It saves the theme, registers activity lifecycle callbacks and
 * builds the React Native host and its instance manager, and any later call is ignored.
 * startApplication then opens SPRMessengerActivity in a new task, but until both the context and
 * the host exist it only logs an error. Most other methods just forward to the static EventEmitter
 * or store a value for other code to read.
 */
package com.brarenor.messengerclient.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.brarenor.messengerclient.ListeningToActivityCallbacks;
import com.brarenor.messengerclient.SPRMessengerActivity;
import com.brarenor.messengerclient.SPRNativeHost;
import com.brarenor.messengerclient.config.bean.Pusher;
import com.brarenor.messengerclient.config.bean.SPRMessengerAnalyticsHandler;
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig;
import com.brarenor.messengerclient.config.bean.SPRMessengerDelegate;
import com.brarenor.messengerclient.config.bean.SPRMessengerEventsListener;
import com.brarenor.messengerclient.config.bean.SPRMessengerUser;
import com.brarenor.messengerclient.config.bean.SPRMessengerWidgetDetailsConfig;
import com.brarenor.messengerclient.config.bean.SPRPusherActionsDelegate;
import com.brarenor.messengerclient.config.bean.SPRThemeConfig;
import com.brarenor.messengerclient.react.EventEmitter;
import com.brarenor.messengerclient.utils.SPRUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class SPRMessenger {

    /**
     * Created when the class loads, so shared() never returns null; the private constructor makes
     * this the only instance.
     */
    private static SPRMessenger sMessenger = new SPRMessenger();

    /**
     * The three handlers below are only stored and returned through their accessors; this class
     * never calls them itself.
     */
    private SPRMessengerDelegate messengerDelegate;
    private SPRMessengerAnalyticsHandler messengerAnalyticsHandler;
    private SPRMessengerEventsListener messengerEventsListener;
    /**
     * Starts as "en"; takeOff replaces it with the config's locale, and updateLocale compares
     * against it to decide whether to notify EventEmitter.
     */
    private String locale = "en";
    /**
     * Application context, set once in initialize; once it is non-null, takeOff does nothing on
     * repeat calls, and it is half of the isMessengerInitialized check.
     */
    private Context context;
    private SPRMessengerConfig config;
    private ReactNativeHost mReactNativeHost;
    private String pusherToken;
    private SPRPusherActionsDelegate pusherActionsDelegate;
    private Pusher pusher;
    /**
     * A WeakReference, so holding the current activity here does not keep a finished activity in
     * memory; null until setActiveActivity is called.
     */
    WeakReference activeActivity;

    public enum LaunchType {
        NOTIFICATION, LINK
    }

    private SPRMessenger() {
        activeActivity = null;
        // The Pusher exists before takeOff, so push settings, including the config's deprecated
        // icon setters, can be applied before initialization.
        pusher = new Pusher();
    }

    public static SPRMessenger shared() {
        return sMessenger;
    }

    public Pusher pusher() {
        return pusher;
    }


    /**
     * Only the first call has any effect, because initialize sets context: later configs are
     * ignored and the lifecycle callbacks are registered only once. A null theme is skipped rather
     * than saved.
     */
    public void takeOff(Application application, SPRMessengerConfig config) {

        if (this.context != null)
            return;

        SPRThemeConfig themeConfig = config.getThemeConfig();

        if (themeConfig != null) {
            SPRUtils.saveThemeConfig(application, themeConfig);
        }

        application.registerActivityLifecycleCallbacks(new ListeningToActivityCallbacks());

        // The config's locale defaults to "en", so without a setLocale call the stored value stays
        // "en".
        this.locale = config.getLocale();
        initialize(application, config);
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * True only when both the context and the React Native host are set; startApplication uses it
     * as its guard.
     */
    public Boolean isMessengerInitialized() {
        return getContext() != null && getReactNativeHost() != null;
    }

    public void handleMessengerNotInitialized() {
        Log.e("SPRLaunchError", "takeOff should be called before starting application");
    }

    /**
     * Returns false rather than throwing when the intent or its extras are missing, and true only
     * if the extras contain a nested Bundle under "notification".
     */
    public boolean canHandleIntent(Intent intent) {

        if (intent == null)
            return false;
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return false;
        return bundle.getBundle("notification") != null;
    }

    /**
     * SoLoader.init runs before the instance manager is requested, because creating that manager
     * needs the React Native native libraries to be loadable.
     */
    private void initialize(Application application, SPRMessengerConfig config) {
        this.context = application.getApplicationContext();
        this.config = config;

        // The config's extra packages are handed to the host here, so packages added to the config
        // after takeOff are not picked up.
        mReactNativeHost = new SPRNativeHost(application, config.getExtraPackages());

        SoLoader.init(application, false);

        // Initialize the ReactInstanceManager early
        mReactNativeHost.getReactInstanceManager();

    }

    /**
     * The bundle must be non-null. Its nested "launchOptions" and "chatInitialisationContext"
     * bundles are copied as extras, and a missing one is passed on as null.
     */
    public void startApplication(Bundle bundle) {
        if (isMessengerInitialized() == false) {
            handleMessengerNotInitialized();
            return;
        }

        Intent intent = new Intent(context, SPRMessengerActivity.class);
        // Needed because the stored context is the application context, not an Activity, and
        // starting an activity from it requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("launchOptions", bundle.getBundle("launchOptions"));
        intent.putExtra("chatInitialisationContext", bundle.getBundle("chatInitialisationContext"));

        context.startActivity(intent);
    }

    /**
     * Wraps two empty bundles, so the activity gets both extras as empty bundles instead of null.
     */
    public void startApplication() {

        Bundle chatInitialisationContext = new Bundle();
        Bundle launchOptions = new Bundle();
        Bundle bundle = new Bundle();
        bundle.putBundle("launchOptions", launchOptions);
        bundle.putBundle("chatInitialisationContext", chatInitialisationContext);
        startApplication(bundle);
    }

    /**
     * This method and the forwarding methods down to updateWidget pass straight to EventEmitter,
     * with no initialization check here.
     */
    public void logout() {
        EventEmitter.logout();
    }

    public void updateUser(SPRMessengerUser user) {
        EventEmitter.updateUser(user);
    }

    public void updateCustomUser(Map<String, Object> customUser) {
        EventEmitter.updateCustomUser(customUser);
    }

    /**
     * A null locale becomes "en". EventEmitter is told only when the value changes: with "en"
     * stored, updateLocale("fr") stores and sends "fr", and a second updateLocale("fr") does
     * nothing.
     */
    public void updateLocale(String locale) {
        if (locale == null) locale = "en";
        if (!(this.locale.equals(locale))) {
            this.locale = locale;
            EventEmitter.updateLanguage(locale);
        }
    }

    public void updateClientContext(Bundle clientContext) {
        EventEmitter.updateClientContext(clientContext);
    }

    public void updateConversationContext(Bundle conversationContext) {
        EventEmitter.updateConversationContext(conversationContext);
    }

    public void updateUserContext(Bundle userContext) {
        EventEmitter.updateUserContext(userContext);
    }

    /**
     * Returns nothing; it only asks EventEmitter for the count, so the number is not available
     * from this call.
     */
    public void getNumberOfOpenConversations() {
        EventEmitter.getNumberOfOpenConversations();
    }

    public void getUnreadMessagesCount() {
        EventEmitter.getUnreadMessagesCount();
    }


    public void updateWidget(String widgetId, SPRMessengerWidgetDetailsConfig widgetDetailsConfig) {
        EventEmitter.updateWidget(widgetId, widgetDetailsConfig);
    }

    public void setMessengerDelegate(SPRMessengerDelegate messengerDelegate) {
        this.messengerDelegate = messengerDelegate;
    }

    public SPRMessengerDelegate getMessengerDelegate() {
        return this.messengerDelegate;
    }

    public void setMessengerAnalyticsHandler(SPRMessengerAnalyticsHandler messengerAnalyticsHandler) {
        this.messengerAnalyticsHandler = messengerAnalyticsHandler;
    }

    public SPRMessengerAnalyticsHandler getMessengerAnalyticsHandler() {
        return this.messengerAnalyticsHandler;
    }

    public SPRMessengerEventsListener getMessengerEventsListener() {
        return messengerEventsListener;
    }

    public void setMessengerEventsListener(SPRMessengerEventsListener messengerEventsListener) {
        this.messengerEventsListener = messengerEventsListener;
    }

    public String getLocale() {
        return locale;
    }

    public SPRMessengerConfig getConfig() {
        return config;
    }


    public void closeMessenger() {
        EventEmitter.closeMessenger();
    }


    /**
     * Only stored; unlike Pusher.setRegistrationToken, this does not notify PusherController.
     */
    public void setPusherToken(String token) {
        this.pusherToken = token;
    }

    public String getPusherToken() {
        return pusherToken;
    }

    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * The referent may already be cleared, so callers of getActiveActivity must check get() for
     * null.
     */
    public void setActiveActivity(WeakReference activity) {
        this.activeActivity = activity;
    }

    public WeakReference getActiveActivity() {
        return this.activeActivity;
    }
}
