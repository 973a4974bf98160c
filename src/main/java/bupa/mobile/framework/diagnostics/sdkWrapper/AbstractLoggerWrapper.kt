package bupa.mobile.framework.diagnostics.sdkWrapper

import bupa.mobile.framework.diagnostics.logging.Logger
import kotlinx.coroutines.runBlocking

/*
* Wrapper class to resolve async method call in Xamarin
*/
abstract class AbstractLoggerWrapper : Logger {
    /**
     * Logs a Handled Exception.
     */
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun logHandledExceptionWrapper(throwable: Throwable) = runBlocking {
        // Blocks the calling thread until the suspending log call finishes; interruption surfaces
        // as InterruptedException.
        logHandledException(throwable)
    }
}
