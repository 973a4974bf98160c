/*
 * Dagger component that produces a Connectivity from ConnectivityModule, with the Context it needs
 * coming from the EssentialsSubComponent given to its builder.
 */
package bupa.mobile.framework.connectivity.di

import bupa.mobile.framework.connectivity.Connectivity
import bupa.mobile.framework.essentials.di.EssentialsSubComponent
import dagger.Component

@Component(
    dependencies = [EssentialsSubComponent::class],
    modules = [ConnectivityModule::class]
)
interface ConnectivityComponent {
    /**
     * The module's provider is unscoped, so each call builds a new AppConnectivity.
     */
    fun getConnectivity(): Connectivity
}
