/*
 * Builds AppLifetimeSharedKeystoreSecureStorage objects for dependency injection. Each get call
 * resolves a VaultFactory from the single provider passed to create or the constructor, then
 * constructs the storage through newInstance, which callers can also use directly with a
 * VaultFactory they already hold.
 */
package bupa.mobile.framework.storage.secureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifetimeSharedKeystoreSecureStorage_Factory implements Factory<AppLifetimeSharedKeystoreSecureStorage> {
    private final Provider<VaultFactory> vaultFactoryProvider;

    public AppLifetimeSharedKeystoreSecureStorage_Factory(Provider<VaultFactory> vaultFactoryProvider) {
        this.vaultFactoryProvider = vaultFactoryProvider;
    }

    public AppLifetimeSharedKeystoreSecureStorage get() {
        // No instance is kept here, so two get calls give two separate storage objects.
        return newInstance(this.vaultFactoryProvider.get());
    }

    public static AppLifetimeSharedKeystoreSecureStorage_Factory create(Provider<VaultFactory> vaultFactoryProvider) {
        return new AppLifetimeSharedKeystoreSecureStorage_Factory(vaultFactoryProvider);
    }

    public static AppLifetimeSharedKeystoreSecureStorage newInstance(VaultFactory vaultFactory) {
        return new AppLifetimeSharedKeystoreSecureStorage(vaultFactory);
    }
}
