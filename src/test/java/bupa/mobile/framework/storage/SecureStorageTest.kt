/*
 * Covers the three encrypted stores the storage sub-component exposes, each backed by its own
 * SharedPreferences file. Values are saved through the suspend API and read back through each
 * store. The raw files are checked to show they never hold the plaintext. Delete and clear on one
 * store are shown to leave the others alone. A value written unencrypted straight into the secure
 * store's file is then read to show failures surface as SecureStorageOperationException, naming
 * the operation and key.
 */
package bupa.mobile.framework.storage

import android.content.Context
import bupa.mobile.framework.Components
import bupa.mobile.framework.storage.exceptions.SecureStorageOperationException
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecureStorageTest {
    private val components = Components()
    private val secure = components.storage.getSecureStorage()
    private val appLifetime = components.storage.getAppLifetimeSecureStorage()
    private val shared = components.storage.getAppLifetimeSharedSecureStorage()

    @Test
    fun eachStorageKeepsItsOwnEncryptedValues() = runBlocking {
        val member = InsecureStorageTest.Member(9, 1)
        // The same key gets a different value in each store, so reading back three different
        // values proves they keep separate entries.
        secure.saveString("session", "secure-session")
        appLifetime.saveString("session", "lifetime-session")
        shared.saveString("session", "shared-session")
        secure.saveInt("count", 2, member)
        appLifetime.saveBool("flag", false)
        shared.saveDateTime("when", Date(1_000))

        assertEquals("secure-session", secure.getString("session"))
        assertEquals("lifetime-session", appLifetime.getString("session"))
        assertEquals("shared-session", shared.getString("session"))
        assertEquals(2, secure.getInt("count", member))
        assertEquals(false, appLifetime.getBool("flag"))
        assertEquals(Date(1_000), shared.getDateTime("when"))
        // All three plaintext session values contain the word session, so finding it in no stored
        // value shows values are not kept as plain text.
        for (file in listOf("mybupa.store", "mybupa.applifetime.store", "mybupa.applifetime.shared.store")) {
            val stored = preferences(file).all.values.joinToString()
            assertFalse(stored, stored.contains("session"))
        }

        // Deleting from the secure store leaves the same key in the app-lifetime store untouched.
        secure.deleteItem("session")
        assertNull(secure.getString("session"))
        assertEquals("lifetime-session", appLifetime.getString("session"))
        // Clearing the app-lifetime store removes its values but not those of the shared store.
        appLifetime.clear()
        assertNull(appLifetime.getBool("flag"))
        assertEquals("shared-session", shared.getString("session"))
    }

    @Suppress("DEPRECATION")
    @Test
    fun blockingWrappersReadAndWriteTheVault() {
        // The blocking wrappers go through the same encrypted store as the suspend calls.
        shared.saveStringWrapper("hash", "abc")
        assertEquals("abc", shared.getStringWrapper("hash"))
        shared.clearWrapper()
        assertNull(shared.getStringWrapper("hash"))
    }

    @Test
    fun anUnreadableValueIsReportedWithItsOperationAndKey() {
        // Plain text written under the key in the secure store's file makes the decrypting read
        // fail.
        preferences("mybupa.store").edit().putString("session", "not encrypted").commit()

        val error = assertThrows(SecureStorageOperationException::class.java) {
            runBlocking { secure.getString("session") }
        }
        assertEquals("Exception occurred while trying to getString with key: session", error.message)
    }

    private fun preferences(file: String) =
        components.application.getSharedPreferences(file, Context.MODE_PRIVATE)
}
