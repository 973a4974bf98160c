/*
 * Binds the Messenger interface to one DefaultAppMessenger for each singleton-scoped graph.
 */
package bupa.mobile.framework.messagebus.di

import bupa.mobile.framework.diagnostics.logging.Logger
import bupa.mobile.framework.messagebus.DefaultAppMessenger
import bupa.mobile.framework.messagebus.Messenger
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MessengerModule {
    @Provides
    @Singleton
    fun provideDefaultAppMessenger(applicationLoggerLazy: Lazy<Logger>): Messenger {
        return DefaultAppMessenger(applicationLoggerLazy)
    }
}
