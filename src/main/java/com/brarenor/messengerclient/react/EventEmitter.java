/*
 * Forwards messenger state changes and requests from the native side to JavaScript as React Native
 * device events. A single instance, created by init from a ReactContext, holds the
 * RCTDeviceEventEmitter, and every static helper builds a payload and routes it through sendEvent.
 * Until init has run, sendEvent queues name and payload pairs in a static list;
 * executePendingEvents replays them in insertion order and then clears the list, so it belongs
 * after init. boot, updateLanguage and updateWidget return early without queuing when no instance
 * exists, while the other helpers queue.
 */
package com.brarenor.messengerclient.react;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig;
import com.brarenor.messengerclient.config.bean.SPRMessengerUser;
import com.brarenor.messengerclient.config.bean.SPRMessengerWidgetDetailsConfig;
import com.brarenor.messengerclient.utils.SPRUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventEmitter {
    /**
     * Null until init runs, and each later init call replaces it; a null value is how every method
     * here tells that React is not ready.
     */
    private static EventEmitter mEventEmitter;
    private DeviceEventManagerModule.RCTDeviceEventEmitter mRctDeviceEventEmitter;
    private static final String PENDING_EVENT_KEY = "PENDING_EVENT_KEY";
    private static final String PENDING_EVENT_VALUE = "PENDING_EVENT_VALUE";
    /**
     * Static, so events queued before any instance exists survive until replay; each entry is a
     * two-key map under PENDING_EVENT_KEY and PENDING_EVENT_VALUE.
     */
    private static final ArrayList<Map<String, Object>> pendingEvents = new ArrayList<>();

    // React Native events names
    private static final String EVENT_BOOT = "boot";
    private static final String EVENT_UPDATE_USER = "updateUser";
    private static final String EVENT_UPDATE_CUSTOM_USER = "updateCustomUser";
    private static final String EVENT_UPDATE_LOCALE = "updateLanguage";
    private static final String EVENT_UPDATE_PUSH_TOKEN = "onUpdatePusherToken";
    private static final String EVENT_UPDATE_CLIENT_CONTEXT = "updateClientContext";
    private static final String EVENT_UPDATE_CONVERSATION_CONTEXT = "updateConversationContext";
    private static final String EVENT_UPDATE_USER_CONTEXT = "updateUserContext";
    private static final String EVENT_UPDATE_WIDGET = "updateWidget";
    private static final String EVENT_GET_UNREAD_MESSAGES_COUNT = "getUnreadMessagesCount";
    private static final String EVENT_CLOSE_MESSENGER = "closeMessenger";
    private static final String EVENT_LOGOUT = "logout";
    private static final String EVENT_GET_NO_OPEN_CONVERSATIONS = "getNoOfOpenConversations";

    public static synchronized EventEmitter getInstance() {
        return mEventEmitter;
    }

    /**
     * Events queued before this call are not sent by it; they stay in pendingEvents until
     * executePendingEvents is called.
     */
    public static void init(ReactContext reactContext){
        mEventEmitter = new EventEmitter(reactContext);
    }

    private EventEmitter(ReactContext reactContext) {
        mRctDeviceEventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    }

    /**
     * Replays queued events through sendEvent in the order they were queued, so it sends them only
     * once an instance exists.
     */
    public static void executePendingEvents(){
        if(pendingEvents != null && pendingEvents.size() > 0) {
            for (Map<String, Object> map : pendingEvents) {
                // Null entries and entries without a name are skipped, but the clear below still
                // removes them.
                if(map == null) continue;
                String eventName = (String) map.get(PENDING_EVENT_KEY);
                Object eventValue = map.get(PENDING_EVENT_VALUE);
                if(eventName != null) {
                    sendEvent(eventName, eventValue);
                }
            }

            // Clearing after the loop ensures a later call does not send the same events again.
            pendingEvents.clear();
        }
    }

    /**
     * Builds one snapshot of the current SPRMessenger config and sends it as the boot payload.
     */
    public static void boot(){
        // Unlike logout or closeMessenger, boot is dropped rather than queued when there is no
        // instance.
        if (getInstance() == null) return;

        WritableMap writableMap = Arguments.createMap();
        SPRMessengerConfig config = SPRMessenger.shared().getConfig();
        // With no config, boot is still sent, with an empty map.
        if(config != null) {
            writableMap.putString("appId", config.getAppId());
            writableMap.putString("environment", config.getEnvironment());
            if (config.getUser() != null) {
                writableMap.putMap("user", config.getUser().getWritableMap());
            }
            if (config.getCustomUser() != null) {
                writableMap.putMap("customUser", SPRUtils.convertMapToWritableMap(config.getCustomUser()));
            }
            if (config.getClientContext() != null) {
                writableMap.putMap("clientContext", SPRUtils.contextBundleToWritableMap(config.getClientContext()));
            }
            if (config.getUserContext() != null) {
                writableMap.putMap("userContext", SPRUtils.contextBundleToWritableMap(config.getUserContext()));
            }
            // Locale comes from SPRMessenger rather than from the config and is added whenever a
            // config exists.
            String locale = SPRMessenger.shared().getLocale();
            writableMap.putString("locale", locale);

            if (config.getVideoCallProvider() != null) {
                // String.valueOf sends the provider object as its toString text, not as a nested
                // map.
                writableMap.putString("videoCallProvider", String.valueOf(config.getVideoCallProvider()));
            }
            String skin = config.getSkin();
            if (skin != null) {
                writableMap.putString("skin", skin);
            }
        }

        sendEvent(EVENT_BOOT, writableMap);
    }

    /**
     * Payload-less commands send null data; when no instance exists the pair is queued with a null
     * value, which HashMap allows.
     */
    public static void logout(){
        sendEvent(EVENT_LOGOUT, null);
    }

    public static void getNumberOfOpenConversations(){
        sendEvent(EVENT_GET_NO_OPEN_CONVERSATIONS, null);
    }

    public static void closeMessenger() {
        sendEvent(EVENT_CLOSE_MESSENGER, null);
    }

    public static void updateUser(SPRMessengerUser user){
        sendEvent(EVENT_UPDATE_USER, user.getWritableMap());
    }

    public static void updateCustomUser(Map<String, Object> customUserData){
        sendEvent(EVENT_UPDATE_CUSTOM_USER, SPRUtils.convertMapToWritableMap(customUserData));
    }

    public static void updateLanguage(String locale){
        if(getInstance() == null) return;

        WritableMap localeWritableMap = Arguments.createMap();
        localeWritableMap.putString("locale",locale);
        sendEvent(EVENT_UPDATE_LOCALE, localeWritableMap);
    }

    /**
     * The token goes out as a bare string, not wrapped in a map like the locale.
     */
    public static void updatePusherToken(String token){
        sendEvent(EVENT_UPDATE_PUSH_TOKEN, token);
    }

    public static void updateClientContext(Bundle contextBundle) {
        // A null bundle sends nothing and queues nothing.
        if (contextBundle != null) {
            sendEvent(EVENT_UPDATE_CLIENT_CONTEXT, SPRUtils.contextBundleToWritableMap(contextBundle));
        }
    }

    public static void updateConversationContext(Bundle contextBundle) {
        if (contextBundle != null) {
            // Conversation context uses its own converter, unlike the client and user context
            // helpers, which share contextBundleToWritableMap.
            sendEvent(EVENT_UPDATE_CONVERSATION_CONTEXT, SPRUtils.conversationContextBundleToWritableMap(contextBundle));
        }
    }

    public static void updateUserContext(Bundle contextBundle) {
        if (contextBundle != null) {
            sendEvent(EVENT_UPDATE_USER_CONTEXT, SPRUtils.contextBundleToWritableMap(contextBundle));
        }
    }

    public static void getUnreadMessagesCount(){
        sendEvent(EVENT_GET_UNREAD_MESSAGES_COUNT, null);
    }

    public static void updateWidget(String id, SPRMessengerWidgetDetailsConfig widgetDetailsConfig){
        if(getInstance() == null) return;

        // Both the id and the details are needed; if either is missing, nothing is sent.
        if(id != null && widgetDetailsConfig != null) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("id",id);
            writableMap.putMap("details",widgetDetailsConfig.getWritableMap());
            sendEvent(EVENT_UPDATE_WIDGET, writableMap);
        }
    }

    /**
     * Every event goes through this path: emit immediately when an instance exists, otherwise
     * queue for executePendingEvents.
     */
    public static void sendEvent(String eventName, Object data) {
        EventEmitter eventEmitter = EventEmitter.getInstance();
        if(eventEmitter != null)
            eventEmitter.mRctDeviceEventEmitter.emit(eventName, data);
        else {
            Map<String, Object> map = new HashMap<>();
            map.put(PENDING_EVENT_KEY, eventName);
            map.put(PENDING_EVENT_VALUE, data);
            pendingEvents.add(map);
        }
    }

    public static void sendNotificationRegistrationEvent(boolean isSuccess, String deviceToken) {
        // Sends deviceToken under the same event name as updatePusherToken.
        sendEvent("onUpdatePusherToken", deviceToken);
    }
}
