/*
 * Stand-in for the Tealium Android SDK's UserConsentPreferencesUpdatedListener (the SDK is not served):
 * the callback the Java peers implement.
 */
package com.tealium.core.messaging;

import com.tealium.core.consent.ConsentManagementPolicy;
import com.tealium.core.consent.UserConsentPreferences;

public interface UserConsentPreferencesUpdatedListener extends Listener {
    void onUserConsentPreferencesUpdated(UserConsentPreferences preferences, ConsentManagementPolicy policy);
}
