/*
 * Stand-in for the Tealium Android SDK's Dispatch (the SDK is not served):
 * a plain type the Java peers pass on.
 */
package com.tealium.dispatcher;

/**
 * A plain empty class here, where the SDK's Dispatch carries an event's data.
 */
public class Dispatch {
}
