/*
 * Assembles the storage object graph: a Builder collects two optional modules and one required
 * EssentialsSubComponent, and build() wires them into StorageComponentImpl. In initialize, that
 * implementation chains the application Context and IO dispatcher lookups from the
 * EssentialsSubComponent into the module factories. It memoizes the four storage types, so each is
 * built on first request and then reused. Callers reach the storage objects through
 * storageSubComponent().build(). Every subcomponent's getters read the parent component's
 * providers, so all subcomponents from one component see the same instances.
 */
package bupa.mobile.framework.storage.di;

import android.content.Context;

import bupa.mobile.framework.essentials.di.EssentialsSubComponent;
import bupa.mobile.framework.storage.insecureStorage.InsecureStorage;
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSecureStorage;
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage;
import bupa.mobile.framework.storage.secureStorage.SecureStorage;
import bupa.mobile.framework.storage.secureStorage.VaultFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerStorageComponent {
  private DaggerStorageComponent() {}

  /**
   * Returns a new Builder on each call, so settings never carry over from one component to the
   * next.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private InsecureStorageModule insecureStorageModule;

    private SecureStorageModule secureStorageModule;

    private EssentialsSubComponent essentialsSubComponent;

    private Builder() {
    }

    /**
     * A null argument throws at once through checkNotNull; it does not fall back to the default
     * module that build() would create.
     */
    public Builder insecureStorageModule(InsecureStorageModule insecureStorageModule) {
      this.insecureStorageModule = Preconditions.checkNotNull(insecureStorageModule);
      return this;
    }

    public Builder secureStorageModule(SecureStorageModule secureStorageModule) {
      this.secureStorageModule = Preconditions.checkNotNull(secureStorageModule);
      return this;
    }

    /**
     * This dependency has no default, since it supplies the application Context and the IO
     * dispatcher that every storage object needs.
     */
    public Builder essentialsSubComponent(EssentialsSubComponent essentialsSubComponent) {
      this.essentialsSubComponent = Preconditions.checkNotNull(essentialsSubComponent);
      return this;
    }

    /**
     * A module that was never set is replaced by a new default instance, so callers only have to
     * supply essentialsSubComponent. If that is absent, checkBuilderRequirement throws
     * IllegalStateException before any provider is wired.
     */
    public StorageComponent build() {
      if (insecureStorageModule == null) {
        this.insecureStorageModule = new InsecureStorageModule();
      }
      if (secureStorageModule == null) {
        this.secureStorageModule = new SecureStorageModule();
      }
      Preconditions.checkBuilderRequirement(essentialsSubComponent, EssentialsSubComponent.class);
      return new StorageComponentImpl(insecureStorageModule, secureStorageModule, essentialsSubComponent);
    }
  }

  private static final class StorageComponentImpl implements StorageComponent {
    /**
     * Self reference handed to subcomponent builders so that they read this component's providers,
     * not copies of them.
     */
    private final StorageComponentImpl storageComponentImpl = this;

    private Provider<Context> applicationContextProvider;

    private Provider<CoroutineDispatcher> coroutineDispatcherIOProvider;

    private Provider<InsecureStorage> provideInsecureStorageProvider;

    /**
     * Unlike the storage providers, this one is not wrapped in DoubleCheck, so each get() calls
     * the module again. Each of the three secure storages therefore makes its own module call for
     * a VaultFactory when it is first built.
     */
    private Provider<VaultFactory> provideSharedPreferenceVaultFactoryProvider;

    private Provider<SecureStorage> provideSecureStorageProvider;

    private Provider<AppLifetimeSecureStorage> provideAppLifetimeSecureStorageProvider;

    private Provider<AppLifetimeSharedSecureStorage> provideAppLifetimeSharedSecureStorageProvider;

    private StorageComponentImpl(InsecureStorageModule insecureStorageModuleParam,
        SecureStorageModule secureStorageModuleParam,
        EssentialsSubComponent essentialsSubComponentParam) {

      initialize(insecureStorageModuleParam, secureStorageModuleParam, essentialsSubComponentParam);

    }

    /**
     * Order matters here: each create call captures the provider fields as they stand at that
     * moment. If a provider were assigned after a line that passes it, that factory would hold
     * null. For example, the vault factory provider must be set before the three secure storage
     * lines.
     */
    private void initialize(final InsecureStorageModule insecureStorageModuleParam,
        final SecureStorageModule secureStorageModuleParam,
        final EssentialsSubComponent essentialsSubComponentParam) {
      // Both adapters query the EssentialsSubComponent lazily on each get(), so a null from it
      // surfaces only when a storage object is first built.
      this.applicationContextProvider = new ApplicationContextProvider(essentialsSubComponentParam);
      this.coroutineDispatcherIOProvider = new CoroutineDispatcherIOProvider(essentialsSubComponentParam);
      // DoubleCheck makes the first get() build the InsecureStorage and makes later calls, from
      // any thread, return that same instance.
      this.provideInsecureStorageProvider = DoubleCheck.provider(InsecureStorageModule_ProvideInsecureStorageFactory.create(insecureStorageModuleParam, applicationContextProvider, coroutineDispatcherIOProvider));
      this.provideSharedPreferenceVaultFactoryProvider = SecureStorageModule_ProvideSharedPreferenceVaultFactoryFactory.create(secureStorageModuleParam, applicationContextProvider);
      this.provideSecureStorageProvider = DoubleCheck.provider(SecureStorageModule_ProvideSecureStorageFactory.create(secureStorageModuleParam, provideSharedPreferenceVaultFactoryProvider));
      this.provideAppLifetimeSecureStorageProvider = DoubleCheck.provider(SecureStorageModule_ProvideAppLifetimeSecureStorageFactory.create(secureStorageModuleParam, provideSharedPreferenceVaultFactoryProvider));
      this.provideAppLifetimeSharedSecureStorageProvider = DoubleCheck.provider(SecureStorageModule_ProvideAppLifetimeSharedSecureStorageFactory.create(secureStorageModuleParam, provideSharedPreferenceVaultFactoryProvider));
    }

    @Override
    public StorageSubComponent.Builder storageSubComponent() {
      // Each call yields a new builder, but all of them share this component, so the memoized
      // storage objects are common to every subcomponent.
      return new StorageSubComponentBuilder(storageComponentImpl);
    }

    private static final class StorageSubComponentBuilder implements StorageSubComponent.Builder {
      private final StorageComponentImpl storageComponentImpl;

      private StorageSubComponentBuilder(StorageComponentImpl storageComponentImpl) {
        this.storageComponentImpl = storageComponentImpl;
      }

      @Override
      public StorageSubComponent build() {
        return new StorageSubComponentImpl(storageComponentImpl);
      }
    }

    private static final class StorageSubComponentImpl implements StorageSubComponent {
      private final StorageSubComponentImpl storageSubComponentImpl = this;

      private final StorageComponentImpl storageComponentImpl;

      private StorageSubComponentImpl(StorageComponentImpl storageComponentImpl) {
        this.storageComponentImpl = storageComponentImpl;
      }

      @Override
      public InsecureStorage getInsecureStorage() {
        // Delegates to the parent's memoized provider. The first call, from any subcomponent,
        // triggers construction, including the Context and dispatcher lookups.
        return storageComponentImpl.provideInsecureStorageProvider.get();
      }

      @Override
      public SecureStorage getSecureStorage() {
        return storageComponentImpl.provideSecureStorageProvider.get();
      }

      @Override
      public AppLifetimeSecureStorage getAppLifetimeSecureStorage() {
        return storageComponentImpl.provideAppLifetimeSecureStorageProvider.get();
      }

      @Override
      public AppLifetimeSharedSecureStorage getAppLifetimeSharedSecureStorage() {
        return storageComponentImpl.provideAppLifetimeSharedSecureStorageProvider.get();
      }
    }

    /**
     * Adapts EssentialsSubComponent.coroutineDispatcherIO() to a Provider and calls it on every
     * get() without caching the result.
     */
    private static final class CoroutineDispatcherIOProvider implements Provider<CoroutineDispatcher> {
      private final EssentialsSubComponent essentialsSubComponent;

      CoroutineDispatcherIOProvider(EssentialsSubComponent essentialsSubComponent) {
        this.essentialsSubComponent = essentialsSubComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        // checkNotNullFromComponent throws NullPointerException if the EssentialsSubComponent
        // returns null, so the storage factory never receives a null dispatcher.
        return Preconditions.checkNotNullFromComponent(essentialsSubComponent.coroutineDispatcherIO());
      }
    }

    /**
     * Same adapter for applicationContext(), which both the insecure storage factory and the vault
     * factory depend on.
     */
    private static final class ApplicationContextProvider implements Provider<Context> {
      private final EssentialsSubComponent essentialsSubComponent;

      ApplicationContextProvider(EssentialsSubComponent essentialsSubComponent) {
        this.essentialsSubComponent = essentialsSubComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(essentialsSubComponent.applicationContext());
      }
    }
  }
}
