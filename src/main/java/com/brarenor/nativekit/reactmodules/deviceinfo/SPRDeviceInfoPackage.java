/*
 * Registers the device info module with React Native. Each createNativeModules call returns a new
 * list holding one SPRDeviceInfoModule bound to the given context, and no view managers are
 * supplied.
 */
package com.brarenor.nativekit.reactmodules.deviceinfo;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class SPRDeviceInfoPackage implements ReactPackage {

	@Nonnull
	@Override
	public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
		// A fresh list is built on every call, so each context gets its own module instance.
		List<NativeModule> modules = new ArrayList<>();
		modules.add(new SPRDeviceInfoModule(reactContext));
		return modules;
	}

	@Nonnull
	@Override
	public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
		// The shared empty list is immutable, so callers cannot add to it.
		return Collections.emptyList();
	}
}
