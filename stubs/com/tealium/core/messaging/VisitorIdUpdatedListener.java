/*
 * Stand-in for the Tealium Android SDK's VisitorIdUpdatedListener (the SDK is not served):
 * the callback the Java peers implement.
 */
package com.tealium.core.messaging;

public interface VisitorIdUpdatedListener extends Listener {
    void onVisitorIdUpdated(String visitorId);
}
