/*
 * Supplies the EssentialsApplication by delegating both get() and the static
 * provideEssentialsApplication() to the module. The factory keeps no instance of its own; the
 * essentials component wraps it in a DoubleCheck provider, so the module method runs once per
 * component.
 */
package bupa.mobile.framework.essentials.di;

import bupa.mobile.framework.essentials.EssentialsApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EssentialsModule_ProvideEssentialsApplicationFactory implements Factory<EssentialsApplication> {
  private final EssentialsModule module;

  public EssentialsModule_ProvideEssentialsApplicationFactory(EssentialsModule module) {
    this.module = module;
  }

  @Override
  public EssentialsApplication get() {
    return provideEssentialsApplication(module);
  }

  public static EssentialsModule_ProvideEssentialsApplicationFactory create(
      EssentialsModule module) {
    return new EssentialsModule_ProvideEssentialsApplicationFactory(module);
  }

  public static EssentialsApplication provideEssentialsApplication(EssentialsModule instance) {
    // Throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEssentialsApplication());
  }
}
