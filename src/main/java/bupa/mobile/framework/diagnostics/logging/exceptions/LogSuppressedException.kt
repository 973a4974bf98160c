package bupa.mobile.framework.diagnostics.logging.exceptions

/**
 * Represents an exception type that is not to be sent to the crash logging service.
 */
interface LogSuppressedException
