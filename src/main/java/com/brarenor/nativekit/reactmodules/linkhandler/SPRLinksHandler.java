/*
 * Opens a URL from JavaScript by launching SPRWebViewerActivity from the current activity, with
 * the URL passed as the "sourceUrl" extra. openURL checks the input and the activity, then calls
 * start and resolves the promise once the launch has been requested. canOpenURL performs only the
 * empty-string check and resolves true otherwise. The module has no state beyond its fixed name
 * and request code.
 */
package com.brarenor.nativekit.reactmodules.linkhandler;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SPRLinksHandler extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "SPRLinksHandler";
    /**
     * Request code handed to startActivityForResult, so a result from the viewer reaches the
     * launching activity's onActivityResult tagged with this value.
     */
    private static final int REQUEST_CODE_WEB_VIEW = 12001;

    public SPRLinksHandler(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Rejects null or empty input, and a call with no current activity. Any exception while
     * launching is turned into a promise rejection carrying its message.
     */
    @ReactMethod
    public void openURL(String urlString, Promise promise) {
        if (urlString == null || urlString.isEmpty()) {
            promise.reject(new JSApplicationIllegalArgumentException(
                    "Invalid URL: " + urlString));
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject(new JSApplicationIllegalArgumentException(
                    "Could not open URL '" + urlString + "': no current activity"));
            return;
        }
        try {
            start(activity, urlString);
            // startActivityForResult returns at once, so true means only that the viewer was asked
            // to start, not that the page loaded.
            promise.resolve(true);
        } catch (Exception e) {
            promise.reject(new JSApplicationIllegalArgumentException(
                    "Could not open URL '" + urlString + "': " + e.getMessage()));
        }
    }

    /**
     * No scheme check and no lookup of a handling activity is done, so any non-empty string such
     * as "abc" resolves true.
     */
    @ReactMethod
    public void canOpenURL(String urlString, Promise promise) {
        if (urlString == null || urlString.isEmpty()) {
            promise.reject(new JSApplicationIllegalArgumentException(
                    "Invalid URL: " + urlString));
            return;
        }
        promise.resolve(true);
    }

    /**
     * Public entry that skips the checks openURL makes: a null activity is silently ignored and
     * the URL is passed on unchecked.
     */
    public void start(Activity fromActivity, String sourceUrl) {
        if (fromActivity == null) {
            return;
        }

        Intent webViewerIntent = new Intent(fromActivity, SPRWebViewerActivity.class);
        webViewerIntent.putExtra("sourceUrl", sourceUrl);
        fromActivity.startActivityForResult(webViewerIntent, REQUEST_CODE_WEB_VIEW);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return MODULE_NAME;
    }
}
