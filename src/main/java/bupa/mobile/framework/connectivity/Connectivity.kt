package bupa.mobile.framework.connectivity

/**
 * Tells whether the device has a network connection.
 */
interface Connectivity {
    /**
     * Whether the device has a connected network now.
     */
    fun isConnected(): Boolean
}
