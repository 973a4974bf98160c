/*
 * Produces a SecureStorage from a VaultFactory taken from its provider, via
 * SecureStorageModule.provideSecureStorage. get() resolves the provider and forwards to the static
 * method, which also serves callers that already hold a VaultFactory.
 */
package bupa.mobile.framework.storage.di;

import bupa.mobile.framework.storage.secureStorage.SecureStorage;
import bupa.mobile.framework.storage.secureStorage.VaultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureStorageModule_ProvideSecureStorageFactory implements Factory<SecureStorage> {
  private final SecureStorageModule module;

  private final Provider<VaultFactory> vaultFactoryProvider;

  public SecureStorageModule_ProvideSecureStorageFactory(SecureStorageModule module,
      Provider<VaultFactory> vaultFactoryProvider) {
    this.module = module;
    this.vaultFactoryProvider = vaultFactoryProvider;
  }

  @Override
  public SecureStorage get() {
    // Each call resolves the provider and calls the module again. The component's DoubleCheck
    // wrapper supplies the single-instance behaviour.
    return provideSecureStorage(module, vaultFactoryProvider.get());
  }

  public static SecureStorageModule_ProvideSecureStorageFactory create(SecureStorageModule module,
      Provider<VaultFactory> vaultFactoryProvider) {
    return new SecureStorageModule_ProvideSecureStorageFactory(module, vaultFactoryProvider);
  }

  public static SecureStorage provideSecureStorage(SecureStorageModule instance,
      VaultFactory vaultFactory) {
    // A null from the module raises NullPointerException here rather than later, at the point of
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideSecureStorage(vaultFactory));
  }
}
