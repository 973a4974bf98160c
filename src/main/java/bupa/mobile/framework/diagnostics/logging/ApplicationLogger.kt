/*
 * Sends handled exceptions to the crash logger service on a background dispatcher, IO unless
 * another is passed, and skips any throwable that also implements LogSuppressedException.
 */
package bupa.mobile.framework.diagnostics.logging

import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService
import bupa.mobile.framework.diagnostics.logging.exceptions.LogSuppressedException
import bupa.mobile.framework.diagnostics.sdkWrapper.AbstractLoggerWrapper
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles various types of logging.
 */
class ApplicationLogger @Inject constructor(
    private val crashLoggerServiceLazy: Lazy<CrashLoggerService>,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : AbstractLoggerWrapper() {

    /**
     * Logs a Handled Exception.
     */
    override suspend fun logHandledException(throwable: Throwable) {
        // The caller suspends here until the crash is logged on the chosen dispatcher.
        withContext(coroutineDispatcher) {
            // The check comes first, so for suppressed throwables the service is never resolved
            // from the Lazy.
            if (throwable !is LogSuppressedException) {
                val crashLoggerService = crashLoggerServiceLazy.get()

                crashLoggerService.logCrash(throwable)
            }
        }
    }
}
