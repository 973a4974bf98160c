package bupa.mobile.framework.messagebus

/**
 * Extension function to simplify the registration of a listener for the message type [T].
 */
inline fun <reified T : Message> Messenger.register(noinline listener: (T) -> Unit) {
    // Uses the reified type's exact class, so subclass messages are not delivered.
    this.register(listener, T::class.java)
}

/**
 * Extension function to simplify unregistering a listener for the message type [T].
 */
inline fun <reified T : Message> Messenger.unregister(noinline listener: (T) -> Unit) {
    // Removes only the same lambda instance that was registered.
    this.unregister(listener, T::class.java)
}
