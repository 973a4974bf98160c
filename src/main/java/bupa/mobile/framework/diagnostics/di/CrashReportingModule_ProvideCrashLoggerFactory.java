/*
 * Adapts CrashReportingModule.provideCrashLogger to a Factory with no dependencies; get() calls
 * the module each time, and the result is cached only if a caller wraps this factory, as
 * DaggerDiagnosticsComponent does.
 */
package bupa.mobile.framework.diagnostics.di;

import bupa.mobile.framework.diagnostics.crashReporting.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashReportingModule_ProvideCrashLoggerFactory implements Factory<CrashLogger> {
  private final CrashReportingModule module;

  public CrashReportingModule_ProvideCrashLoggerFactory(CrashReportingModule module) {
    this.module = module;
  }

  @Override
  public CrashLogger get() {
    return provideCrashLogger(module);
  }

  public static CrashReportingModule_ProvideCrashLoggerFactory create(CrashReportingModule module) {
    return new CrashReportingModule_ProvideCrashLoggerFactory(module);
  }

  public static CrashLogger provideCrashLogger(CrashReportingModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashLogger());
  }
}
