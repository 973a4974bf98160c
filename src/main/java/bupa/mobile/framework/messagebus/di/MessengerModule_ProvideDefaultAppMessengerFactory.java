/*
 * Supplies the app Messenger by delegating to MessengerModule.provideDefaultAppMessenger(),
 * passing the logger as a Dagger Lazy instead of a resolved instance. get() wraps the stored
 * provider with DoubleCheck.lazy on each call. Each Messenger built here therefore gets its own
 * Lazy, which fetches the logger once, on first use.
 */
package bupa.mobile.framework.messagebus.di;

import bupa.mobile.framework.diagnostics.logging.Logger;
import bupa.mobile.framework.messagebus.Messenger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerModule_ProvideDefaultAppMessengerFactory implements Factory<Messenger> {
  private final MessengerModule module;

  private final Provider<Logger> loggerProvider;

  public MessengerModule_ProvideDefaultAppMessengerFactory(MessengerModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Messenger get() {
    // Wrapping here, not in create(), means the logger provider is not touched until the messenger
    // actually needs logging.
    return provideDefaultAppMessenger(module, DoubleCheck.lazy(loggerProvider));
  }

  public static MessengerModule_ProvideDefaultAppMessengerFactory create(MessengerModule module,
      Provider<Logger> loggerProvider) {
    return new MessengerModule_ProvideDefaultAppMessengerFactory(module, loggerProvider);
  }

  public static Messenger provideDefaultAppMessenger(MessengerModule instance,
      Lazy<Logger> logger) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultAppMessenger(logger));
  }
}
