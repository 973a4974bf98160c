/*
 * Builds DefaultAppMessenger instances for injection. Each get() wraps the stored logger provider
 * in a fresh Dagger Lazy and constructs a new messenger, so no messenger is shared by this
 * factory.
 */
package bupa.mobile.framework.messagebus;

import bupa.mobile.framework.diagnostics.logging.Logger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultAppMessenger_Factory implements Factory<DefaultAppMessenger> {
  private final Provider<Logger> loggerProvider;

  public DefaultAppMessenger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultAppMessenger get() {
    // The Lazy resolves the logger only when the messenger first asks for it, and then reuses that
    // same logger.
    return newInstance(DoubleCheck.lazy(loggerProvider));
  }

  public static DefaultAppMessenger_Factory create(Provider<Logger> loggerProvider) {
    return new DefaultAppMessenger_Factory(loggerProvider);
  }

  public static DefaultAppMessenger newInstance(Lazy<Logger> logger) {
    return new DefaultAppMessenger(logger);
  }
}
