/*
 * Lets JavaScript show an update prompt and send the user to an app store page. Both alert methods
 * show a dialog only when a current activity exists and is not finishing; otherwise they return
 * without effect. The update button calls updateApp, which tries the given URL first. When
 * util.isValidURI rejects that URL or no app handles it, updateApp falls back to store links built
 * from the app's package name.
 */
package com.brarenor.nativekit.reactmodules.updateManager

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.brarenor.nativekit.R

class SPRAppUpdateManager(context: ReactApplicationContext): ReactContextBaseJavaModule(context) {
    override fun getName() = "SPRAppUpdateManager"

    @ReactMethod
    fun showForceUpdateAlert(title: String, description: String, marketPlaceURL: String) {
        val currentActivity = currentActivity
        if (currentActivity != null && !currentActivity.isFinishing) {
            val alertBuilder = AlertDialog.Builder(currentActivity)
            // Not cancelable, so back presses and outside taps cannot close the forced alert, and
            // its single button starts the update.
            alertBuilder.setTitle(title)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(R.string.update_action) {
                    _,_-> updateApp(marketPlaceURL) }
            alertBuilder.show()
        }
    }

    @ReactMethod
    fun showUpdateAlert(title: String, description: String, marketPlaceURL: String) {
        val currentActivity = currentActivity

        if (currentActivity != null && !currentActivity.isFinishing) {
            val alertBuilder = AlertDialog.Builder(currentActivity)
            alertBuilder.setTitle(title)
                .setMessage(description)
                .setCancelable(true)
                .setPositiveButton(R.string.update_action) {_,_->
                    updateApp(marketPlaceURL)
                }
                .setNegativeButton(R.string.skip_action) { _,_ ->
                    // Do nothing
                }
            alertBuilder.show()
        }
    }

    private fun updateApp(marketPlaceURL: String) {
        if (util.isValidURI(marketPlaceURL)) {
            try {
                ContextCompat.startActivity(reactApplicationContext, getIntent(marketPlaceURL), null)
            } catch (e: ActivityNotFoundException) {
                updateAppFallback()
            }
        } else {
            updateAppFallback()
        }
    }

    private fun updateAppFallback() {
        val packageName = reactApplicationContext.packageName
        try {
            // The market scheme targets an installed store app; if no activity handles it, the
            // https page for the same package is tried as the last resort.
            ContextCompat.startActivity(reactApplicationContext, getIntent("market://details?id=$packageName"), null)
        } catch (e: ActivityNotFoundException) {
            ContextCompat.startActivity(reactApplicationContext,
                    getIntent("https://play.google.com/store/apps/details?id=$packageName"), null)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context rather than from an activity.
     */
    private fun getIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
