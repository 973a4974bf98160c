package bupa.mobile.framework.diagnostics.di

import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService
import bupa.mobile.framework.diagnostics.logging.ApplicationLogger
import bupa.mobile.framework.diagnostics.logging.Logger
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module for handling the provision of Logging dependencies.
 */
@Module
class LoggingModule {

    /**
     * Provides an instance of the ApplicationLogger.
     */
    @Provides
    @Singleton
    fun provideLogger(
        crashLoggerServiceLazy: Lazy<CrashLoggerService>
    ): Logger {
        // Lazy defers resolving the crash logger service until the first logged exception. No
        // dispatcher is passed, so Dispatchers.IO is used.
        return ApplicationLogger(crashLoggerServiceLazy)
    }
}
