/*
 * Creates AppCenterCrashLoggerService instances for dependency injection from five providers. The
 * Application and coroutine dispatcher are fetched when get() runs, while the crash logger and
 * both secure storages are wrapped as Lazy values, so the service is built without creating them.
 * create builds the factory; newInstance builds a service straight from resolved values.
 */
package bupa.mobile.framework.diagnostics.crashReporting;

import android.app.Application;

import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage;
import bupa.mobile.framework.storage.secureStorage.SecureStorage;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppCenterCrashLoggerService_Factory implements Factory<AppCenterCrashLoggerService> {
  private final Provider<Application> applicationProvider;

  private final Provider<CrashLogger> appCenterCrashLoggerLazyProvider;

  private final Provider<SecureStorage> secureStorageLazyProvider;

  private final Provider<AppLifetimeSharedSecureStorage> appLifetimeSharedSecureStorageLazyProvider;

  /**
   * Unwrapped, unlike the three Lazy providers above: get() calls it at once.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public AppCenterCrashLoggerService_Factory(Provider<Application> applicationProvider,
      Provider<CrashLogger> appCenterCrashLoggerLazyProvider,
      Provider<SecureStorage> secureStorageLazyProvider,
      Provider<AppLifetimeSharedSecureStorage> appLifetimeSharedSecureStorageLazyProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.appCenterCrashLoggerLazyProvider = appCenterCrashLoggerLazyProvider;
    this.secureStorageLazyProvider = secureStorageLazyProvider;
    this.appLifetimeSharedSecureStorageLazyProvider = appLifetimeSharedSecureStorageLazyProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public AppCenterCrashLoggerService get() {
    // Each get() makes new DoubleCheck.lazy wrappers, so each service's Lazy calls its provider at
    // most once, on its first get(), and returns that value afterwards; two services from two
    // get() calls do not share those Lazy caches.
    return newInstance(applicationProvider.get(), DoubleCheck.lazy(appCenterCrashLoggerLazyProvider), DoubleCheck.lazy(secureStorageLazyProvider), DoubleCheck.lazy(appLifetimeSharedSecureStorageLazyProvider), coroutineDispatcherProvider.get());
  }

  public static AppCenterCrashLoggerService_Factory create(
      Provider<Application> applicationProvider,
      Provider<CrashLogger> appCenterCrashLoggerLazyProvider,
      Provider<SecureStorage> secureStorageLazyProvider,
      Provider<AppLifetimeSharedSecureStorage> appLifetimeSharedSecureStorageLazyProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AppCenterCrashLoggerService_Factory(applicationProvider, appCenterCrashLoggerLazyProvider, secureStorageLazyProvider, appLifetimeSharedSecureStorageLazyProvider, coroutineDispatcherProvider);
  }

  /**
   * Takes already wrapped Lazy values, so a caller holding them bypasses the wrapping done in
   * get().
   */
  public static AppCenterCrashLoggerService newInstance(Application application,
      Lazy<CrashLogger> appCenterCrashLoggerLazy, Lazy<SecureStorage> secureStorageLazy,
      Lazy<AppLifetimeSharedSecureStorage> appLifetimeSharedSecureStorageLazy,
      CoroutineDispatcher coroutineDispatcher) {
    return new AppCenterCrashLoggerService(application, appCenterCrashLoggerLazy, secureStorageLazy, appLifetimeSharedSecureStorageLazy, coroutineDispatcher);
  }
}
