/*
 * Binds Connectivity to AppConnectivity for ConnectivityComponent, passing the Context along as a
 * provider.
 */
package bupa.mobile.framework.connectivity.di

import android.content.Context
import bupa.mobile.framework.connectivity.AppConnectivity
import bupa.mobile.framework.connectivity.Connectivity
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ConnectivityModule {
    @Provides
    fun provideConnectivity(contextProvider: Provider<Context>): Connectivity {
        // Passes the provider rather than a Context, so AppConnectivity fetches the Context when
        // asked.
        return AppConnectivity(contextProvider)
    }
}
