/*
 * Stores, reads and removes string values in one app-private SharedPreferences file. Each of the
 * four overridden methods switches to the injected dispatcher and holds a single mutex, so reads
 * and writes from different coroutines never overlap. Writes use synchronous commit so that a
 * false result becomes an InsecureStorageCommitTransactionException. Any other exception is
 * wrapped in an InsecureStorageOperationException carrying the method name and key. The same
 * dispatcher is also handed to AbstractDataStoreWrapper.
 */
package bupa.mobile.framework.storage.insecureStorage

import android.content.Context
import android.content.SharedPreferences
import bupa.mobile.framework.storage.exceptions.DataStoreExceptionConstants
import bupa.mobile.framework.storage.exceptions.InsecureStorageCommitTransactionException
import bupa.mobile.framework.storage.exceptions.InsecureStorageOperationException
import bupa.mobile.framework.storage.sdkWrapper.AbstractDataStoreWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SharedPreferencesInsecureStorage @Inject constructor(
    context: Context,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AbstractDataStoreWrapper(coroutineDispatcher), InsecureStorage {
    private val storeFileName = "mybupa.shared.preferences"

    /**
     * The file is opened once, at construction. MODE_PRIVATE limits access to this app.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        storeFileName,
        Context.MODE_PRIVATE
    )

    // Serialises all access to the preferences file
    private val mutex = Mutex()

    override suspend fun deleteItem(key: String) = withContext(coroutineDispatcher) {
        try {
            mutex.withLock {
                // commit() writes synchronously and returns whether the write succeeded, which is
                // what allows a failed write to be reported as an exception.
                val success = preferences.edit().remove(key).commit()

                if (!success) {
                    // The message template is filled with the method name and the key, so a
                    // failure can be traced to one entry.
                    throw InsecureStorageCommitTransactionException(
                        String.format(
                            DataStoreExceptionConstants.COMMIT_TRANSACTION_ERROR_MESSAGE,
                            "deleteItem",
                            key
                        )
                    )
                }
            }
        } catch (ce: InsecureStorageCommitTransactionException) {
            throw ce
        } catch (e: Exception) {
            throw InsecureStorageOperationException(
                String.format(
                    DataStoreExceptionConstants.GENERIC_ERROR_MESSAGE,
                    "deleteItem",
                    key
                ), e
            )
        }
    }

    override suspend fun getString(key: String): String? = withContext(coroutineDispatcher) {
        try {
            // withLock returns the value read, or null when the key is absent. A key holding a
            // non-string value makes getString throw, and that exception is wrapped below.
            return@withContext mutex.withLock {
                preferences.getString(key, null)
            }
        } catch (e: Exception) {
            throw InsecureStorageOperationException(
                String.format(
                    DataStoreExceptionConstants.GENERIC_ERROR_MESSAGE,
                    "getString",
                    key
                ), e
            )
        }
    }

    override suspend fun saveString(key: String, value: String?) = withContext(coroutineDispatcher) {
        try {
            mutex.withLock {
                // SharedPreferences treats a null value as removing the key, so saveString(key,
                // null) behaves like deleteItem.
                val success = preferences.edit().putString(key, value).commit()

                if (!success) {
                    throw InsecureStorageCommitTransactionException(
                        String.format(
                            DataStoreExceptionConstants.COMMIT_TRANSACTION_ERROR_MESSAGE,
                            "saveString",
                            key
                        )
                    )
                }
            }
        } catch (ce: InsecureStorageCommitTransactionException) {
            throw ce
        } catch (e: Exception) {
            throw InsecureStorageOperationException(
                String.format(
                    DataStoreExceptionConstants.GENERIC_ERROR_MESSAGE,
                    "saveString",
                    key
                ), e
            )
        }
    }

    override suspend fun clear() = withContext(coroutineDispatcher) {
        try {
            mutex.withLock {
                // This removes every key in this preferences file, not just one.
                val success = preferences.edit().clear().commit()

                if (!success) {
                    throw InsecureStorageCommitTransactionException(
                        String.format(
                            DataStoreExceptionConstants.COMMIT_TRANSACTION_ERROR_MESSAGE,
                            "clear",
                            ""
                        )
                    )
                }
            }
        } catch (ce: InsecureStorageCommitTransactionException) {
            throw ce
        } catch (e: Exception) {
            throw InsecureStorageOperationException(
                String.format(
                    DataStoreExceptionConstants.GENERIC_ERROR_MESSAGE,
                    "clear",
                    ""
                ), e
            )
        }
    }
}
