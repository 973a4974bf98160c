/*
 * Stand-in for the Tealium Android SDK's ExternalListener (the SDK is not served):
 * a listener the Java peers list.
 */
package com.tealium.core.messaging;

public interface ExternalListener extends Listener {
}
