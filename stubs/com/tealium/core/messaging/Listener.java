/*
 * Stand-in for the Tealium Android SDK's Listener (the SDK is not served):
 * the base of its listeners, as the Java peers list it.
 */
package com.tealium.core.messaging;

public interface Listener extends java.util.EventListener {
}
