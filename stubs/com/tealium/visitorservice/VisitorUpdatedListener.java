/*
 * Stand-in for the Tealium Android SDK's VisitorUpdatedListener (the SDK is not served):
 * the callback the Java peers implement.
 */
package com.tealium.visitorservice;

import com.tealium.core.messaging.ExternalListener;

public interface VisitorUpdatedListener extends ExternalListener {
    void onVisitorUpdated(VisitorProfile profile);
}
