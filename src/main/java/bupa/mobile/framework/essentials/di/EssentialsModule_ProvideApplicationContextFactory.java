/*
 * Supplies the application Context by delegating both get() and the static
 * provideApplicationContext() to the module's provideApplicationContext(). The factory caches
 * nothing itself; the essentials component wraps it in DoubleCheck to keep one instance.
 */
package bupa.mobile.framework.essentials.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EssentialsModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final EssentialsModule module;

  public EssentialsModule_ProvideApplicationContextFactory(EssentialsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static EssentialsModule_ProvideApplicationContextFactory create(
      EssentialsModule module) {
    return new EssentialsModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(EssentialsModule instance) {
    // Throws a NullPointerException if the module returns null, so consumers never receive a null
    // Context.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
