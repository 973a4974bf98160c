package bupa.mobile.framework.storage.exceptions

/**
 * A message-only exception with no cause, raised for insecure storage commit failures.
 */
class InsecureStorageCommitTransactionException(
    message: String
): Exception(message)
