/*
 * Stand-in for the Tealium Android SDK's LibrarySettings (the SDK is not served):
 * a plain type the Java peers pass on.
 */
package com.tealium.core.settings;

/**
 * Holds no settings here, unlike the SDK's type.
 */
public class LibrarySettings {
}
