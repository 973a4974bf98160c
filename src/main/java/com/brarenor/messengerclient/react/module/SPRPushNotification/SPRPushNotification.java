/*
 * Bridges notifications between Android and JavaScript. The constructor registers for activity
 * events and builds a helper that posts notifications and creates channels. It also builds a
 * delivery object that sends data to JavaScript and a receiver for registration tokens.
 * getBundleFromIntent pulls notification data out of intents, both for each new intent and when
 * JavaScript asks for the launch notification.
 */
package com.brarenor.messengerclient.react.module.SPRPushNotification;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SPRPushNotification extends ReactContextBaseJavaModule implements ActivityEventListener {
    private SPRPushNotificationHelper mRNPushNotificationHelper;
    private SPRPushNotificationJsDelivery mJsDelivery;
    private final SecureRandom mRandomNumberGenerator = new SecureRandom();
    public static final String KEY_TEXT_REPLY = "key_text_reply";
    public static final String LOG_TAG = "SPRPushNotification";
    /**
     * The list is static, so handlers added once apply to every instance, and they are visited in
     * list order.
     */
    public static ArrayList<SPRIntentHandler> IntentHandlers = new ArrayList<SPRIntentHandler>();

    @Override
    public Map<String, Object> getConstants() {
        return new HashMap<>();
    }

    public SPRPushNotification(ReactApplicationContext reactContext, Class notificationIntentClass, SPRNotificationPreferences notificationPreferences) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        Application context = (Application) reactContext.getApplicationContext();
        mRNPushNotificationHelper = new SPRPushNotificationHelper(context, notificationIntentClass, notificationPreferences);
        mJsDelivery = new SPRPushNotificationJsDelivery(reactContext);
        registerNotificationsRegistration();
    }

    private Bundle getBundleFromIntent(Intent intent) {
        Bundle bundle = null;

        // An explicit notification extra wins. Otherwise an intent carrying google.message_id has
        // all its extras wrapped under data, so extras {a: 1} become {data: {a: 1}}.
        if (intent.hasExtra("notification")) {
            bundle = intent.getBundleExtra("notification");
        } else if (intent.hasExtra("google.message_id")) {
            bundle = new Bundle();
            bundle.putBundle("data", intent.getExtras());
        }

        if (bundle == null) {
            // Every handler is asked, and each bundle found overwrites the previous one. The last
            // handler's bundle is kept; a null answer keeps what an earlier handler found.
            for (SPRIntentHandler handler : IntentHandlers) {
                Bundle found = handler.getBundleFromIntent(intent);
                if (found != null) {
                    bundle = found;
                }
            }
        }

        // A bundle without foreground true and without userInteraction gets userInteraction true,
        // and an existing userInteraction value is kept.
        if (bundle != null && !bundle.getBoolean("foreground", false) && !bundle.containsKey("userInteraction")) {
            bundle.putBoolean("userInteraction", true);
        }

        return bundle;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Handlers see the intent before the bundle is extracted and delivered to JavaScript.
        for (SPRIntentHandler handler : IntentHandlers) {
            handler.onNewIntent(intent);
        }
        Bundle bundle = getBundleFromIntent(intent);
        if (bundle != null) {
            mJsDelivery.notifyNotification(bundle);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void registerNotificationsRegistration() {
        // The action is the package name plus a fixed suffix: a package p gives
        // p.RNPushNotificationRegisteredToken, and only broadcasts with that exact action reach
        // this receiver.
        IntentFilter intentFilter = new IntentFilter(getReactApplicationContext().getPackageName() + ".RNPushNotificationRegisteredToken");
        BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String token = intent.getStringExtra("token");

                WritableMap params = Arguments.createMap();
                params.putString("deviceToken", token);

                mJsDelivery.sendEvent("remoteNotificationsRegistered", params);
            }
        };
        // From Android 13 (API 33) the receiver is registered as not exported, so broadcasts from
        // other apps are not delivered to it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getReactApplicationContext().registerReceiver(registrationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getReactApplicationContext().registerReceiver(registrationReceiver, intentFilter);
        }
    }

    @Override
    public String getName() {
        return "SPRPushNotification";
    }

    @ReactMethod
    public void presentLocalNotification(ReadableMap details) {
        Bundle bundle = Arguments.toBundle(details);
        // A missing id is filled with a random int as text, which can be negative, such as
        // "-4821", while an id given by JavaScript is kept.
        if (bundle.getString("id") == null) {
            bundle.putString("id", String.valueOf(mRandomNumberGenerator.nextInt()));
        }

        mRNPushNotificationHelper.sendToNotificationCentre(bundle);
    }

    @ReactMethod
    public void getInitialNotification(Promise promise) {
        WritableMap params = Arguments.createMap();
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Bundle bundle = getBundleFromIntent(activity.getIntent());
            if (bundle != null) {
                // foreground is forced false only after getBundleFromIntent ran, so
                // userInteraction may already have been set based on the bundle's earlier value.
                bundle.putBoolean("foreground", false);
                String bundleJSON = mJsDelivery.convertJSON(bundle);
                params.putString("dataJSON", bundleJSON);
            }
        }
        // With no activity or no notification bundle the promise resolves with an empty map, and
        // otherwise the map holds dataJSON.
        promise.resolve(params);
    }

    @ReactMethod
    public void createChannel(ReadableMap details, Callback callback) {
        // The callback is optional, and when given it receives the helper's boolean result.
        boolean created = mRNPushNotificationHelper.createChannel(details);
        if (callback != null) {
            callback.invoke(created);
        }
    }

    /**
     * Implementations are added to IntentHandlers to take part in intent handling. onNewIntent is
     * a hook for every new intent, and getBundleFromIntent is consulted only when neither built-in
     * extra is found.
     */
    public interface SPRIntentHandler {
        void onNewIntent(Intent intent);

        Bundle getBundleFromIntent(Intent intent);
    }
}
