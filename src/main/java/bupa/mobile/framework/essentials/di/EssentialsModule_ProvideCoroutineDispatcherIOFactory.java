/*
 * Supplies the IO CoroutineDispatcher by delegating to the module's
 * provideCoroutineDispatcherIO(). The essentials component calls the static method directly rather
 * than using a factory instance. Neither path caches the result, so the module is asked for a
 * dispatcher on every request.
 */
package bupa.mobile.framework.essentials.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EssentialsModule_ProvideCoroutineDispatcherIOFactory implements Factory<CoroutineDispatcher> {
  private final EssentialsModule module;

  public EssentialsModule_ProvideCoroutineDispatcherIOFactory(EssentialsModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineDispatcherIO(module);
  }

  public static EssentialsModule_ProvideCoroutineDispatcherIOFactory create(
      EssentialsModule module) {
    return new EssentialsModule_ProvideCoroutineDispatcherIOFactory(module);
  }

  public static CoroutineDispatcher provideCoroutineDispatcherIO(EssentialsModule instance) {
    // Throws a NullPointerException if the module returns null instead of a dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatcherIO());
  }
}
