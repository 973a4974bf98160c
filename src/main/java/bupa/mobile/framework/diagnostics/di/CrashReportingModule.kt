/*
 * Supplies the crash reporting objects to Dagger as singletons: a CrashLogger built with no
 * arguments, and a CrashLoggerService given the application, an IO dispatcher, and that logger
 * plus both secure storages only as Lazy handles.
 */
package bupa.mobile.framework.diagnostics.di

import android.app.Application
import bupa.mobile.framework.diagnostics.crashReporting.AppCenterCrashLogger
import bupa.mobile.framework.diagnostics.crashReporting.AppCenterCrashLoggerService
import bupa.mobile.framework.diagnostics.crashReporting.CrashLogger
import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage
import bupa.mobile.framework.storage.secureStorage.SecureStorage
import dagger.Lazy
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Singleton

/**
 * Module for handling the provision of Crash Reporting dependencies.
 */
@Module
class CrashReportingModule {

    /**
     * Provides a cached CrashLoggerService instance.
     */
    @Provides
    @Singleton
    fun provideCrashLoggerServiceProvider(
        application: Application,
        appCenterCrashLoggerLazy: Lazy<CrashLogger>,
        secureStorageLazy: Lazy<SecureStorage>,
        appLifetimeSharedSecureStorageLazy: Lazy<AppLifetimeSharedSecureStorage>,
        coroutineDispatcherIO: CoroutineDispatcher,
    ): CrashLoggerService {
        // Each Lazy dependency is created only when the service first calls get() on it, not when
        // the service itself is built, and later get() calls return that same instance.
        return AppCenterCrashLoggerService(
            application, 
            appCenterCrashLoggerLazy, 
            secureStorageLazy, 
            appLifetimeSharedSecureStorageLazy,
            coroutineDispatcherIO)
    }

    /**
     * Singleton scope means one logger instance backs both the Lazy<CrashLogger> passed to the
     * service above and the subcomponent's getCrashLogger().
     */
    @Provides
    @Singleton
    fun provideCrashLogger(): CrashLogger {
        return AppCenterCrashLogger()
    }
}
