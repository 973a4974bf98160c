/*
 * Assembles the diagnostics object graph: the Builder takes two optional modules and two required
 * subcomponents, and build() makes a DiagnosticsComponentImpl whose initialize wires every
 * provider once. Crash logger, crash logger service and logger are each held in a DoubleCheck
 * caching provider, so one instance of each exists per component; the logger gets the service
 * lazily, and the service gets the crash logger and both secure storages lazily.
 * DiagnosticsSubComponentImpl holds no state of its own and reads these same providers from its
 * parent, so any number of subcomponents share the parent's instances.
 */
package bupa.mobile.framework.diagnostics.di;

import android.app.Application;

import bupa.mobile.framework.diagnostics.crashReporting.CrashLogger;
import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService;
import bupa.mobile.framework.diagnostics.logging.Logger;
import bupa.mobile.framework.essentials.di.EssentialsSubComponent;
import bupa.mobile.framework.storage.di.StorageSubComponent;
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage;
import bupa.mobile.framework.storage.secureStorage.SecureStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerDiagnosticsComponent {
  private DaggerDiagnosticsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class DiagnosticsSubComponentImpl implements DiagnosticsSubComponent {
    private final DiagnosticsComponentImpl diagnosticsComponentImpl;

    private final DiagnosticsSubComponentImpl diagnosticsSubComponentImpl = this;

    private DiagnosticsSubComponentImpl(DiagnosticsComponentImpl diagnosticsComponentImplParam) {
      this.diagnosticsComponentImpl = diagnosticsComponentImplParam;
    }

    @Override
    public Logger getLogger() {
      // Returns the parent's cached Logger; building it does not create the CrashLoggerService,
      // which the Logger receives as a Lazy.
      return diagnosticsComponentImpl.provideLoggerProvider.get();
    }

    @Override
    public CrashLogger getCrashLogger() {
      // The same CrashLogger instance that the CrashLoggerService receives through its Lazy, since
      // both come from provideCrashLoggerProvider.
      return diagnosticsComponentImpl.provideCrashLoggerProvider.get();
    }

    @Override
    public CrashLoggerService getCrashLoggerService() {
      return diagnosticsComponentImpl.provideCrashLoggerServiceProvider.get();
    }
  }

  private static final class DiagnosticsSubComponentBuilder implements DiagnosticsSubComponent.Builder {
    private final DiagnosticsComponentImpl diagnosticsComponentImpl;

    private DiagnosticsSubComponentBuilder(DiagnosticsComponentImpl diagnosticsComponentImplParam) {
      this.diagnosticsComponentImpl = diagnosticsComponentImplParam;
    }

    @Override
    public DiagnosticsSubComponent build() {
      // Each build returns a new subcomponent object, but all of them delegate to the one parent,
      // so no instance is duplicated.
      return new DiagnosticsSubComponentImpl(diagnosticsComponentImpl);
    }
  }

  private static final class DiagnosticsComponentImpl implements DiagnosticsComponent {
    private final DiagnosticsComponentImpl diagnosticsComponentImpl = this;

    /**
     * Bridges to the essentials subcomponent; not cached here, so every get reads the Application
     * from it again.
     */
    private Provider<Application> applicationProvider;

    private Provider<CrashLogger> provideCrashLoggerProvider;

    private Provider<SecureStorage> getSecureStorageProvider;

    private Provider<AppLifetimeSharedSecureStorage> getAppLifetimeSharedSecureStorageProvider;

    private Provider<CoroutineDispatcher> coroutineDispatcherIOProvider;

    private Provider<CrashLoggerService> provideCrashLoggerServiceProvider;

    private Provider<Logger> provideLoggerProvider;

    private DiagnosticsComponentImpl(CrashReportingModule crashReportingModuleParam,
        LoggingModule loggingModuleParam,
        EssentialsSubComponent essentialsSubComponentParam,
        StorageSubComponent storageSubComponentParam) {
      initialize(crashReportingModuleParam, loggingModuleParam, essentialsSubComponentParam, storageSubComponentParam);

    }

    /**
     * Order matters: each provider is assigned before any later step passes it along, since
     * arguments are read when a factory is created; moving the crash logger service wiring above
     * the four bridging providers would hand it null fields, failing only later at get().
     */
    private void initialize(final CrashReportingModule crashReportingModuleParam,
        final LoggingModule loggingModuleParam,
        final EssentialsSubComponent essentialsSubComponentParam,
        final StorageSubComponent storageSubComponentParam) {
      this.applicationProvider = new ApplicationProvider(essentialsSubComponentParam);
      // DoubleCheck.provider creates the CrashLogger on first get() and returns that instance on
      // every later call, so getCrashLogger and the service's Lazy share it.
      this.provideCrashLoggerProvider = DoubleCheck.provider(CrashReportingModule_ProvideCrashLoggerFactory.create(crashReportingModuleParam));
      this.getSecureStorageProvider = new GetSecureStorageProvider(storageSubComponentParam);
      this.getAppLifetimeSharedSecureStorageProvider = new GetAppLifetimeSharedSecureStorageProvider(storageSubComponentParam);
      this.coroutineDispatcherIOProvider = new CoroutineDispatcherIOProvider(essentialsSubComponentParam);
      // The service factory gets the cached crash logger provider but plain storage and dispatcher
      // bridges; only the finished service is cached, one per component.
      this.provideCrashLoggerServiceProvider = DoubleCheck.provider(CrashReportingModule_ProvideCrashLoggerServiceProviderFactory.create(crashReportingModuleParam, applicationProvider, provideCrashLoggerProvider, getSecureStorageProvider, getAppLifetimeSharedSecureStorageProvider, coroutineDispatcherIOProvider));
      // The logger is wired to the cached service provider, which its factory wraps in a Lazy, so
      // creating the Logger does not create the service.
      this.provideLoggerProvider = DoubleCheck.provider(LoggingModule_ProvideLoggerFactory.create(loggingModuleParam, provideCrashLoggerServiceProvider));

    }

    @Override
    public DiagnosticsSubComponent.Builder diagnosticsSubComponent() {
      // Passes this component so the subcomponent can read its providers.
      return new DiagnosticsSubComponentBuilder(diagnosticsComponentImpl);
    }

    private static final class GetSecureStorageProvider implements Provider<SecureStorage> {
      private final StorageSubComponent storageSubComponent;

      GetSecureStorageProvider(StorageSubComponent storageSubComponent) {
        this.storageSubComponent = storageSubComponent;
      }

      @Override
      public SecureStorage get() {
        // Asks the storage subcomponent on every call and throws NullPointerException if it
        // returns null.
        return Preconditions.checkNotNullFromComponent(storageSubComponent.getSecureStorage());
      }
    }

    private static final class GetAppLifetimeSharedSecureStorageProvider implements Provider<AppLifetimeSharedSecureStorage> {
      private final StorageSubComponent storageSubComponent;

      GetAppLifetimeSharedSecureStorageProvider(StorageSubComponent storageSubComponent) {
        this.storageSubComponent = storageSubComponent;
      }

      @Override
      public AppLifetimeSharedSecureStorage get() {
        return Preconditions.checkNotNullFromComponent(storageSubComponent.getAppLifetimeSharedSecureStorage());
      }
    }

    private static final class CoroutineDispatcherIOProvider implements Provider<CoroutineDispatcher> {
      private final EssentialsSubComponent essentialsSubComponent;

      CoroutineDispatcherIOProvider(EssentialsSubComponent essentialsSubComponent) {
        this.essentialsSubComponent = essentialsSubComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        // Fetched from the essentials subcomponent each time it is requested; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(essentialsSubComponent.coroutineDispatcherIO());
      }
    }

    private static final class ApplicationProvider implements Provider<Application> {
      private final EssentialsSubComponent essentialsSubComponent;

      ApplicationProvider(EssentialsSubComponent essentialsSubComponent) {
        this.essentialsSubComponent = essentialsSubComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(essentialsSubComponent.application());
      }
    }
  }

  public static final class Builder {
    private CrashReportingModule crashReportingModule;

    private LoggingModule loggingModule;

    private EssentialsSubComponent essentialsSubComponent;

    private StorageSubComponent storageSubComponent;

    private Builder() {
    }

    public Builder crashReportingModule(CrashReportingModule crashReportingModule) {
      // A null argument throws NullPointerException here; to get the default module, leave this
      // setter uncalled.
      this.crashReportingModule = Preconditions.checkNotNull(crashReportingModule);
      return this;
    }

    public Builder loggingModule(LoggingModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public Builder essentialsSubComponent(EssentialsSubComponent essentialsSubComponent) {
      this.essentialsSubComponent = Preconditions.checkNotNull(essentialsSubComponent);
      return this;
    }

    public Builder storageSubComponent(StorageSubComponent storageSubComponent) {
      this.storageSubComponent = Preconditions.checkNotNull(storageSubComponent);
      return this;
    }

    /**
     * Both modules default to new instances when unset; the essentials and storage subcomponents
     * are required, and a missing one makes checkBuilderRequirement throw IllegalStateException
     * before anything is wired.
     */
    public DiagnosticsComponent build() {
      if (crashReportingModule == null) {
        this.crashReportingModule = new CrashReportingModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      Preconditions.checkBuilderRequirement(essentialsSubComponent, EssentialsSubComponent.class);
      Preconditions.checkBuilderRequirement(storageSubComponent, StorageSubComponent.class);
      return new DiagnosticsComponentImpl(crashReportingModule, loggingModule, essentialsSubComponent, storageSubComponent);
    }
  }
}
