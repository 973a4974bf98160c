/*
 * A contract for suspending key-value storage of strings, ints, booleans and dates. Every type has
 * a pair of save and get methods, and the second method of each pair also takes a nullable
 * MembershipIdentifier. Getters return nullable values. Entries are removed one key at a time
 * through deleteItem, or all together through clear.
 */
package bupa.mobile.framework.storage.common

import java.util.Date

/**
 * Used for storing primitives (data types such as [String], [Integer] and [Boolean] etc)
 */
interface DataStore {

    suspend fun saveString(key: String, value: String?)
    /**
     * The identifier-taking overload is the counterpart of the key-only form above. Callers may
     * pass null for both the identifier and the value.
     */
    suspend fun saveString(key: String, value: String?, identifier: MembershipIdentifier?)

    /**
     * Every save accepts a null value, and every identifier may be null.
     */
    suspend fun saveInt(key: String, value: Int?)
    suspend fun saveInt(key: String, value: Int?, identifier: MembershipIdentifier?)

    suspend fun saveBool(key: String, value: Boolean?)
    suspend fun saveBool(key: String, value: Boolean?, identifier: MembershipIdentifier?)

    /**
     * Dates use java.util.Date in both directions, so the save and get types match.
     */
    suspend fun saveDateTime(key: String, value: Date?)
    suspend fun saveDateTime(key: String, value: Date?, identifier: MembershipIdentifier?)

    suspend fun getString(key: String): String?
    suspend fun getString(key: String, identifier: MembershipIdentifier?): String?

    suspend fun getInt(key: String): Int?
    suspend fun getInt(key: String, identifier: MembershipIdentifier?): Int?

    suspend fun getBool(key: String): Boolean?
    suspend fun getBool(key: String, identifier: MembershipIdentifier?): Boolean?

    suspend fun getDateTime(key: String): Date?
    suspend fun getDateTime(key: String, identifier: MembershipIdentifier?): Date?

    suspend fun deleteItem(key: String)
    /**
     * Like the getters, deleteItem has a key-only form and a key-plus-identifier form.
     */
    suspend fun deleteItem(key: String, identifier: MembershipIdentifier?)

    /**
     * Takes neither a key nor an identifier.
     */
    suspend fun clear()
}
