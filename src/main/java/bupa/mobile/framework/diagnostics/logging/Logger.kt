package bupa.mobile.framework.diagnostics.logging

import bupa.mobile.framework.diagnostics.sdkWrapper.LoggerWrapper

/**
 * Handles various types of logging.
 */
interface Logger : LoggerWrapper {

    /**
     * Logs a Handled Exception.
     */
    suspend fun logHandledException(throwable: Throwable)
}
