/*
 * Builds AppLifetimeKeystoreSecureStorage objects for dependency injection. On every get call it
 * resolves a VaultFactory from its provider and hands it to the constructor through newInstance,
 * while create wraps a provider in a new factory.
 */
package bupa.mobile.framework.storage.secureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifetimeKeystoreSecureStorage_Factory implements Factory<AppLifetimeKeystoreSecureStorage> {
    private final Provider<VaultFactory> vaultFactoryProvider;

    public AppLifetimeKeystoreSecureStorage_Factory(Provider<VaultFactory> vaultFactoryProvider) {
        this.vaultFactoryProvider = vaultFactoryProvider;
    }

    public AppLifetimeKeystoreSecureStorage get() {
        // Every call makes a new storage object with a freshly resolved VaultFactory, because this
        // factory holds no instance of its own.
        return newInstance(this.vaultFactoryProvider.get());
    }

    public static AppLifetimeKeystoreSecureStorage_Factory create(Provider<VaultFactory> vaultFactoryProvider) {
        return new AppLifetimeKeystoreSecureStorage_Factory(vaultFactoryProvider);
    }

    public static AppLifetimeKeystoreSecureStorage newInstance(VaultFactory vaultFactory) {
        return new AppLifetimeKeystoreSecureStorage(vaultFactory);
    }
}
