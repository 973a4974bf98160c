/*
 * Produces an AppLifetimeSharedSecureStorage by taking a VaultFactory from its provider and
 * passing it to SecureStorageModule.provideAppLifetimeSharedSecureStorage. get() resolves the
 * provider on each call and forwards to the static method, which callers holding a VaultFactory
 * can use directly.
 */
package bupa.mobile.framework.storage.di;

import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage;
import bupa.mobile.framework.storage.secureStorage.VaultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureStorageModule_ProvideAppLifetimeSharedSecureStorageFactory implements Factory<AppLifetimeSharedSecureStorage> {
  private final SecureStorageModule module;

  private final Provider<VaultFactory> vaultFactoryProvider;

  public SecureStorageModule_ProvideAppLifetimeSharedSecureStorageFactory(SecureStorageModule module,
      Provider<VaultFactory> vaultFactoryProvider) {
    this.module = module;
    this.vaultFactoryProvider = vaultFactoryProvider;
  }

  @Override
  public AppLifetimeSharedSecureStorage get() {
    // No memoization here. Repeated get() calls reach the module again, and the component relies
    // on its DoubleCheck wrapper to keep a single instance.
    return provideAppLifetimeSharedSecureStorage(module, vaultFactoryProvider.get());
  }

  public static SecureStorageModule_ProvideAppLifetimeSharedSecureStorageFactory create(
      SecureStorageModule module, Provider<VaultFactory> vaultFactoryProvider) {
    return new SecureStorageModule_ProvideAppLifetimeSharedSecureStorageFactory(module, vaultFactoryProvider);
  }

  public static AppLifetimeSharedSecureStorage provideAppLifetimeSharedSecureStorage(
      SecureStorageModule instance, VaultFactory vaultFactory) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifetimeSharedSecureStorage(vaultFactory));
  }
}
