/*
 * Builds ApplicationLogger instances for dependency injection. create() stores a crash-logger
 * provider and a dispatcher provider. get() resolves the dispatcher at once, wraps the
 * crash-logger provider in a Dagger Lazy, and passes both to newInstance(), which calls the
 * constructor. Nothing is cached here, so each get() returns a new logger.
 */
package bupa.mobile.framework.diagnostics.logging;

import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationLogger_Factory implements Factory<ApplicationLogger> {
  private final Provider<CrashLoggerService> crashLoggerServiceProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ApplicationLogger_Factory(Provider<CrashLoggerService> crashLoggerServiceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.crashLoggerServiceProvider = crashLoggerServiceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ApplicationLogger get() {
    // DoubleCheck.lazy defers resolving the crash logger until the logger first calls get() on it,
    // and reuses that one result on later calls.
    return newInstance(DoubleCheck.lazy(crashLoggerServiceProvider), coroutineDispatcherProvider.get());
  }

  public static ApplicationLogger_Factory create(
      Provider<CrashLoggerService> crashLoggerServiceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ApplicationLogger_Factory(crashLoggerServiceProvider, coroutineDispatcherProvider);
  }

  public static ApplicationLogger newInstance(Lazy<CrashLoggerService> crashLoggerService,
      CoroutineDispatcher applicationCoroutineDispatcher) {
    return new ApplicationLogger(crashLoggerService, applicationCoroutineDispatcher);
  }
}
