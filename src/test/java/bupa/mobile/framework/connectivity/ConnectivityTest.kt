/*
 * Checks that the connectivity service follows the connectivity manager's active network, using
 * Robolectric's shadow to change that network during the test.
 */
package bupa.mobile.framework.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import bupa.mobile.framework.Components
import bupa.mobile.framework.connectivity.di.DaggerConnectivityComponent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    @Test
    fun followsTheDevicesNetwork() {
        val components = Components()
        val connectivity = DaggerConnectivityComponent.builder()
            .essentialsSubComponent(components.essentials)
            .build()
            .getConnectivity()
        val manager = shadowOf(components.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        // Robolectric's default active network is connected, so this holds before any change is
        // made.
        assertTrue(connectivity.isConnected())
        // A Wi-Fi network that is present but disconnected must count as not connected.
        manager.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED
            )
        )
        assertFalse(connectivity.isConnected())
        // With no active network at all, the answer must also be false.
        manager.setActiveNetworkInfo(null)
        assertFalse(connectivity.isConnected())
    }
}
