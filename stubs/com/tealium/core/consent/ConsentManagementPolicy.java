/*
 * Stand-in for the Tealium Android SDK's ConsentManagementPolicy (the SDK is not served):
 * a plain type the Java peers pass on.
 */
package com.tealium.core.consent;

/**
 * Empty here; in the Tealium SDK this is an interface with members.
 */
public class ConsentManagementPolicy {
}
