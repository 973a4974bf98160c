/*
 * Supplies React Native with one new SPRDeviceSettings instance per createNativeModules call,
 * built around the passed context, and with no view managers.
 */
package com.brarenor.nativekit.reactmodules.devicesettings;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class SPRDeviceSettingsPackage implements ReactPackage {
	@Nonnull
	@Override
	public List<NativeModule> createNativeModules(@Nonnull final ReactApplicationContext reactContext) {
		// A new mutable list is created on every call, so module instances are never shared
		// between contexts.
		final List<NativeModule> modules = new ArrayList<>();
		modules.add(new SPRDeviceSettings(reactContext));
		return modules;
	}

	@Nonnull
	@Override
	public List<ViewManager> createViewManagers(@Nonnull final ReactApplicationContext reactContext) {
		// Collections.emptyList returns an immutable shared list, so adding to it throws.
		return Collections.emptyList();
	}
}
