/*
 * Builds an InsecureStorage from an application Context and a CoroutineDispatcher, both resolved
 * from providers and passed to InsecureStorageModule.provideInsecureStorage. get() resolves the
 * two providers on every call and forwards them to the static provideInsecureStorage. Callers that
 * already hold the values can also call provideInsecureStorage directly. A null result from the
 * module is rejected instead of returned.
 */
package bupa.mobile.framework.storage.di;

import android.content.Context;

import bupa.mobile.framework.storage.insecureStorage.InsecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InsecureStorageModule_ProvideInsecureStorageFactory implements Factory<InsecureStorage> {
  private final InsecureStorageModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherIOProvider;

  public InsecureStorageModule_ProvideInsecureStorageFactory(InsecureStorageModule module,
      Provider<Context> applicationContextProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherIOProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.coroutineDispatcherIOProvider = coroutineDispatcherIOProvider;
  }

  @Override
  public InsecureStorage get() {
    // No caching at this level: each get() resolves both providers and calls the module again. The
    // component wraps this factory in DoubleCheck to keep a single instance.
    return provideInsecureStorage(module, applicationContextProvider.get(), coroutineDispatcherIOProvider.get());
  }

  public static InsecureStorageModule_ProvideInsecureStorageFactory create(
      InsecureStorageModule module, Provider<Context> applicationContextProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherIOProvider) {
    return new InsecureStorageModule_ProvideInsecureStorageFactory(module, applicationContextProvider, coroutineDispatcherIOProvider);
  }

  public static InsecureStorage provideInsecureStorage(InsecureStorageModule instance,
      Context applicationContext, CoroutineDispatcher coroutineDispatcherIO) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // InsecureStorage never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideInsecureStorage(applicationContext, coroutineDispatcherIO));
  }
}
