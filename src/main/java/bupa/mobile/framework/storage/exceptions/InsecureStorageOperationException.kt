package bupa.mobile.framework.storage.exceptions

/**
 * An insecure storage failure exception whose cause is optional and defaults to null.
 */
class InsecureStorageOperationException (
    message: String,
    cause: Throwable? = null
): Exception(message, cause)
