/*
 * Unscoped Dagger subcomponent, built through the builder on EssentialsComponent, that lets
 * dependants read the parent's bindings: contexts, EssentialsApplication and the IO dispatcher.
 */
package bupa.mobile.framework.essentials.di

import android.app.Application
import android.content.Context

import bupa.mobile.framework.essentials.EssentialsApplication

import dagger.Subcomponent

import kotlinx.coroutines.CoroutineDispatcher

@Subcomponent
interface EssentialsSubComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): EssentialsSubComponent
    }

    fun applicationContext(): Context
    fun application(): Application
    fun essentialsApplication(): EssentialsApplication
    fun coroutineDispatcherIO(): CoroutineDispatcher
}
