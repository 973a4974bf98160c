/*
 * Stand-in for the Tealium Android SDK's VisitorProfile (the SDK is not served):
 * a plain type the Java peers pass on.
 */
package com.tealium.visitorservice;

/**
 * Holds no visitor data here, unlike the SDK's profile.
 */
public class VisitorProfile {
}
