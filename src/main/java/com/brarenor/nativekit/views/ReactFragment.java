/*
 * Hosts a React Native component inside an AndroidX fragment. newInstance stores the component
 * name and launch options in the fragment arguments, and onCreate reads them back. onCreateView
 * then starts the component on a new root view backed by the application's shared
 * ReactInstanceManager. Resume, pause, destroy, back press, new intents, activity results and key
 * releases are forwarded to that manager only when an instance already exists. The application
 * must implement ReactApplication, and the activity must implement DefaultHardwareBackBtnHandler.
 */
package com.brarenor.nativekit.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DoubleTapReloadRecognizer;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;

public class ReactFragment
        extends Fragment {

  private DoubleTapReloadRecognizer mDoubleTapReloadRecognizer;
  private PermissionListener mPermissionListener;

  public static final String ARG_COMPONENT_NAME = "arg_component_name";
  public static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";
  private String mComponentName;
  private Bundle mLaunchOptions;
  private ReactRootView mReactRootView;

  /**
   * Values stored in arguments survive fragment recreation. If bundle is null,
   * startReactApplication receives null launch options.
   */
  public static ReactFragment newInstance(String componentName, Bundle bundle) {
    ReactFragment fragment = new ReactFragment();
    Bundle args = new Bundle();
    args.putString(ARG_COMPONENT_NAME, componentName);
    args.putBundle(ARG_LAUNCH_OPTIONS, bundle);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mComponentName = getArguments().getString(ARG_COMPONENT_NAME);
      mLaunchOptions = getArguments().getBundle(ARG_LAUNCH_OPTIONS);
    }
    // Fails fast when the fragment was built without newInstance or with a null name, since
    // onCreateView would have no component to start.
    if (mComponentName == null) {
      throw new IllegalStateException("Cannot loadApp if component name is null");
    }
    mDoubleTapReloadRecognizer = new DoubleTapReloadRecognizer();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A view recreated from the back stack replaces the root, so the old root is unmounted first.
    if (mReactRootView != null) {
      mReactRootView.unmountReactApplication();
    }
    mReactRootView = createRootView();
    mReactRootView.startReactApplication(
            getReactNativeHost().getReactInstanceManager(),
            mComponentName,
            mLaunchOptions);
    return mReactRootView;
  }

  /**
   * Subclasses can override this to supply another root view. The default root drops touches that
   * arrive while the window is obscured.
   */
  protected ReactRootView createRootView() {
    return new SPRReactRootView(getContext());
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getReactNativeHost().hasInstance()) {
      // The cast throws ClassCastException if the activity does not implement
      // DefaultHardwareBackBtnHandler.
      getReactNativeHost()
              .getReactInstanceManager()
              .onHostResume(getActivity(), (DefaultHardwareBackBtnHandler) getActivity());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (getReactNativeHost().hasInstance()) {
      getReactNativeHost().getReactInstanceManager().onHostPause(getActivity());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unmounting and clearing the field releases this fragment's component before the shared
    // manager is notified.
    if (mReactRootView != null) {
      mReactRootView.unmountReactApplication();
      mReactRootView = null;
    }
    if (getReactNativeHost().hasInstance()) {
      ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
      // onHostDestroy is skipped while the manager reports RESUMED, so destroying this fragment
      // leaves a resumed host running.
      if (reactInstanceManager.getLifecycleState() != LifecycleState.RESUMED) {
        reactInstanceManager.onHostDestroy(getActivity());
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(
          int requestCode,
          String[] permissions,
          int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The listener is dropped once it returns true to mark the result as handled. Otherwise it
    // stays in place for later results.
    if (mPermissionListener != null &&
            mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
      mPermissionListener = null;
    }
  }

  /**
   * Fragment has no such callback, so this method, onNewIntent and onKeyUp run only if the host
   * activity forwards them.
   */
  public void onBackPressed() {
    if (getReactNativeHost().hasInstance()) {
      getReactNativeHost().getReactInstanceManager().onBackPressed();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (getReactNativeHost().hasInstance()) {
      getReactNativeHost()
              .getReactInstanceManager()
              .onActivityResult(getActivity(), requestCode, resultCode, data);
    }
  }

  public void onNewIntent(Intent intent) {
    if (getReactNativeHost().hasInstance()) {
      getReactNativeHost().getReactInstanceManager().onNewIntent(intent);
    }
  }

  public boolean onKeyUp(int keyCode, KeyEvent event) {
    boolean useDeveloperSupport = getReactNativeHost().getUseDeveloperSupport();
    boolean handled = false;
    // Both keys act only in developer mode with a live instance. The menu key opens the dev
    // options dialog. A double tap of R reloads the JavaScript and returns true at once, even if
    // the menu key was also matched.
    if (useDeveloperSupport && getReactNativeHost().hasInstance()) {
      if (keyCode == KeyEvent.KEYCODE_MENU) {
        getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
        handled = true;
      }
      if (Assertions.assertNotNull(mDoubleTapReloadRecognizer)
              .didDoubleTapR(keyCode, getActivity().getCurrentFocus())) {
        getReactNativeHost().getReactInstanceManager().getDevSupportManager().handleReloadJS();
        return true;
      }
    }
    return handled;
  }


  protected ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) getActivity().getApplication()).getReactNativeHost();
  }

}
