/*
 * Stand-in for the Tealium Android SDK's DispatchDroppedListener (the SDK is not served):
 * the callback the Java peers implement.
 */
package com.tealium.core.messaging;

import com.tealium.dispatcher.Dispatch;

/**
 * Extends no Listener here, unlike the SDK's interface.
 */
public interface DispatchDroppedListener {
    void onDispatchDropped(Dispatch dispatch);
}
