/*
 * Assembles the essentials dependency graph from an EssentialsModule. The Builder requires the
 * module, and build() creates EssentialsComponentImpl, which wraps the module's context,
 * Application and EssentialsApplication factories in memoizing providers. essentialsSubComponent()
 * returns a builder whose sub-components read those same providers, so every sub-component of one
 * component sees the same three instances. The IO dispatcher is handled differently: it is not
 * memoized and is requested from the module on each call.
 */
package bupa.mobile.framework.essentials.di;

import android.app.Application;
import android.content.Context;

import bupa.mobile.framework.essentials.EssentialsApplication;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEssentialsComponent {
  private DaggerEssentialsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private EssentialsModule essentialsModule;

    private Builder() {
    }

    public Builder essentialsModule(EssentialsModule essentialsModule) {
      // Rejects a null module right away with a NullPointerException rather than leaving the
      // failure to build().
      this.essentialsModule = Preconditions.checkNotNull(essentialsModule);
      return this;
    }

    public EssentialsComponent build() {
      // Throws an IllegalStateException if essentialsModule() was never called, because no default
      // module is created here.
      Preconditions.checkBuilderRequirement(essentialsModule, EssentialsModule.class);
      return new EssentialsComponentImpl(essentialsModule);
    }
  }

  private static final class EssentialsComponentImpl implements EssentialsComponent {
    private final EssentialsModule essentialsModule;

    private final EssentialsComponentImpl essentialsComponentImpl = this;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<EssentialsApplication> provideEssentialsApplicationProvider;

    private EssentialsComponentImpl(EssentialsModule essentialsModule) {
      this.essentialsModule = essentialsModule;
      initialize(essentialsModule);

    }

    private void initialize(final EssentialsModule essentialsModule) {
      // DoubleCheck.provider keeps the first value it gets, so each of these three provide methods
      // runs at most once per component, even when called from several threads.
      this.provideApplicationContextProvider = DoubleCheck.provider(EssentialsModule_ProvideApplicationContextFactory.create(essentialsModule));
      this.provideApplicationProvider = DoubleCheck.provider(EssentialsModule_ProvideApplicationFactory.create(essentialsModule));
      this.provideEssentialsApplicationProvider = DoubleCheck.provider(EssentialsModule_ProvideEssentialsApplicationFactory.create(essentialsModule));

    }

    @Override
    public EssentialsSubComponent.Builder essentialsSubComponent() {
      // Passes the component itself, so the sub-component reads the component's cached providers
      // instead of building new ones.
      return new EssentialsSubComponentBuilder(essentialsComponentImpl);
    }
  }

  private static final class EssentialsSubComponentBuilder implements EssentialsSubComponent.Builder {
    private final EssentialsComponentImpl essentialsComponentImpl;

    private EssentialsSubComponentBuilder(EssentialsComponentImpl essentialsComponentImpl) {
      this.essentialsComponentImpl = essentialsComponentImpl;
    }

    @Override
    public EssentialsSubComponent build() {
      return new EssentialsSubComponentImpl(essentialsComponentImpl);
    }
  }

  private static final class EssentialsSubComponentImpl implements EssentialsSubComponent {
    private final EssentialsComponentImpl essentialsComponentImpl;

    private final EssentialsSubComponentImpl essentialsSubComponentImpl = this;

    private EssentialsSubComponentImpl(EssentialsComponentImpl essentialsComponentImpl) {
      this.essentialsComponentImpl = essentialsComponentImpl;
    }

    @Override
    public Context applicationContext() {
      return essentialsComponentImpl.provideApplicationContextProvider.get();
    }

    @Override
    public Application application() {
      return essentialsComponentImpl.provideApplicationProvider.get();
    }

    @Override
    public CoroutineDispatcher coroutineDispatcherIO() {
      // Goes straight to the module with no caching, so the module's
      // provideCoroutineDispatcherIO() runs again on every call to this method.
      return EssentialsModule_ProvideCoroutineDispatcherIOFactory.provideCoroutineDispatcherIO(essentialsComponentImpl.essentialsModule);
    }

    @Override
    public EssentialsApplication essentialsApplication() {
      return essentialsComponentImpl.provideEssentialsApplicationProvider.get();
    }
  }
}
