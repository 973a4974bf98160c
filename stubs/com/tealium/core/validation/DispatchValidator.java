/*
 * Stand-in for the Tealium Android SDK's DispatchValidator (the SDK is not served):
 * the checks the Java peers implement.
 */
package com.tealium.core.validation;

import com.tealium.core.Module;
import com.tealium.dispatcher.Dispatch;

public interface DispatchValidator extends Module {
    boolean shouldDrop(Dispatch dispatch);

    boolean shouldQueue(Dispatch dispatch);
}
