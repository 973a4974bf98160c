/*
 * Supplies the Application by delegating both get() and the static provideApplication() to the
 * module's provideApplication(). Each call reaches the module again; single-instance behaviour
 * comes from the DoubleCheck wrapper in the essentials component.
 */
package bupa.mobile.framework.essentials.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EssentialsModule_ProvideApplicationFactory implements Factory<Application> {
  private final EssentialsModule module;

  public EssentialsModule_ProvideApplicationFactory(EssentialsModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static EssentialsModule_ProvideApplicationFactory create(EssentialsModule module) {
    return new EssentialsModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(EssentialsModule instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
