/*
 * Wraps a SharedPreferenceVault as suspend get, save, delete and clear operations, each switched
 * to the given dispatcher and run under one mutex per instance. All writes go through commit,
 * which opens an editor, applies the caller's change and commits it synchronously. A false commit
 * becomes SecureStorageCommitTransactionException. Other exceptions are wrapped in
 * SecureStorageOperationException, whose message is formatted from the operation name and the key.
 */
package bupa.mobile.framework.storage.secureStorage

import bupa.mobile.framework.storage.exceptions.DataStoreExceptionConstants
import bupa.mobile.framework.storage.exceptions.SecureStorageCommitTransactionException
import bupa.mobile.framework.storage.exceptions.SecureStorageOperationException
import bupa.mobile.framework.storage.sdkWrapper.AbstractDataStoreWrapper
import com.bottlerocketstudios.vault.SharedPreferenceVault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Secure storage kept in an encrypted [SharedPreferenceVault]. Each subclass names its own vault
 * id, store file and key file, so their values never mix.
 */
abstract class AbstractSecureStorage(
    private val vault: SharedPreferenceVault,
    val dataStoreId: Int,
    val storeFile: String,
    val keyFile: String,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AbstractDataStoreWrapper(coroutineDispatcher), SecureStorage {

    // Serialises all access to the vault
    private val mutex = Mutex()

    /**
     * A missing key reads as null, the default passed to the vault.
     */
    override suspend fun getString(key: String): String? = withContext(coroutineDispatcher) {
        try {
            // Reads take the same lock as writes, so a read never overlaps a commit on this
            // instance.
            mutex.withLock { vault.getString(key, null) }
        } catch (e: Exception) {
            throw operationException("getString", key, e)
        }
    }

    override suspend fun saveString(key: String, value: String?) =
        commit("saveString", key) { putString(key, value) }

    override suspend fun deleteItem(key: String) = commit("deleteItem", key) { remove(key) }

    override suspend fun clear() = commit("clear", "") { clear() }

    /**
     * change runs with the editor as its receiver and has to return it, so each caller's lambda is
     * a single editor call such as putString or remove.
     */
    private suspend fun commit(
        operation: String,
        key: String,
        change: SharedPreferenceVault.Editor.() -> SharedPreferenceVault.Editor
    ) = withContext(coroutineDispatcher) {
        try {
            mutex.withLock {
                // commit() reports failure by returning false rather than throwing, so the check
                // turns that result into an exception.
                if (!vault.edit().change().commit()) {
                    throw SecureStorageCommitTransactionException(
                        String.format(DataStoreExceptionConstants.COMMIT_TRANSACTION_ERROR_MESSAGE, operation, key)
                    )
                }
            }
        } catch (ce: SecureStorageCommitTransactionException) {
            // Rethrown as it is; otherwise the Exception handler below would catch it and wrap it
            // as an operation failure.
            throw ce
        } catch (e: Exception) {
            throw operationException(operation, key, e)
        }
    }

    /**
     * Keeps the original exception as the cause, so the vault's own error stays visible under the
     * wrapper.
     */
    private fun operationException(operation: String, key: String, cause: Exception) =
        SecureStorageOperationException(
            String.format(DataStoreExceptionConstants.GENERIC_ERROR_MESSAGE, operation, key), cause
        )
}
