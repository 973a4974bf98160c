/*
 * Chainable SSL pinning settings: an on/off flag, a public key string, fallback certificate
 * bundles and an expiry time. Pinning is off by default.
 */
package com.brarenor.messengerclient.config.bean;

import android.os.Bundle;

import java.util.ArrayList;

public class SPRSSLPinningConfig {
    private boolean enabled = false;// Whether SSL pinning is enabled

    private String publicKey;
    /**
     * Starts as an empty list, but the setter stores whatever is passed, including null, and the
     * getter returns the list itself, not a copy.
     */
    private ArrayList<Bundle> fallbackCertificates = new ArrayList<Bundle>();
    private int expiryTime;


    public boolean isEnabled() {
        return enabled;
    }

    public SPRSSLPinningConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;

    }

    public ArrayList<Bundle> getFallbackCertificates() {
        return fallbackCertificates;
    }

    public SPRSSLPinningConfig setFallbackCertificates(ArrayList<Bundle> fallbackCertificates) {
        this.fallbackCertificates = fallbackCertificates;
        return this;
    }

    public int getExpiryTime() {
        return expiryTime;
    }

    public SPRSSLPinningConfig setExpiryTime(int expiryTime) {
        this.expiryTime = expiryTime;
        return this;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public SPRSSLPinningConfig setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

}
