package bupa.mobile.framework.storage.exceptions

/**
 * A message-only exception with no cause, raised for secure storage commit failures.
 */
class SecureStorageCommitTransactionException(
    message: String
): Exception(message)
