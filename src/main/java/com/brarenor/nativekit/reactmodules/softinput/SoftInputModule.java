/*
 * Lets JavaScript set the soft-keyboard mode of the current activity's window, using the framework
 * flag values it exports as constants. setMode applies a mode directly. setDefaultMode records a
 * mode in mDefaultMode and applies it, and resetToDefault reapplies that stored mode. Each window
 * change is posted to the main thread and targets whichever activity is current when it runs.
 */
package com.brarenor.nativekit.reactmodules.softinput;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class SoftInputModule extends ReactContextBaseJavaModule {
    /**
     * Starts as adjust-nothing, but nothing is applied to the window until setDefaultMode or
     * resetToDefault calls setMode.
     */
    private int mDefaultMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;

    public SoftInputModule(ReactApplicationContext context) {
        super(context);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        // The adjust and state flags occupy separate bit fields of the mode int, so JavaScript can
        // add one of each, for example adjustResize plus stateHidden.
        constants.put("adjustResize", WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        constants.put("adjustPan", WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        constants.put("adjustNothing", WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        constants.put("stateHidden", WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        constants.put("stateVisible", WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return constants;
    }

    @ReactMethod
    public void setDefaultMode(int newMode) {
        // Only a changed default is applied. If setDefaultMode(adjustPan) has run and
        // setMode(adjustResize) follows, a second setDefaultMode(adjustPan) leaves resize on the
        // window.
        if (newMode != mDefaultMode) {
            mDefaultMode = newMode;
            setMode(newMode);
        }
    }

    @ReactMethod
    public void resetToDefault() {
        setMode(mDefaultMode);
    }

    @ReactMethod
    public void setMode(final int inputSoftMode) {
        // Window changes are posted to the main looper because bridge calls do not arrive on the
        // UI thread. If no activity is current when the runnable runs, the mode is dropped.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getReactApplicationContext().getCurrentActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    window.setSoftInputMode(inputSoftMode);
                }
            }
        });
    }

    @Override
    public String getName() {
        return "SoftInputModule";
    }
}
