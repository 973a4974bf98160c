/*
 * Stand-in for the Tealium Android SDK's NetworkClientListener (the SDK is not served):
 * the callbacks the Java peers implement.
 */
package com.tealium.core.network;

public interface NetworkClientListener {
    void onNetworkError(String message);

    void onNetworkResponse(int status, String response);
}
