/*
 * Registers the arc view with React Native. The package supplies no native modules and a single
 * view manager, built fresh on each createViewManagers call.
 */
package com.brarenor.nativekit.reactviews.animatedarc;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class SPRAnimatedArcPackage implements ReactPackage {
    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // An ArrayList is returned rather than an immutable list, so the caller receives a list it
        // can modify.
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new SPRAnimatedArcManager());
        return viewManagers;
    }
}
