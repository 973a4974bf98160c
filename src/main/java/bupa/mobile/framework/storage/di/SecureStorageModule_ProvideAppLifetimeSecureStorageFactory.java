/*
 * Produces an AppLifetimeSecureStorage by taking a VaultFactory from its provider and handing it
 * to SecureStorageModule.provideAppLifetimeSecureStorage. get() resolves the provider and forwards
 * to the static method, which also accepts a VaultFactory supplied directly.
 */
package bupa.mobile.framework.storage.di;

import bupa.mobile.framework.storage.secureStorage.AppLifetimeSecureStorage;
import bupa.mobile.framework.storage.secureStorage.VaultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureStorageModule_ProvideAppLifetimeSecureStorageFactory implements Factory<AppLifetimeSecureStorage> {
  private final SecureStorageModule module;

  private final Provider<VaultFactory> vaultFactoryProvider;

  public SecureStorageModule_ProvideAppLifetimeSecureStorageFactory(SecureStorageModule module,
      Provider<VaultFactory> vaultFactoryProvider) {
    this.module = module;
    this.vaultFactoryProvider = vaultFactoryProvider;
  }

  @Override
  public AppLifetimeSecureStorage get() {
    // Each get() fetches a VaultFactory and calls the module anew. Because the component's vault
    // provider is not memoized, the module is called for the VaultFactory each time as well.
    return provideAppLifetimeSecureStorage(module, vaultFactoryProvider.get());
  }

  public static SecureStorageModule_ProvideAppLifetimeSecureStorageFactory create(
      SecureStorageModule module, Provider<VaultFactory> vaultFactoryProvider) {
    return new SecureStorageModule_ProvideAppLifetimeSecureStorageFactory(module, vaultFactoryProvider);
  }

  public static AppLifetimeSecureStorage provideAppLifetimeSecureStorage(SecureStorageModule instance,
      VaultFactory vaultFactory) {
    // A null from the module throws NullPointerException instead of being handed back to the
    // component.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifetimeSecureStorage(vaultFactory));
  }
}
