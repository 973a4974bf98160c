/*
 * Adapts ConnectivityModule's provideConnectivity method to a Factory: get() hands the module and
 * the Context provider to the static provideConnectivity, which calls the module and rejects a
 * null result. No result is cached, so every get() asks the module again.
 */
package bupa.mobile.framework.connectivity.di;

import android.content.Context;

import bupa.mobile.framework.connectivity.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityModule_ProvideConnectivityFactory implements Factory<Connectivity> {
  private final ConnectivityModule module;

  private final Provider<Context> contextProvider;

  public ConnectivityModule_ProvideConnectivityFactory(ConnectivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Connectivity get() {
    return provideConnectivity(module, contextProvider);
  }

  public static ConnectivityModule_ProvideConnectivityFactory create(ConnectivityModule module,
      Provider<Context> contextProvider) {
    return new ConnectivityModule_ProvideConnectivityFactory(module, contextProvider);
  }

  public static Connectivity provideConnectivity(ConnectivityModule instance,
      Provider<Context> contextProvider) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivity(contextProvider));
  }
}
