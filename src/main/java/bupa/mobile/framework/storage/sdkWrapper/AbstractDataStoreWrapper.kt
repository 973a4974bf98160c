/*
 * Turns the data store's typed get, save, clear and delete operations into plain blocking calls.
 * Each method runs the matching AbstractDataStore method inside runBlocking and hands back its
 * result unchanged. The calling thread waits until that coroutine completes, so callers that
 * cannot use coroutines still get finished reads and writes. Every operation except clear has a
 * key-only form and a form that also takes a MembershipIdentifier, which is passed through as
 * given, null included. The constructor passes the dispatcher, Dispatchers.IO unless one is
 * supplied, straight to AbstractDataStore; this class does no dispatching of its own.
 */
package bupa.mobile.framework.storage.sdkWrapper

import bupa.mobile.framework.storage.common.AbstractDataStore
import bupa.mobile.framework.storage.common.MembershipIdentifier
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Abstract class for the implementation of the different data stores.
 * @param coroutineDispatcher Dispatcher which by default (if not set) will be Dispatchers.IO
 */
public abstract class AbstractDataStoreWrapper(coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : AbstractDataStore(coroutineDispatcher), DataStoreWrapper {

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun getStringWrapper(key: String): String? {
        // runBlocking starts a coroutine on the current thread and blocks until getString returns.
        // If the thread is interrupted while waiting, InterruptedException propagates, which the
        // Throws annotation declares for Java-side callers.
        return runBlocking { getString(key) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun getStringWrapper(key: String, identifier: MembershipIdentifier?): String? {
        // The identifier is forwarded untouched, null included; how it scopes the key is decided
        // by AbstractDataStore, not here.
        return runBlocking { getString(key, identifier) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun getIntWrapper(key: String): Int? {
        // The nullable result is whatever getInt produced, with no default substituted, so callers
        // must handle null themselves.
        return runBlocking { getInt(key) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun getIntWrapper(key: String, identifier: MembershipIdentifier?): Int? {
        return runBlocking { getInt(key, identifier) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun getDateTimeWrapper(key: String): Date? {
        // No conversion or time zone handling happens in the wrapper; the Date is returned exactly
        // as getDateTime yields it.
        return runBlocking { getDateTime(key) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun getDateTimeWrapper(key: String, identifier: MembershipIdentifier?): Date? {
        return runBlocking { getDateTime(key, identifier) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun getBoolWrapper(key: String): Boolean? {
        return runBlocking { getBool(key) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun getBoolWrapper(key: String, identifier: MembershipIdentifier?): Boolean? {
        return runBlocking { getBool(key, identifier) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun saveStringWrapper(key: String, value: String?) {
        // Writes block too: this returns only after saveString's coroutine completes, so a read
        // made next on the same thread runs after the save.
        runBlocking { saveString(key, value) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun saveStringWrapper(key: String, value: String?, identifier: MembershipIdentifier?) {
        runBlocking { saveString(key, value, identifier) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun saveIntWrapper(key: String, value: Int?) {
        // A null value is forwarded to saveInt as is, and what storing null means is left to the
        // store.
        runBlocking { saveInt(key, value) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun saveIntWrapper(key: String, value: Int?, identifier: MembershipIdentifier?) {
        runBlocking { saveInt(key, value, identifier) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun saveDateTimeWrapper(key: String, value: Date?) {
        runBlocking { saveDateTime(key, value) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun saveDateTimeWrapper(key: String, value: Date?, identifier: MembershipIdentifier?) {
        // Same blocking pattern as the other identifier overloads, with value and identifier
        // passed in the order saveDateTime expects.
        runBlocking { saveDateTime(key, value, identifier) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun saveBoolWrapper(key: String, value: Boolean?) {
        runBlocking { saveBool(key, value) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun saveBoolWrapper(key: String, value: Boolean?, identifier: MembershipIdentifier?) {
        runBlocking { saveBool(key, value, identifier) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun clearWrapper() {
        // There is no identifier overload for clear, so this single call covers whatever scope
        // AbstractDataStore.clear applies.
        runBlocking { clear() }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun deleteItemWrapper(key: String) {
        // Blocks until deleteItem finishes, so a get issued afterwards on this thread sees the
        // deletion's result.
        runBlocking { deleteItem(key) }
    }

    @Deprecated(message = "Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    override fun deleteItemWrapper(key: String, identifier: MembershipIdentifier?) {
        // The identifier form of delete mirrors the key-only one, and a null identifier is passed
        // through rather than dropped.
        runBlocking { deleteItem(key, identifier) }
    }
}
