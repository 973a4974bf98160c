package bupa.mobile.framework.messagebus

/**
 * Interface for managing message communication within the application.
 */
interface Messenger {
    /**
     * Registers a listener to receive messages of a specific type.
     *
     * @param listener The listener function to be invoked when a message of the specified type is received.
     * @param messageType The class type of the message to register the listener for.
     */
    fun <T : Message> register(listener: (T) -> Unit, messageType: Class<T>)

    /**
     * Unregisters a listener from receiving messages of a specific type.
     *
     * @param listener The listener function to be unregistered.
     * @param messageType The class type of the message from which to unregister the listener.
     */
    fun <T : Message> unregister(listener: (T) -> Unit, messageType: Class<T>)

    /**
     * Posts a message to be broadcasted to registered listeners.
     *
     * @param message The message to be posted.
     */
    fun <T : Message> post(message: T)

    /**
     * Resets the messenger, unregistering all listeners.
     */
    fun reset()
}
