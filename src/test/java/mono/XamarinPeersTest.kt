/*
 * Constructs Java peer classes, directly or through LayoutInflater, and reads back what the
 * runtime recorded. Runtime.registrationOf gives the managed type and the native method list a
 * class registered. TypeManager.activationsOf gives each activation of an instance as a managed
 * type, a signature and the constructor arguments. A signature lists the managed parameter types
 * as "Type, Assembly" pairs joined by colons, and is empty for a parameterless constructor. The
 * later tests pass peers into the framework's storage and message bus; there, reaching a native n_
 * method shows up as an UnsatisfiedLinkError naming it, which proves the call crossed to the peer.
 */
package mono

import android.view.LayoutInflater
import bupa.mobile.framework.Components
import bupa.mobile.framework.messagebus.MessageBusManager
import bupa.mobile.framework.messagebus.Message
import bupa.mobile.framework.storage.common.MembershipIdentifier
import bupa.mobile.mybupa.droid.controls.BindableFlexboxRadioGroup
import bupa.mobile.mybupa.droid.controls.BindableRadioGroup
import bupa.mobile.mybupa.droid.controls.FlexboxRadioGroup
import bupa.mobile.mybupa.droid.controls.FlexboxRadioGroup_xfjhqdjujfsf
import bupa.mobile.mybupa.droid.controls.PulsingCircleImageView
import bupa.mobile.mybupa.droid.controls.PulsingCircleImageView_gcaohhknmhcg
import bupa.mobile.mybupa.droid.controls.circularprogress.CircleProgressView
import bupa.mobile.mybupa.droid.controls.circularprogress.CircleProgressView_vlpumofruliw
import bupa.mobile.mybupa.droid.controls.expandablelayout.ExpandableLinearLayout
import bupa.mobile.mybupa.droid.controls.expandablelayout.ExpandableLinearLayout_pylllqicxywm
import bupa.mobile.mybupa.droid.controls.floatview.FloatView
import bupa.mobile.mybupa.droid.controls.floatview.FloatView_supyrvrxardg
import bupa.mobile.mybupa.droid.services.dialog.waitspinner.WaitSpinnerView
import bupa.mobile.mybupa.droid.services.dialog.waitspinner.WaitSpinnerView_qtcqxjiqvxcw
import bupa.mobile.mybupa.droid.views.FindProvider.HealthShareWebView
import bupa.mobile.mybupa.droid.views.FindProvider.HealthShareWebView_imgeopcldibm
import bupa.mobile.mybupa.droid.views.lock.LockViewPager
import bupa.mobile.mybupa.droid.views.lock.LockViewPager_plckorrjswpk
import bupa.mobile.mybupa.droid.views.payments.directdebit.CreditCardWebView
import bupa.mobile.mybupa.droid.views.payments.directdebit.CreditCardWebView_knavlxrlewga
import bupa.providerfinder.AndroidApp
import bupa.providerfinder.AndroidApp_tjciuwlcjvek
import com.facebook.react.modules.core.PermissionListener
import com.tealium.dispatcher.DispatcherListener
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import mono.android.Runtime
import mono.android.TypeManager
import mono.com.facebook.react.modules.core.PermissionListenerImplementor
import mono.com.tealium.dispatcher.DispatcherListenerImplementor
import obbelor.NativeMembershipIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import valtevio.NativeConsentExpiryListener
import valtevio.NativeDispatchValidator
import valtevio.NativeEventListener
import valtevio.NativeVisitorIdListener
import valtevio.NativeVisitorServiceListener
import valtevio.RemoteCommandDroid
import welbetor.BaseMessage
import welbetor.FunctionWrapper_2

/** Android creates the Java peers; the Mono runtime stand-in records what they register and activate. */
@RunWith(RobolectricTestRunner::class)
class XamarinPeersTest {
    /**
     * The Robolectric application. Every view peer is built with it, so it comes back as an
     * activation argument; under the Config on theApplicationPeerAndTheTealiumPeersActivate it is
     * itself an AndroidApp peer.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * single() fails unless the peer recorded exactly one activation, so every lookup also checks
     * that constructing the peer activated it once and only once.
     */
    private fun activation(peer: Any) = TypeManager.activationsOf(peer).single()

