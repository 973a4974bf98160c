package com.brarenor.messengerclient

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.brarenor.messengerclient.config.SPRMessenger
import java.lang.ref.WeakReference

/**
 * Keeps a weak reference to the started activity in the shared messenger, so holding it never
 * keeps a finished activity in memory.
 */
class ListeningToActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("SPRListenToActivityCbs", "onActivityCreated")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("SPRListenToActivityCbs", "onActivityResumed")

    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("SPRListenToActivityCbs","onActivityPaused")
    }

    /**
     * Does nothing until the shared messenger exists.
     */
    override fun onActivityStarted(activity: Activity) {
        if(SPRMessenger.shared()==null){
            return;
        }
        SPRMessenger.shared().activeActivity = WeakReference(activity);
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("SPRListenToActivityCbs","onActivityDestroyed")

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("SPRListenToActivityCbs","onActivitySaveInstanceState")

    }

    /**
     * Clears the reference when the activity it holds stops, so it is null while the app is in the
     * background. An activity that stops after the next one started leaves it alone.
     */
    override fun onActivityStopped(activity: Activity) {
        if(SPRMessenger.shared()==null){
            return;
        }
        if (SPRMessenger.shared().activeActivity?.get() === activity) {
            SPRMessenger.shared().activeActivity = null;
        }
    }
}
