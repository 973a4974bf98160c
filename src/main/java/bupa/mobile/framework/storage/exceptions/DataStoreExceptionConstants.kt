/*
 * Format strings for storage errors. Each expects two %s arguments: first the operation or
 * transaction, then the key.
 */
package bupa.mobile.framework.storage.exceptions

object DataStoreExceptionConstants {
    const val COMMIT_TRANSACTION_ERROR_MESSAGE = "Commit error occurred while trying commit the transaction: %s with key: %s"
    const val GENERIC_ERROR_MESSAGE = "Exception occurred while trying to %s with key: %s"
}
