/*
 * Builds the connectivity component: the Builder collects a ConnectivityModule and an
 * EssentialsSubComponent, and build() creates ConnectivityComponentImpl, which wires an
 * application-context provider onto the essentials subcomponent once, in initialize.
 * getConnectivity then passes the module and that provider to the module's provider method on each
 * call.
 */
package bupa.mobile.framework.connectivity.di;

import android.content.Context;

import bupa.mobile.framework.connectivity.Connectivity;
import bupa.mobile.framework.essentials.di.EssentialsSubComponent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConnectivityComponent {
  private DaggerConnectivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ConnectivityComponentImpl implements ConnectivityComponent {
    private final ConnectivityModule connectivityModule;

    private final ConnectivityComponentImpl connectivityComponentImpl = this;

    /**
     * Set only in initialize, which the constructor runs, so it is non-null for any call to
     * getConnectivity.
     */
    private Provider<Context> applicationContextProvider;

    private ConnectivityComponentImpl(ConnectivityModule connectivityModuleParam,
        EssentialsSubComponent essentialsSubComponentParam) {
      this.connectivityModule = connectivityModuleParam;
      initialize(connectivityModuleParam, essentialsSubComponentParam);

    }

    private void initialize(final ConnectivityModule connectivityModuleParam,
        final EssentialsSubComponent essentialsSubComponentParam) {
      this.applicationContextProvider = new ApplicationContextProvider(essentialsSubComponentParam);

    }

    @Override
    public Connectivity getConnectivity() {
      // Nothing wraps this in a caching provider, so each call runs the module method again and
      // may return a distinct Connectivity.
      return ConnectivityModule_ProvideConnectivityFactory.provideConnectivity(connectivityModule, applicationContextProvider);
    }

    private static final class ApplicationContextProvider implements Provider<Context> {
      private final EssentialsSubComponent essentialsSubComponent;

      ApplicationContextProvider(EssentialsSubComponent essentialsSubComponent) {
        this.essentialsSubComponent = essentialsSubComponent;
      }

      @Override
      public Context get() {
        // Reads the context from the essentials subcomponent on each get and throws
        // NullPointerException if it returns null.
        return Preconditions.checkNotNullFromComponent(essentialsSubComponent.applicationContext());
      }
    }
  }

  public static final class Builder {
    private ConnectivityModule connectivityModule;

    private EssentialsSubComponent essentialsSubComponent;

    private Builder() {
    }

    public Builder connectivityModule(ConnectivityModule connectivityModule) {
      // A null argument throws NullPointerException here; leave the setter uncalled to get the
      // default module.
      this.connectivityModule = Preconditions.checkNotNull(connectivityModule);
      return this;
    }

    public Builder essentialsSubComponent(EssentialsSubComponent essentialsSubComponent) {
      this.essentialsSubComponent = Preconditions.checkNotNull(essentialsSubComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a fresh ConnectivityModule, but the essentials
     * subcomponent is required: without it checkBuilderRequirement throws IllegalStateException.
     */
    public ConnectivityComponent build() {
      if (connectivityModule == null) {
        this.connectivityModule = new ConnectivityModule();
      }
      Preconditions.checkBuilderRequirement(essentialsSubComponent, EssentialsSubComponent.class);
      return new ConnectivityComponentImpl(connectivityModule, essentialsSubComponent);
    }
  }
}
