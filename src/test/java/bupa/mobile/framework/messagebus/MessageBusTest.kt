/*
 * Exercises the message bus built from MessageBusManager over a diagnostics sub-component.
 * Listeners are registered per message type, posts are delivered by a collector that starts on its
 * own, and listener failures go to the diagnostics logger. Because delivery is asynchronous, each
 * test first calls postFirst until the collector is live, then pauses and clears the shared queue
 * before asserting on later posts. Delivered texts flow through one LinkedBlockingQueue read with
 * timed polls, and a null poll counts as nothing delivered.
 */
package bupa.mobile.framework.messagebus

import bupa.mobile.framework.Components
import bupa.mobile.framework.diagnostics.crashReporting.CrashLogger
import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService
import bupa.mobile.framework.diagnostics.di.DiagnosticsSubComponent
import bupa.mobile.framework.diagnostics.logging.Logger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MessageBusTest {
    /**
     * Listeners typed on Greeting receive only these posts; the bus keys its listeners by this
     * class, as the reflection lookup below shows.
     */
    data class Greeting(val text: String) : Message

    private val received = LinkedBlockingQueue<String>()

    /** Posts until the bus's collector, which starts on its own, delivers the first message. */
    private fun Messenger.postFirst(message: Greeting, queue: LinkedBlockingQueue<String> = received) {
        // Up to 100 tries of 50 ms each gives the collector about five seconds to start; posts
        // made before it is running may not arrive, so the post is repeated.
        repeat(100) {
            post(message)
            queue.poll(50, TimeUnit.MILLISECONDS)?.let { return }
        }
        throw AssertionError("nothing delivered")
    }

    @Test
    fun registeredListenersGetPostsUntilUnregisteredOrReset() {
        val messenger = MessageBusManager().initialise(Components().diagnostics)
            .messageBusSubComponent().build().getMessenger()
        val listener: (Greeting) -> Unit = { received.put(it.text) }
        messenger.register(listener)

        messenger.postFirst(Greeting("hello"))
        // Extra copies of the repeated first post may still arrive, so the pause and clear keep
        // them out of the assertions that follow.
        Thread.sleep(100)
        received.clear()
        messenger.register { greeting: Greeting -> received.put("second " + greeting.text) }
        // Unregistering passes the same lambda instance that was registered, so only the first
        // listener is removed.
        messenger.unregister(listener)
        messenger.post(Greeting("after"))
        assertEquals("second after", received.poll(5, TimeUnit.SECONDS))
        // A second empty poll shows the removed listener got nothing.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS))

        // After reset no registered listener receives posts.
        messenger.reset()
        messenger.post(Greeting("reset"))
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aListenerRegisteredDuringADispatchKeepsTheBusDelivering() {
        val messenger = MessageBusManager().initialise(Components().diagnostics)
            .messageBusSubComponent().build().getMessenger()
        // Reads the bus's private subscribersMap by reflection to count the Greeting listeners;
        // the !! holds once a Greeting listener has been registered.
        val greetingListeners = { ReflectionHelpers.getField<Map<Class<*>, List<*>>>(messenger, "subscribersMap")[Greeting::class.java]!! }
        messenger.register { greeting: Greeting ->
            if (greetingListeners().size == 1) {
                messenger.register { later: Greeting -> received.put("later " + later.text) }
                // The registration lands while this dispatch is still going through the listeners.
                while (greetingListeners().size < 2) Thread.sleep(5)
            }
            received.put(greeting.text)
        }

        messenger.postFirst(Greeting("hello"))
        Thread.sleep(100)
        received.clear()
        messenger.post(Greeting("next"))
        // Compared as a set because the order in which the two listeners run is not asserted.
        assertEquals(setOf("next", "later next"), setOf(received.poll(5, TimeUnit.SECONDS), received.poll(5, TimeUnit.SECONDS)))
    }

    @Test
    fun aThrowingListenerIsLoggedAndTheOthersStillRun() {
        val logged = LinkedBlockingQueue<Throwable>()
        val logger = object : Logger {
            override suspend fun logHandledException(throwable: Throwable) = logged.put(throwable)
            @Deprecated("Xamarin only")
            override fun logHandledExceptionWrapper(throwable: Throwable) = logged.put(throwable)
        }
        // Only getLogger is meant to be reached; the crash-logging getters throw if called.
        val diagnostics = object : DiagnosticsSubComponent {
            override fun getCrashLoggerService(): CrashLoggerService = throw UnsupportedOperationException()
            override fun getCrashLogger(): CrashLogger = throw UnsupportedOperationException()
            override fun getLogger() = logger
        }
        val messenger = MessageBusManager().initialise(diagnostics).messageBusSubComponent().build().getMessenger()
        // The throwing listener is registered first, so the second one runs only if dispatch
        // carries on past the exception.
        messenger.register { _: Greeting -> throw IllegalStateException("listener failed") }
        messenger.register { greeting: Greeting -> received.put(greeting.text) }

        // postFirst returns only after the second listener has queued a text, which shows dispatch
        // went on after the failure; the thrown exception itself reaches the logger.
        messenger.postFirst(Greeting("hello"))
        assertEquals("listener failed", logged.poll(5, TimeUnit.SECONDS)?.message)
    }
}
