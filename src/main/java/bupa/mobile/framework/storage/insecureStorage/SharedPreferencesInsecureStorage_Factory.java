/*
 * Supplies SharedPreferencesInsecureStorage objects to dependency injection by resolving a Context
 * and a CoroutineDispatcher from their providers and passing both to the constructor. The static
 * create method builds the factory from the two providers, and newInstance builds the storage from
 * values that are already resolved, so get and outside callers share one construction path.
 */
package bupa.mobile.framework.storage.insecureStorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedPreferencesInsecureStorage_Factory implements Factory<SharedPreferencesInsecureStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    public SharedPreferencesInsecureStorage_Factory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    /**
     * Each call resolves both providers again and returns a new instance, because nothing is
     * cached here; any scoping has to come from the providers themselves.
     */
    public SharedPreferencesInsecureStorage get() {
        return newInstance(this.contextProvider.get(), this.coroutineDispatcherProvider.get());
    }

    public static SharedPreferencesInsecureStorage_Factory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        return new SharedPreferencesInsecureStorage_Factory(contextProvider, coroutineDispatcherProvider);
    }

    public static SharedPreferencesInsecureStorage newInstance(Context context, CoroutineDispatcher coroutineDispatcher) {
        return new SharedPreferencesInsecureStorage(context, coroutineDispatcher);
    }
}
