/*
 * Keeps one splash dialog in static state, along with its content view and a weak reference to the
 * activity it was last shown on. setContentView must run before show, which reads mContentView.
 * show builds a new non-cancelable dialog on the UI thread around that view. hide dismisses the
 * dialog, falling back to the remembered activity when passed null.
 */
package com.brarenor.nativekit.reactmodules.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarenor.nativekit.R;

import java.lang.ref.WeakReference;

public class SPRSplashScreen {
    /**
     * The weak reference does not keep a finished activity alive. Only hide reads it, as a
     * fallback.
     */
    private static WeakReference<Activity> mActivity;
    private static Dialog mSplashDialog;
    /**
     * This single view is reused by every dialog. Because a view can have only one parent, show
     * detaches it before reuse.
     */
    private static View mContentView;

    public static void setContentView(View view) {
        mContentView = view;
    }
    /**
     * Inflated with a null root, so the view starts without a parent and the root element's
     * layout_* attributes are not applied.
     */
    public static void setContentView(Context context, int layoutId) {
        mContentView =
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(layoutId, null);
    }

    public static void show(final Activity activity) {
        if (activity == null) {
            return;
        }
        mActivity = new WeakReference<>(activity);

        // Each call builds a new dialog on the UI thread and replaces the stored one, which is
        // dismissed first and gives up the shared content view.
        activity.runOnUiThread(
                () -> {
                    // Nothing is shown on a finishing activity, though mActivity has already been
                    // updated above.
                    if (!activity.isFinishing()) {
                        if (mSplashDialog != null && mSplashDialog.isShowing()) {
                            mSplashDialog.dismiss();
                        }
                        // The dismissed dialog's container still holds the view, so adding it to
                        // the new dialog without detaching it first would throw.
                        if (mContentView.getParent() != null) {
                            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
                        }
                        mSplashDialog = new Dialog(activity, R.style.SplashScreen_SplashTheme);
                        mSplashDialog.setContentView(mContentView);
                        mSplashDialog.setCancelable(false);

                        // The dialog was just built, so this check always passes.
                        if (!mSplashDialog.isShowing()) {
                            mSplashDialog.show();
                        }
                    }
                });
    }

    public static void hide(Activity activity) {
        // A null activity falls back to the one passed to the last show, if it is still alive.
        if (activity == null && mActivity != null) {
            activity = mActivity.get();
        }
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(
                () -> {
                    // The dialog is only dismissed, not cleared; the next show replaces it.
                    if (mSplashDialog != null && mSplashDialog.isShowing()) {
                        mSplashDialog.dismiss();
                    }
                });
    }
}
