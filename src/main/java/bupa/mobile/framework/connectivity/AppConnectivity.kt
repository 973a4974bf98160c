/*
 * Answers whether a network is connected by asking ConnectivityManager on each call, using a
 * Context fetched from the injected provider at that moment.
 */
package bupa.mobile.framework.connectivity

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * Asks the ConnectivityManager on each call, so the answer follows the device's network.
 */
class AppConnectivity @Inject constructor(private val contextProvider: Provider<Context>) : Connectivity {
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean {
        val connectivityManager =
            contextProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active. Comparing with true turns that null
        // into false instead of throwing.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
