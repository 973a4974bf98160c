/*
 * Runs the React Native component named "SPRMessenger" inside a React activity. The delegate
 * receives the two launch bundles as suppliers, so the intent is read only when it asks for them,
 * not when the delegate is created.
 */
package com.brarenor.messengerclient;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.brarenor.messengerclient.react.SPRReactActivityDelegate;

/**
 * The messenger screen: the React Native application, given the intent's "launchOptions" and
 * "chatInitialisationContext" bundles as launch options.
 */
public class SPRMessengerActivity extends ReactActivity {
    @Override
    protected String getMainComponentName() {
        // Must match the name under which the JavaScript bundle registers its root component.
        return "SPRMessenger";
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new SPRReactActivityDelegate(
                this,
                getMainComponentName(),
                () -> getIntent().getBundleExtra("launchOptions"),
                () -> getIntent().getBundleExtra("chatInitialisationContext"));
    }
}
