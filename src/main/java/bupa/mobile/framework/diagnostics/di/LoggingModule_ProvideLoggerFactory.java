/*
 * Adapts LoggingModule.provideLogger to a Factory whose only dependency is the CrashLoggerService
 * provider, handed to the module as a Lazy so the Logger can be made before the service exists.
 */
package bupa.mobile.framework.diagnostics.di;

import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService;
import bupa.mobile.framework.diagnostics.logging.Logger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_ProvideLoggerFactory implements Factory<Logger> {
  private final LoggingModule module;

  private final Provider<CrashLoggerService> crashLoggerServiceLazyProvider;

  public LoggingModule_ProvideLoggerFactory(LoggingModule module,
      Provider<CrashLoggerService> crashLoggerServiceLazyProvider) {
    this.module = module;
    this.crashLoggerServiceLazyProvider = crashLoggerServiceLazyProvider;
  }

  @Override
  public Logger get() {
    // A new Lazy per call; it fetches the service on its first get() and keeps it, so if the
    // provider is caching, every Logger still reaches the same service.
    return provideLogger(module, DoubleCheck.lazy(crashLoggerServiceLazyProvider));
  }

  public static LoggingModule_ProvideLoggerFactory create(LoggingModule module,
      Provider<CrashLoggerService> crashLoggerServiceLazyProvider) {
    return new LoggingModule_ProvideLoggerFactory(module, crashLoggerServiceLazyProvider);
  }

  public static Logger provideLogger(LoggingModule instance,
      Lazy<CrashLoggerService> crashLoggerServiceLazy) {
    // A null Logger from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(crashLoggerServiceLazy));
  }
}
