package bupa.mobile.framework.storage.common

import java.text.ParseException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Abstract string-based DataStore implementation which implements all typed values as string
 * operations. This means that users of this class can employ any string based storage solution and
 * inherit functions for disk-storage of booleans, int's, dates etc.
 */
abstract class AbstractDataStore(
        private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DataStore {

    /**
     * Without a member key nothing is deleted, and the elvis keeps the result Unit instead of
     * Unit?.
     */
    override suspend fun deleteItem(key: String, identifier: MembershipIdentifier?) =
            getMemberKey(key, identifier)?.let { memberKey ->
                deleteItem(memberKey)
            } ?: Unit

    /**
     * Returns null when no member key can be built, the same as a missing value.
     */
    override suspend fun getBool(key: String, identifier: MembershipIdentifier?): Boolean? =
            getMemberKey(key, identifier)?.let { memberKey ->
                getBool(memberKey)
            }

    override suspend fun getDateTime(key: String, identifier: MembershipIdentifier?): Date? =
            getMemberKey(key, identifier)?.let { memberKey ->
                getDateTime(memberKey)
            }

    override suspend fun getInt(key: String, identifier: MembershipIdentifier?): Int? =
            getMemberKey(key, identifier)?.let { memberKey ->
                getInt(memberKey)
            }

    override suspend fun getString(key: String, identifier: MembershipIdentifier?): String? =
            getMemberKey(key, identifier)?.let { memberKey ->
                getString(memberKey)
            }

    /**
     * Typed barrier function that streamlines [getString] to simply return a parsed string, or
     * null via [String.toBooleanStrictOrNull]
     */
    override suspend fun getBool(key: String): Boolean? = withContext(coroutineDispatcher) {
        // Lowercasing lets "TRUE" or "False" parse; any other text, such as "1" or "yes", yields
        // null.
        getString(key)?.toLowerCase(Locale.ROOT)?.toBooleanStrictOrNull()
    }

    /**
     * Typed barrier function that streamlines [getString] to simply return a parsed [DateUtils.simpleDateFormat],
     * if it fails to parse null is returned.
     */
    override suspend fun getDateTime(key: String): Date? = withContext(coroutineDispatcher) {
        getString(key)?.let { dateTime ->
            try {
                DateUtils.simpleDateFormat.parse(dateTime)
            } catch (parseException: ParseException) {
                // An unparseable stored date reads as absent rather than throwing.
                null
            }
        }
    }

    /**
     * Typed barrier function that streamlines [getString] to simply return a parsed integer
     * value.
     *
     */
    override suspend fun getInt(key: String): Int? = withContext(coroutineDispatcher) {
        // Non-numeric text or values outside the Int range, such as "3000000000", yield null.
        getString(key)?.toIntOrNull()
    }

    /**
     * Without a member key the value is silently not saved.
     */
    override suspend fun saveBool(key: String, value: Boolean?, identifier: MembershipIdentifier?) =
            getMemberKey(key, identifier)?.let { memberKey ->
                saveBool(memberKey, value)
            } ?: Unit

    override suspend fun saveDateTime(key: String, value: Date?, identifier: MembershipIdentifier?) =
            getMemberKey(key, identifier)?.let { memberKey ->
                saveDateTime(memberKey, value)
            } ?: Unit

    override suspend fun saveInt(key: String, value: Int?, identifier: MembershipIdentifier?) =
            getMemberKey(key, identifier)?.let { memberKey ->
                saveInt(memberKey, value)
            } ?: Unit

    override suspend fun saveString(key: String, value: String?, identifier: MembershipIdentifier?) =
            getMemberKey(key, identifier)?.let { memberKey ->
                saveString(memberKey, value)
            } ?: Unit

    /**
     * Typed barrier function that streamlines [saveString] to simply save a boolean value.
     */
    override suspend fun saveBool(key: String, value: Boolean?) = withContext(coroutineDispatcher) {
        // A null value is forwarded to saveString as null, not as the text "null".
        saveString(key, value?.toString())
    }

    /**
     * Typed barrier function that streamlines [saveString] to simply save a date value.
     */
    override suspend fun saveDateTime(key: String, value: Date?) = withContext(coroutineDispatcher) {
        // Uses the same formatter that getDateTime parses with, so saved dates read back.
        saveString(key, value?.let { date -> DateUtils.simpleDateFormat.format(date) })
    }

    /**
     * Typed barrier function that streamlines [saveString] to simply save an integer value.
     */
    override suspend fun saveInt(key: String, value: Int?) = withContext(coroutineDispatcher) {
        saveString(key, value?.toString())
    }

    /**
     * Returns null unless the identifier, its membershipNumber and its suffix are all non-null,
     * and callers then skip the store entirely. Example: number "123", suffix "01" and key "token"
     * give "123.01.token".
     */
    private fun getMemberKey(key: String, identifier: MembershipIdentifier?): String? =
            identifier?.membershipNumber?.let { membershipNumber ->
                identifier.suffix?.let { suffix ->
                    "$membershipNumber.${suffix}.$key"
                }
            }

}
