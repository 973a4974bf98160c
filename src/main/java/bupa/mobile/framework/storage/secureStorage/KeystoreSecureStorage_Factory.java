/*
 * Builds KeystoreSecureStorage objects for dependency injection. On each get call it resolves a
 * VaultFactory from its provider and passes it to newInstance, which calls the constructor; create
 * only wraps the provider.
 */
package bupa.mobile.framework.storage.secureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeystoreSecureStorage_Factory implements Factory<KeystoreSecureStorage> {
    private final Provider<VaultFactory> vaultFactoryProvider;

    public KeystoreSecureStorage_Factory(Provider<VaultFactory> vaultFactoryProvider) {
        this.vaultFactoryProvider = vaultFactoryProvider;
    }

    public KeystoreSecureStorage get() {
        return newInstance(this.vaultFactoryProvider.get());
    }

    public static KeystoreSecureStorage_Factory create(Provider<VaultFactory> vaultFactoryProvider) {
        return new KeystoreSecureStorage_Factory(vaultFactoryProvider);
    }

    /**
     * Callers that already hold a VaultFactory can use this to skip the provider.
     */
    public static KeystoreSecureStorage newInstance(VaultFactory vaultFactory) {
        return new KeystoreSecureStorage(vaultFactory);
    }
}
