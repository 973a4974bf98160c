/*
 * Tracks the most recently created, started or resumed activity by listening to the application's
 * activity lifecycle callbacks. The reference is cleared only when that same activity is
 * destroyed, and pausing or stopping leaves it in place.
 */
package bupa.mobile.framework.essentials

import android.app.Activity
import android.app.Application
import android.os.Bundle

class EssentialsApplication(application: Application) {
    var currentActivity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // An older activity can be destroyed after a newer one has become current, so the
                // identity check keeps the newer reference.
                if (currentActivity == activity) currentActivity = null
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStopped(activity: Activity) {}
        })
    }
}
