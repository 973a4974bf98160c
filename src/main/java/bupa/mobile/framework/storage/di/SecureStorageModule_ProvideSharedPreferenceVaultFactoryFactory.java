/*
 * Produces a VaultFactory by passing the application Context from its provider to
 * SecureStorageModule.provideSharedPreferenceVaultFactory. The component does not memoize this
 * factory, so each secure storage that is first built causes its own call.
 */
package bupa.mobile.framework.storage.di;

import android.content.Context;

import bupa.mobile.framework.storage.secureStorage.VaultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureStorageModule_ProvideSharedPreferenceVaultFactoryFactory implements Factory<VaultFactory> {
  private final SecureStorageModule module;

  private final Provider<Context> applicationContextProvider;

  public SecureStorageModule_ProvideSharedPreferenceVaultFactoryFactory(SecureStorageModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public VaultFactory get() {
    // The Context is resolved on every call, so a null from the EssentialsSubComponent fails here
    // at first use, not when the component is built.
    return provideSharedPreferenceVaultFactory(module, applicationContextProvider.get());
  }

  public static SecureStorageModule_ProvideSharedPreferenceVaultFactoryFactory create(
      SecureStorageModule module, Provider<Context> applicationContextProvider) {
    return new SecureStorageModule_ProvideSharedPreferenceVaultFactoryFactory(module, applicationContextProvider);
  }

  public static VaultFactory provideSharedPreferenceVaultFactory(SecureStorageModule instance,
      Context applicationContext) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // secure storage factories never receive a null VaultFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferenceVaultFactory(applicationContext));
  }
}
