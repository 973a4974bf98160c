/*
 * Supplies AppConnectivity instances for dependency injection, each get() building a new one from
 * the stored Context provider.
 */
package bupa.mobile.framework.connectivity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConnectivity_Factory implements Factory<AppConnectivity> {
  private final Provider<Context> contextProvider;

  public AppConnectivity_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConnectivity get() {
    return newInstance(contextProvider);
  }

  public static AppConnectivity_Factory create(Provider<Context> contextProvider) {
    return new AppConnectivity_Factory(contextProvider);
  }

  /**
   * The Provider itself is passed on, not a Context, so no Context is fetched while the instance
   * is built.
   */
  public static AppConnectivity newInstance(Provider<Context> contextProvider) {
    return new AppConnectivity(contextProvider);
  }
}
