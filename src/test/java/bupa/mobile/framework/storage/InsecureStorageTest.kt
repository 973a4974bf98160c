/*
 * Covers the insecure key-value storage from the storage sub-component, read back through typed
 * getters and inspected directly as the mybupa.shared.preferences SharedPreferences file. Suspend
 * methods run under runBlocking, while the deprecated Wrapper variants are called as plain
 * blocking calls against the same store. Member-scoped values are stored under a key built from
 * membership number, suffix and the given key. The tests also pin down what happens when a member
 * part is missing, when stored text can't be parsed, and when a read fails.
 */
package bupa.mobile.framework.storage

import android.content.Context
import bupa.mobile.framework.Components
import bupa.mobile.framework.storage.common.MembershipIdentifier
import bupa.mobile.framework.storage.exceptions.InsecureStorageOperationException
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsecureStorageTest {
    private val components = Components()
    private val storage = components.storage.getInsecureStorage()

    /**
     * Minimal MembershipIdentifier; either field may be null, which the member tests rely on.
     */
    class Member(override val membershipNumber: Long?, override val suffix: Int?) : MembershipIdentifier

    @Test
    fun savesReadsDeletesAndClearsValues() = runBlocking {
        val member = Member(123, 1)
        val date = Date(1_700_000_000_123)
        storage.saveString("name", "Ann")
        storage.saveInt("count", 42)
        storage.saveBool("flag", true)
        storage.saveDateTime("when", date)
        storage.saveString("token", "member-token", member)

        assertEquals("Ann", storage.getString("name"))
        assertEquals(42, storage.getInt("count"))
        assertEquals(true, storage.getBool("flag"))
        assertEquals(date, storage.getDateTime("when"))
        assertEquals("member-token", storage.getString("token", member))
        // The member-scoped key is stored as number.suffix.key, so 123, 1 and token become
        // 123.1.token, which a plain read without a member also finds.
        assertEquals("member-token", storage.getString("123.1.token"))
        // The same number with a different suffix maps to a different key, so nothing is found.
        assertNull(storage.getString("token", Member(123, 2)))

        storage.deleteItem("token", member)
        assertNull(storage.getString("token", member))
        // clear removes values saved without a member as well.
        storage.clear()
        assertNull(storage.getString("name"))
    }

    @Suppress("DEPRECATION")
    @Test
    fun blockingWrappersReadAndWriteTheSameStore() {
        val member = Member(7, 0)
        storage.saveStringWrapper("greeting", "hi", member)
        storage.saveIntWrapper("count", 3)
        storage.saveDateTimeWrapper("when", Date(5_000))

        assertEquals("hi", storage.getStringWrapper("greeting", member))
        assertEquals(3, storage.getIntWrapper("count"))
        assertEquals(Date(5_000), storage.getDateTimeWrapper("when"))
        storage.deleteItemWrapper("greeting", member)
        assertNull(storage.getStringWrapper("greeting", member))
        storage.clearWrapper()
        assertNull(storage.getIntWrapper("count"))
    }

    @Test
    fun memberValuesNeedBothNumberAndSuffix() = runBlocking {
        // A member missing its suffix, or a null member, makes the save write nothing, so the
        // preferences file stays empty.
        storage.saveString("token", "lost", Member(123, null))
        storage.saveString("token", "lost", null)

        assertNull(storage.getString("token", Member(123, null)))
        assertEquals(emptyMap<String, Any>(), preferences().all)
    }

    @Test
    fun typedReadsGiveNullForTextTheyCannotParse() = runBlocking {
        // Every value here is saved as text; the typed getters parse it on read.
        storage.saveString("bool", "TRUE")
        storage.saveString("yes", "yes")
        storage.saveString("big", "3000000000")
        storage.saveString("date", "yesterday")

        // TRUE parses regardless of case, yes is not a boolean, 3000000000 is above Int.MAX_VALUE
        // (2147483647), and yesterday is no date, so the last three read as null.
        assertEquals(true, storage.getBool("bool"))
        assertNull(storage.getBool("yes"))
        assertNull(storage.getInt("big"))
        assertNull(storage.getDateTime("date"))
    }

    @Test
    fun aFailedReadIsReportedWithItsOperationAndKey() {
        // An Int written straight into the file makes the String read fail, and the failure comes
        // back wrapped with the operation name and key in its message.
        preferences().edit().putInt("number", 1).commit()

        val error = assertThrows(InsecureStorageOperationException::class.java) {
            runBlocking { storage.getString("number") }
        }
        assertEquals("Exception occurred while trying to getString with key: number", error.message)
    }

    private fun preferences() =
        components.application.getSharedPreferences("mybupa.shared.preferences", Context.MODE_PRIVATE)
}