    @Test
    fun aListenerImplementorRegistersItsMethodsAndActivatesWithNoArguments() {
        // Declared as the library interfaces, so the test stops compiling if an implementor no
        // longer implements them.
        val react: PermissionListener = PermissionListenerImplementor()
        val tealium: DispatcherListener = DispatcherListenerImplementor()

        val registration = Runtime.registrationOf(PermissionListenerImplementor::class.java)
        assertEquals("Com.Facebook.React.Modules.Core.IPermissionListenerImplementor, SprDroid.Facebook.React.ReactNative",
            registration.managedType)
        // Only the start is pinned: the method name, then the JNI descriptor
        // (I[Ljava/lang/String;[I)Z, which takes an int, a String array and an int array and
        // returns a boolean; whatever follows the last colon is not checked.
        assertTrue(registration.methods.single().startsWith("n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)Z:"))
        // The Tealium implementor registers two methods; only their count is checked.
        assertEquals(2, Runtime.registrationOf(DispatcherListenerImplementor::class.java).methods.size)
        // For a parameterless constructor the activation repeats the class's registered managed
        // type, with an empty signature and no arguments.
        for (peer in listOf(react, tealium)) with(activation(peer)) {
            assertEquals(Runtime.registrationOf(peer.javaClass).managedType, managedType)
            assertEquals("", signature)
            assertEquals(emptyList<Any>(), args)
        }
    }

    @Test
    fun aViewPeerActivatesWithItsContextOrTheAttributesItIsInflatedWith() {
        // The one-argument constructor records the Context parameter type alone as its signature
        // and the same context instance as its only argument.
        val group = BindableRadioGroup(context)
        with(activation(group)) {
            assertEquals("a.slbbquqgapbt, Bupa.Mobile.MyBupa.Droid", managedType)
            assertEquals("Android.Content.Context, Mono.Android", signature)
            assertEquals(listOf(context), args)
        }

        // Inflating with an attribute set selects the two-argument constructor; the id attribute
        // lets the next assertion show that the attributes also reached the View superclass.
        val attributes = Robolectric.buildAttributeSet().addAttribute(android.R.attr.id, "@android:id/list").build()
        val pager = LayoutInflater.from(context).createView(context, LockViewPager::class.java.name, null, attributes)
        assertEquals(android.R.id.list, pager.id)
        with(activation(pager)) {
            assertEquals("a.phvcweseylqm, Bupa.Mobile.MyBupa.Droid", managedType)
            // Two parameters give two "Type, Assembly" pairs joined by a colon, and args holds the
            // same two objects in that order.
            assertEquals("Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", signature)
            assertEquals(listOf(context, attributes), args)
        }
    }

    /** Also checks that each peer written here is registered under the type its nested peer names. */
    @Test
    fun aNestedPeerActivatesWithItsOuterPeerAndItsType() {
        // For each outer peer, create builds the nested peer from it. The nested activation's
        // signature must be the outer's managed type, its managed type must share the outer type's
        // name before the plus sign, and its only argument must be the outer instance itself. For
        // example, an outer type "a.phvcweseymbq, <assembly>" requires a nested type beginning
        // "a.phvcweseymbq+". activation(outer) also fails if the outer peer did not activate
        // exactly once. The signature is returned so that a caller can pin it.
        fun <T : Any> check(outer: T, create: (T) -> Any) = with(activation(create(outer))) {
            assertEquals(activation(outer).managedType, signature)
            assertEquals(signature.substringBefore(','), managedType.substringBefore('+'))
            assertSame(outer, args.single())
            signature
        }
        // Only this call pins the outer managed type as a literal; the other calls rely on the
        // relations that check asserts.
        assertEquals("a.phvcweseymbq, Bupa.Mobile.MyBupa.Droid",
            check(ExpandableLinearLayout(context), ::ExpandableLinearLayout_pylllqicxywm))
        check(FlexboxRadioGroup(context), ::FlexboxRadioGroup_xfjhqdjujfsf)
        check(PulsingCircleImageView(context), ::PulsingCircleImageView_gcaohhknmhcg)
        check(CircleProgressView(context), ::CircleProgressView_vlpumofruliw)
        check(FloatView(context), ::FloatView_supyrvrxardg)
        check(WaitSpinnerView(context), ::WaitSpinnerView_qtcqxjiqvxcw)
        check(HealthShareWebView(context), ::HealthShareWebView_imgeopcldibm)
        check(CreditCardWebView(context), ::CreditCardWebView_knavlxrlewga)
        check(LockViewPager(context), ::LockViewPager_plckorrjswpk)
        // AndroidApp is constructed directly here, like any other peer, rather than taken from
        // Robolectric.
        check(AndroidApp(), ::AndroidApp_tjciuwlcjvek)
    }

