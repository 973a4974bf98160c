/*
 * Adapts CrashReportingModule.provideCrashLoggerServiceProvider to a Factory. The factory holds
 * the module and five providers; get() resolves the Application and IO dispatcher at once, wraps
 * the crash logger and the two secure storages in Lazy values, and passes all of them to the
 * module, which returns the CrashLoggerService. A null result from the module fails the call.
 */
package bupa.mobile.framework.diagnostics.di;

import android.app.Application;

import bupa.mobile.framework.diagnostics.crashReporting.CrashLogger;
import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService;
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage;
import bupa.mobile.framework.storage.secureStorage.SecureStorage;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CrashReportingModule_ProvideCrashLoggerServiceProviderFactory implements Factory<CrashLoggerService> {
  private final CrashReportingModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Named for the lazy wrapping applied in get(), not for the provider itself, which may be plain
   * or caching.
   */
  private final Provider<CrashLogger> appCenterCrashLoggerLazyProvider;

  private final Provider<SecureStorage> secureStorageLazyProvider;

  private final Provider<AppLifetimeSharedSecureStorage> appLifetimeSharedSecureStorageLazyProvider;

  /**
   * Fetched without Lazy, so the dispatcher must be available from its source whenever get() runs.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherIOProvider;

  public CrashReportingModule_ProvideCrashLoggerServiceProviderFactory(
      CrashReportingModule module, Provider<Application> applicationProvider,
      Provider<CrashLogger> appCenterCrashLoggerLazyProvider,
      Provider<SecureStorage> secureStorageLazyProvider,
      Provider<AppLifetimeSharedSecureStorage> appLifetimeSharedSecureStorageLazyProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherIOProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appCenterCrashLoggerLazyProvider = appCenterCrashLoggerLazyProvider;
    this.secureStorageLazyProvider = secureStorageLazyProvider;
    this.appLifetimeSharedSecureStorageLazyProvider = appLifetimeSharedSecureStorageLazyProvider;
    this.coroutineDispatcherIOProvider = coroutineDispatcherIOProvider;
  }

  @Override
  public CrashLoggerService get() {
    // New Lazy wrappers are made per call, so without the DoubleCheck.provider wrapper applied in
    // DaggerDiagnosticsComponent, each call would build a service whose lazy dependencies are
    // resolved independently.
    return provideCrashLoggerServiceProvider(module, applicationProvider.get(), DoubleCheck.lazy(appCenterCrashLoggerLazyProvider), DoubleCheck.lazy(secureStorageLazyProvider), DoubleCheck.lazy(appLifetimeSharedSecureStorageLazyProvider), coroutineDispatcherIOProvider.get());
  }

  public static CrashReportingModule_ProvideCrashLoggerServiceProviderFactory create(
      CrashReportingModule module, Provider<Application> applicationProvider,
      Provider<CrashLogger> appCenterCrashLoggerLazyProvider,
      Provider<SecureStorage> secureStorageLazyProvider,
      Provider<AppLifetimeSharedSecureStorage> appLifetimeSharedSecureStorageLazyProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherIOProvider) {
    return new CrashReportingModule_ProvideCrashLoggerServiceProviderFactory(module, applicationProvider, appCenterCrashLoggerLazyProvider, secureStorageLazyProvider, appLifetimeSharedSecureStorageLazyProvider, coroutineDispatcherIOProvider);
  }

  /**
   * Static form usable with values already resolved; get() is just this call with the stored
   * providers either unwrapped or wrapped as Lazy.
   */
  public static CrashLoggerService provideCrashLoggerServiceProvider(CrashReportingModule instance,
      Application application, Lazy<CrashLogger> appCenterCrashLoggerLazy,
      Lazy<SecureStorage> secureStorageLazy,
      Lazy<AppLifetimeSharedSecureStorage> appLifetimeSharedSecureStorageLazy,
      CoroutineDispatcher coroutineDispatcherIO) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashLoggerServiceProvider(application, appCenterCrashLoggerLazy, secureStorageLazy, appLifetimeSharedSecureStorageLazy, coroutineDispatcherIO));
  }
}
