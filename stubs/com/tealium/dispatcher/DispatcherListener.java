/*
 * Stand-in for the Tealium Android SDK's DispatcherListener (the SDK is not served):
 * the callbacks the Java peers implement.
 */
package com.tealium.dispatcher;

public interface DispatcherListener {
    void successfulTrack();

    void unsuccessfulTrack(String message);
}
