/*
 * Declares a storage contract in which every operation is addressed by a String key. There are
 * paired save and get methods for String, Date, Int and Boolean values, and each type is offered
 * both with and without a MembershipIdentifier. Delete methods work on one key, and clearWrapper
 * takes no key at all. The interface fixes only signatures, and implementations supply the
 * behaviour. Every method carries @Throws(InterruptedException::class) and @Deprecated, so callers
 * must be ready for that exception and will see a deprecation warning at each use.
 */
package bupa.mobile.framework.storage.sdkWrapper

import bupa.mobile.framework.storage.common.MembershipIdentifier
import java.util.Date

interface DataStoreWrapper {

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun saveStringWrapper(
        key: String,
        value: String?,
        identifier: MembershipIdentifier?
    )

    /**
     * Both string overloads accept a null value.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun saveStringWrapper(key: String, value: String?)

    /**
     * The identifier is nullable, so callers may pass null explicitly. What that selects, compared
     * with the one-argument overload, is left to the implementation.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun getStringWrapper(
        key: String,
        identifier: MembershipIdentifier?
    ): String?

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun getStringWrapper(key: String): String?

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun saveDateTimeWrapper(
        key: String,
        value: Date?,
        identifier: MembershipIdentifier?
    )

    /**
     * As with strings, both overloads accept a null Date.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun saveDateTimeWrapper(key: String, value: Date?)

    /**
     * Like the overload without an identifier, this returns null for a missing value.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun getDateTimeWrapper(
        key: String,
        identifier: MembershipIdentifier?
    ): Date?

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun getDateTimeWrapper(key: String): Date?

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun saveIntWrapper(
        key: String,
        value: Int?,
        identifier: MembershipIdentifier?
    )

    /**
     * Int? compiles to a boxed java.lang.Integer on the JVM, which is how a null value can be
     * passed through to the store.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun saveIntWrapper(key: String, value: Int?)

    /**
     * Because the return type is nullable, the signature keeps null distinct from a stored 0.
     * Callers should not treat the two alike.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun getIntWrapper(
        key: String,
        identifier: MembershipIdentifier?
    ): Int?

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun getIntWrapper(key: String): Int?

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun saveBoolWrapper(
        key: String,
        value: Boolean?,
        identifier: MembershipIdentifier?
    )

    /**
     * Boolean? likewise becomes a boxed java.lang.Boolean, which gives three states: true, false
     * and null.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun saveBoolWrapper(key: String, value: Boolean?)

    /**
     * A null result here is separate from false, so defaulting it to false is the caller's choice.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun getBoolWrapper(
        key: String,
        identifier: MembershipIdentifier?
    ): Boolean?

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun getBoolWrapper(key: String): Boolean?

    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun clearWrapper()

    /**
     * Both delete overloads return Unit, so the signature tells a caller nothing about whether the
     * key existed.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun deleteItemWrapper(
        key: String,
        identifier: MembershipIdentifier?
    )

    /**
     * This pairs with the identifier overload above in the same way each one-argument save and get
     * pairs with its own identifier overload.
     */
    @Throws(InterruptedException::class)
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    fun deleteItemWrapper(key: String)
}
