/*
 * Declares a callback that is given an OkHttp client builder to adjust before the client is built.
 */
package com.brarenor.messengerclient;

import okhttp3.OkHttpClient;

/**
 * Holds the hook through which the messenger's WebSocket clients can be customised.
 */
public class SPRWebSocketModule {
    public interface WssCustomClientBuilder {
        void apply(OkHttpClient.Builder builder);
    }
}
