/*
 * Stand-in for the Tealium Android SDK's Module (the SDK is not served):
 * the members the Java peers implement.
 */
package com.tealium.core;

public interface Module {
    boolean getEnabled();

    void setEnabled(boolean enabled);

    String getName();
}
