package bupa.mobile.framework.messagebus

import bupa.mobile.framework.diagnostics.logging.Logger

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
internal class DefaultAppMessenger @Inject constructor(
    private val applicationLoggerLazy: Lazy<Logger>
) : Messenger {

    /**
     * Keys are exact message classes, so a listener registered for a supertype never receives
     * subclass messages.
     */
    private val subscribersMap = ConcurrentHashMap<Class<out Message>, MutableList<(Message) -> Unit>>()

    // Coroutine scope on the default dispatcher that collects and dispatches messages
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    // Shared Flow that emits messages to all subscribers
    private val messageFlow = MutableSharedFlow<Message>(extraBufferCapacity = Int.MAX_VALUE)

    /**
     * A single thread runs register, unregister and post in the order they were launched.
     */
    @OptIn(ObsoleteCoroutinesApi::class)
    private val dispatcher =  newSingleThreadContext("MessengerDispatcher") // A single-threaded dispatcher for message processing

    init {
        // The flow that listens for incoming messages and dispatches them to subscribers
        coroutineScope.launch {
            // The collector started here is what makes subscriptionCount non-zero. Posts made
            // before it subscribes are dropped.
            messageFlow.collect { message ->
                val subscribers = subscribersMap[message::class.java] ?: return@collect
                subscribers.forEach {
                    // A throwing listener is logged, and the remaining listeners for that message
                    // still run.
                    try {
                        it.invoke(message)

                    } catch (e: Exception) {
                        // Log any exceptions that occur during message dispatch
                        applicationLoggerLazy.get().logHandledException(e)
                    }
                }
            }
        }
    }

    /**
     * Registers a listener for a specific message type.
     *
     * @param listener The message listener function to be invoked when the message is received.
     * @param messageType The type of message to listen for.
     */
    override fun <T : Message> register(listener: (T) -> Unit, messageType: Class<T>) {
        // Register the subscriber in a coroutine-safe manner
        coroutineScope.launch(dispatcher) {
            // Copy-on-write, so the collector can go through a type's listeners while this adds one.
            val subscribers = subscribersMap.getOrPut(messageType) { CopyOnWriteArrayList() }
            // Since `subscribersMap` holds messages of various types, this is safe because
            // this `listener` only gets called for messages of the requested `messageType`
            @Suppress("UNCHECKED_CAST")
            subscribers.add(listener as (Message) -> Unit)
        }
    }

    /**
     * Unregisters a listener for a specific message type.
     *
     * @param listener The message listener function to be removed.
     * @param messageType The type of message from which to unregister the listener.
     */
    override fun <T : Message> unregister(listener: (T) -> Unit, messageType: Class<T>) {
        coroutineScope.launch(dispatcher) {
            // Matches by equality, so pass the same lambda instance that was registered. An
            // equivalent new lambda will not be removed.
            subscribersMap[messageType]?.removeAll { it == listener }
        }
    }

    /**
     * Posts a message to the Messenger.
     *
     * This method posts a message to the Messenger asynchronously.
     * Only if there are active subscribers will it emit the message, otherwise it's dropped.
     *
     * @param message The message to be posted.
     */
    override fun <T : Message> post(message: T) {
        // Post the message asynchronously
        coroutineScope.launch(dispatcher) {
            // Check if there are any active subscribers before attempting to post the message
            if (messageFlow.subscriptionCount.value > 0) {
                messageFlow.emit(message)
            }
        }
    }

    override fun reset() {
        // The cancelled scope starts no new coroutines, so later register, unregister and post
        // calls never run.
        coroutineScope.cancel()
        @OptIn(ExperimentalCoroutinesApi::class)
        dispatcher.close()
        subscribersMap.clear()
    }
}
