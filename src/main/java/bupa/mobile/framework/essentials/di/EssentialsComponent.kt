/*
 * Singleton-scoped Dagger root whose only exposure is a builder for the essentials subcomponent.
 */
package bupa.mobile.framework.essentials.di

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [EssentialsModule::class])
interface EssentialsComponent {
    fun essentialsSubComponent(): EssentialsSubComponent.Builder
}
