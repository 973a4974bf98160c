/*
 * Constructs one instance of each kind of Java peer: some through plain constructors, one through
 * a LayoutInflater and one by wrapping another view. It then prints what mono.android's Runtime
 * and TypeManager recorded: class registrations from static initialisers and activations from
 * constructors. Construction has to come first, because each class registers only when it is first
 * initialised. Last, it calls two managed methods and prints the UnsatisfiedLinkError from each
 * instead of failing.
 */
package examples

import android.view.LayoutInflater
import bupa.mobile.mybupa.droid.controls.BindableRadioGroup
import bupa.mobile.mybupa.droid.controls.expandablelayout.ExpandableLinearLayout
import bupa.mobile.mybupa.droid.controls.expandablelayout.ExpandableLinearLayout_pylllqicxywm
import bupa.providerfinder.AndroidApp
import mono.android.Runtime
import mono.android.TypeManager
import mono.com.facebook.react.modules.core.PermissionListenerImplementor
import obbelor.NativeMembershipIdentifier
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import valtevio.NativeVisitorIdListener
import valtevio.RemoteCommandDroid
import welbetor.BaseMessage
import welbetor.FunctionWrapper_2

/** Android's part for the Xamarin app's Java peers, with Robolectric as the device and the Mono runtime stand-in as host. */
@RunWith(RobolectricTestRunner::class)
class XamarinPeersExample {
    @Config(application = AndroidApp::class) // Robolectric creates the application peer
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        PermissionListenerImplementor()
        val visitorIds = NativeVisitorIdListener()
        RemoteCommandDroid("track", "Sends an event")
        // Inflating by class name uses the constructor that takes a context and an attribute set,
        // so this activation's signature lists both types.
        LayoutInflater.from(context).createView(context, BindableRadioGroup::class.java.name, null,
            Robolectric.buildAttributeSet().build())
        ExpandableLinearLayout_pylllqicxywm(ExpandableLinearLayout(context))
        val member = NativeMembershipIdentifier()
        BaseMessage()
        FunctionWrapper_2()

        println("registered:")
        // Each registration shows the Java class, the managed type it was registered as, and how
        // many methods were listed.
        for (r in Runtime.registrations) println("  ${r.javaClass.name} as ${r.managedType}, ${r.methods.size} method(s)")
        println("activated:")
        // Strings are quoted and other arguments are shown by class name, so a context argument
        // prints as its class rather than its full toString.
        for (a in TypeManager.activations) println("  ${a.instance.javaClass.simpleName} as ${a.managedType} (${a.signature}) with " +
            a.args.map { if (it is String) "\"$it\"" else it?.javaClass?.simpleName })

        // What a managed peer answers is the host's side: here the call reaches an unbound native method.
        for (call in listOf({ visitorIds.onVisitorIdUpdated("visitor-1") }, { member.membershipNumber })) {
            // Only UnsatisfiedLinkError is caught, so any other failure still fails the test.
            try { call() } catch (e: UnsatisfiedLinkError) { println("reaches the host: ${e.message}") }
        }
    }
}
