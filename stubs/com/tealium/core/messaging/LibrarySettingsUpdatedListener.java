/*
 * Stand-in for the Tealium Android SDK's LibrarySettingsUpdatedListener (the SDK is not served):
 * the callback the Java peers implement.
 */
package com.tealium.core.messaging;

import com.tealium.core.settings.LibrarySettings;

public interface LibrarySettingsUpdatedListener extends Listener {
    void onLibrarySettingsUpdated(LibrarySettings settings);
}