    @Test
    fun theFrameworkTakesThePeersItsCallersHandIn() {
        // Declared as the framework types that the storage and the bus accept, so each peer is
        // checked at compile time to fit them.
        val member: MembershipIdentifier = NativeMembershipIdentifier()
        val message: Message = BaseMessage()
        val listener = FunctionWrapper_2()
        // All three are parameterless peers, so each recorded one activation with an empty
        // signature.
        for (peer in listOf(member, message, listener)) assertEquals("", activation(peer).signature)
        val components = Components()

        // The member key needs the member's number: the call goes on to the managed peer, the host's side.
        val storage = components.storage.getInsecureStorage()
        // runBlocking makes whatever saveString throws reach assertThrows on the test thread. A
        // native method with no registered implementation throws UnsatisfiedLinkError naming that
        // method, so the next check shows that the storage asked the peer for its membership
        // number rather than failing earlier.
        val error = assertThrows(UnsatisfiedLinkError::class.java) { runBlocking { storage.saveString("token", "t", member) } }
        assertTrue(error.message!!.contains("n_getMembershipNumber"))

        // The bus hands the posted message to the wrapper, which calls the managed function.
        val uncaught = LinkedBlockingQueue<Throwable>()
        // An error thrown on a bus thread would not reach this test's stack, so the default
        // handler is replaced by one that queues anything uncaught. The previous handler is kept
        // so that finally can put it back for later tests in the same JVM.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.put(e) }
        try {
            val messenger = MessageBusManager().initialise(components.diagnostics).messageBusSubComponent().build().getMessenger()
            @Suppress("UNCHECKED_CAST")
            messenger.register(listener as (BaseMessage) -> Unit, BaseMessage::class.java)
            var reached: Throwable? = null
            // Posting repeats until something is caught: up to 100 posts, each followed by a 50 ms
            // wait, about 5 seconds in all. If nothing arrives, reached stays null and the !!
            // below fails the test.
            for (i in 1..100) {
                messenger.post(message)
                reached = uncaught.poll(50, TimeUnit.MILLISECONDS) ?: continue
                break
            }
            // n_invoke in the message shows that the bus handed the message to the wrapper and
            // that the wrapper called into its native side.
            assertTrue(reached!!.message!!.contains("n_invoke"))
        } finally {
            // Restored even when an assertion fails, so a failing test does not leave the queuing
            // handler installed.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /**
     * Robolectric then creates AndroidApp as the application, so context is that peer and its
     * activation can be looked up.
     */
    @Config(application = AndroidApp::class)
    @Test
    fun theApplicationPeerAndTheTealiumPeersActivate() {
        assertEquals("a.phvcweseylne, Bupa.Mobile.MyBupa.Droid", activation(context).managedType)
        val listeners = listOf(NativeConsentExpiryListener(), NativeDispatchValidator(), NativeEventListener(),
            NativeVisitorIdListener(), NativeVisitorServiceListener())
        // Each Tealium listener's managed type is built from its Java simple name; for example,
        // NativeEventListener must be "Tealium.Droid.NativeEventListener, Tealium.Droid".
        for (peer in listeners) assertEquals("Tealium.Droid.${peer.javaClass.simpleName}, Tealium.Droid", activation(peer).managedType)

        // The two String constructor parameters appear as two System.String entries joined by a
        // colon, and the arguments are recorded in order.
        with(activation(RemoteCommandDroid("track", "Sends an event"))) {
            assertEquals("Tealium.Droid.RemoteCommandDroid, Tealium.Droid", managedType)
            assertEquals("System.String, System.Private.CoreLib:System.String, System.Private.CoreLib", signature)
            assertEquals(listOf("track", "Sends an event"), args)
        }
    }

    @Test
    fun aSubclassOfAPeerActivatesOnlyItsOwnManagedType() {
        // Listing every recorded managed type, rather than calling single(), means that an extra
        // activation, such as one from a superclass peer, fails the test and shows both types.
        val group = BindableFlexboxRadioGroup(context, null, 0)
        assertEquals(listOf("a.slbbquqgapbs, Bupa.Mobile.MyBupa.Droid"), TypeManager.activationsOf(group).map { it.managedType })
    }
}
