package bupa.mobile.framework.storage.exceptions

/**
 * A secure storage failure exception that takes a message and an optional cause, which defaults to
 * null.
 */
class SecureStorageOperationException (
    message: String,
    cause: Throwable? = null
): Exception(message, cause)
