/*
 * Builds a ReactApplicationContext from a JsHost over the Robolectric application; resume passes
 * an activity to onHostResume and returns it. RecordingPromise wires a PromiseImpl to callbacks
 * that collect the first argument each one receives.
 */
package testsupport

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import org.robolectric.RuntimeEnvironment
import reacthost.JsHost

/** A ReactApplicationContext on the React Native host stand-in, as the host builds one. */
class ReactTestHost {
    val js = JsHost()
    val application = RuntimeEnvironment.getApplication()
    val context: ReactApplicationContext = js.newContext(application)

    fun <T : Activity> resume(activity: T): T = activity.also { context.onHostResume(it) }
}

/** A promise as the bridge makes one, remembering what it settled with. */
class RecordingPromise {
    val resolved = mutableListOf<Any?>()
    val rejected = mutableListOf<ReadableMap>()
    val promise = PromiseImpl(Callback { resolved += it[0] }, Callback { rejected += it[0] as ReadableMap })

    /**
     * single() fails unless the promise resolved exactly once; rejection likewise reads the
     * "message" entry of the one rejection map.
     */
    val value get() = resolved.single()
    val rejection get() = rejected.single().getString("message")
}
