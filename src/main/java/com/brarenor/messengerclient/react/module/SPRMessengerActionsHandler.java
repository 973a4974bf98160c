/*
 * Receives named actions from JavaScript and turns each into a call on the messenger delegate held
 * by the SPRMessenger singleton. The key chooses the case, and the params map supplies that case's
 * fields. When no delegate is set, every action is dropped without effect.
 */
package com.brarenor.messengerclient.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRMessengerDelegate;
import com.brarenor.messengerclient.config.bean.SPRUnreadMessagesCountResponse;
import com.brarenor.messengerclient.utils.SPRUtils;

public class SPRMessengerActionsHandler extends ReactContextBaseJavaModule {

    private static final String EXTERNAL = "EXTERNAL";
    private static final String ON_UPDATE_UNREAD_MESSAGES_COUNT = "ON_UPDATE_UNREAD_MESSAGES_COUNT";
    private static final String ON_UPDATE_NO_OF_OPEN_CONVERSATIONS = "ON_UPDATE_NO_OF_OPEN_CONVERSATIONS";


    public SPRMessengerActionsHandler(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void handleAction(String key, ReadableMap params) {

        // The delegate is fetched on every call, so a delegate set or replaced later is used for
        // the next action.
        SPRMessengerDelegate delegate = SPRMessenger.shared().getMessengerDelegate();

        if (delegate != null) {
            switch (key) {
                case EXTERNAL: {
                    delegate.handleExternalAction(SPRUtils.toHashMap(params));
                    break;
                }
                // For example, params {success: true, unreadMessagesCount: 3} give a response with
                // success set and count 3, while {success: false, error: "x"} give success false
                // and an Exception whose message is x, with no count set.
                case ON_UPDATE_UNREAD_MESSAGES_COUNT: {
                    Boolean success = params.getBoolean("success");
                    SPRUnreadMessagesCountResponse response = new SPRUnreadMessagesCountResponse();
                    response.setSuccess(success);

                    if (success) {
                        int count = params.getInt("unreadMessagesCount");
                        response.setUnreadMessagesCount(count);
                    } else {
                        String error = params.getString("error");
                        response.setError(new Exception(error));
                    }
                    delegate.onUpdateUnreadMessagesCount(response);
                    break;
                }
                case ON_UPDATE_NO_OF_OPEN_CONVERSATIONS: {
                    int count = params.getInt("count");
                    delegate.onUpdateNumberOfOpenConversations(count);
                    break;
                }
                // Keys other than the three constants are ignored.
                default:
                    break;
            }
        }
    }

    @Override
    public String getName() {
        return "SPRMessengerActionsHandler";
    }
}
