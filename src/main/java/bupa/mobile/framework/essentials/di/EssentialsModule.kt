/*
 * Dagger module exposing the given Application, its application context, a lifecycle-tracking
 * EssentialsApplication and the IO dispatcher.
 */
package bupa.mobile.framework.essentials.di

import android.app.Application
import android.content.Context

import bupa.mobile.framework.essentials.EssentialsApplication

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class EssentialsModule(private val application: Application) {

    /**
     * Singleton scope keeps this to one instance per component, because each new
     * EssentialsApplication registers its own lifecycle callbacks.
     */
    @Provides
    @Singleton
    fun provideEssentialsApplication(): EssentialsApplication {
        return EssentialsApplication(application)
    }

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return application
    }

    @Provides
    @Singleton
    fun provideApplicationContext(): Context {
        return application.applicationContext
    }

    /**
     * No scope is needed here, since each call returns the same Dispatchers.IO object.
     */
    @Provides
    fun provideCoroutineDispatcherIO(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
