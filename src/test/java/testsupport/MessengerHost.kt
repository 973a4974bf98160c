/*
 * Resets the messenger SDK's static singletons through reflection when it is constructed, then
 * gives access to the fresh SDK. messenger reads SPRMessenger.shared() at each access, takeOff
 * starts the SDK on the Robolectric application, and js reaches the JavaScript host through the
 * shadow of the SDK's React instance manager. Create a new MessengerHost before using the SDK in a
 * test, since its init is what replaces the leftovers.
 */
package testsupport

import android.app.Application
import com.brarenor.messengerclient.config.SPRMessenger
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig
import com.brarenor.messengerclient.react.EventEmitter
import com.brarenor.messengerclient.react.module.sslPinning.SSLPinning
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import reacthost.JsHost
import reacthost.ShadowReactInstanceManager

/**
 * The messenger SDK as a host app uses it. Its singletons outlive a test in Robolectric's shared
 * sandbox, so each test starts them afresh.
 */
class MessengerHost {
    val application: Application = RuntimeEnvironment.getApplication()

    init {
        // A new SPRMessenger, built by calling its constructor reflectively, replaces the shared
        // instance.
        ReflectionHelpers.setStaticField(
            SPRMessenger::class.java, "sMessenger", ReflectionHelpers.callConstructor(SPRMessenger::class.java)
        )
        ReflectionHelpers.setStaticField(EventEmitter::class.java, "mEventEmitter", null)
        ReflectionHelpers.getStaticField<ArrayList<*>>(EventEmitter::class.java, "pendingEvents").clear()
        ReflectionHelpers.setStaticField(SSLPinning::class.java, "instance", null)
    }

    val messenger: SPRMessenger get() = SPRMessenger.shared()

    /**
     * The default config sets only an app id; apply returns this host so that calls can chain.
     */
    fun takeOff(config: SPRMessengerConfig = SPRMessengerConfig().setAppId("app-1")) = apply {
        messenger.takeOff(application, config)
    }

    /** The JavaScript side of the messenger's React Native engine. */
    val js: JsHost
        get() = Shadow.extract<ShadowReactInstanceManager>(messenger.reactNativeHost.reactInstanceManager).js
}
