/*
 * Drives the framework's components in the order they depend on each other and prints what each
 * one returns. Essentials is built first, and its application tracker watches a Robolectric
 * activity. Storage is then built from essentials, diagnostics from essentials plus storage, the
 * message bus from diagnostics, and connectivity from essentials. Each builder takes an earlier
 * component, so the steps cannot be reordered. The body runs inside runBlocking because the secure
 * storage calls are suspend functions.
 */
package examples

import android.app.Activity
import android.content.Context
import bupa.mobile.framework.connectivity.di.DaggerConnectivityComponent
import bupa.mobile.framework.diagnostics.di.DaggerDiagnosticsComponent
import bupa.mobile.framework.essentials.EssentialsManager
import bupa.mobile.framework.messagebus.Message
import bupa.mobile.framework.messagebus.MessageBusManager
import bupa.mobile.framework.messagebus.register
import bupa.mobile.framework.storage.StorageManager
import bupa.mobile.framework.storage.common.MembershipIdentifier
import bupa.mobile.framework.storage.secureStorage.Keys
import com.microsoft.appcenter.AppCenter
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The framework library as an app uses it, with Robolectric as the device. */
@RunWith(RobolectricTestRunner::class)
class FrameworkExample {
    /**
     * The message type sent over the bus. As a data class it prints with its text, which is what
     * the registered handler shows.
     */
    data class Greeting(val text: String) : Message

    @Test
    fun run() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        val essentials = EssentialsManager().initialise(application).essentialsSubComponent().build()
        // The tracker is read once after the activity starts and once after it is destroyed, so
        // the two prints show whether currentActivity follows the lifecycle.
        val tracker = essentials.essentialsApplication()
        println("essentials: application=${essentials.application().javaClass.simpleName}, io dispatcher=${essentials.coroutineDispatcherIO()}")
        // setup() drives the activity through create, start and resume, so the tracker has seen it
        // by the next print.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        println("current activity after start: ${tracker.currentActivity?.javaClass?.simpleName}")
        // Unwinds the lifecycle so that the next print shows what the tracker keeps once the
        // activity is gone.
        activity.pause().stop().destroy()
        println("current activity after destroy: ${tracker.currentActivity}")

        val storage = StorageManager().initialise(essentials).storageSubComponent().build()
        // Saving and reading the visit count with this same identifier makes both calls address
        // one member-scoped entry, unlike the unscoped greeting.
        val member = object : MembershipIdentifier {
            override val membershipNumber: Long? = 1234567
            override val suffix: Int? = 1
        }
        val insecure = storage.getInsecureStorage()
        insecure.saveString("greeting", "hello")
        insecure.saveInt("visits", 3, member)
        // Date(0) is the epoch, so the date read back prints as 0 milliseconds when it survives
        // the round trip.
        insecure.saveDateTime("lastVisit", Date(0))
        println("insecure: greeting=${insecure.getString("greeting")}, member visits=${insecure.getInt("visits", member)}, lastVisit=${insecure.getDateTime("lastVisit")?.time}")

        // The session goes to the secure store and the hashed identifier to the app-lifetime
        // shared store. The print then dumps a raw preferences file next to the value read back,
        // so the stored form can be compared with the plain one.
        storage.getSecureStorage().saveString(Keys.Session.keyName, "session-42")
        storage.getAppLifetimeSharedSecureStorage().saveString(Keys.HashedMembershipIdentifier.keyName, "hashed-member")
        println("secure: session=${storage.getSecureStorage().getString(Keys.Session.keyName)}, in the file: " +
            application.getSharedPreferences("mybupa.store", Context.MODE_PRIVATE).all)

        // Diagnostics has no manager here. Its Dagger component is built by hand from both earlier
        // subcomponents, which it needs as dependencies.
        val diagnostics = DaggerDiagnosticsComponent.builder().essentialsSubComponent(essentials)
            .storageSubComponent(storage).build().diagnosticsSubComponent().build()
        AppCenter.setNetworkRequestsAllowed(false) // no App Center service here: logs stay queued on the device
        diagnostics.getCrashLoggerService().initialise("00000000-0000-0000-0000-000000000000")
        // Logged as a handled exception, so the test carries on.
        diagnostics.getLogger().logHandledException(IllegalStateException("example failure"))
        println("crash reporting: initialised=${diagnostics.getCrashLoggerService().isInitialised}, handled exception logged")

        // The message bus is built from diagnostics, so the diagnostics step has to come first.
        val messenger = MessageBusManager().initialise(diagnostics).messageBusSubComponent().build().getMessenger()
        messenger.register<Greeting> { println("message bus delivered: $it") }
        // Posts three greetings 100 ms apart, numbered by repeat's index: hello #0, #1 and #2.
        repeat(3) { Thread.sleep(100); messenger.post(Greeting("hello #$it")) }
        // Waits so that deliveries can finish before reset() runs.
        Thread.sleep(300)
        messenger.reset()

        // Connectivity needs only essentials. It has to supply the Context provider that
        // ConnectivityModule asks for, since no other source is listed.
        val connectivity = DaggerConnectivityComponent.builder().essentialsSubComponent(essentials).build().getConnectivity()
        println("connectivity: connected=${connectivity.isConnected()}")
    }
}
