/*
 * Adapts ControllersModule.provideNatConnectionsPresenter to the Provider interface. It holds the
 * module and two providers, one for the NAT manager and one for Resources, and resolves both on
 * every get. It does no caching, so each get builds a fresh presenter unless the caller wraps this
 * factory.
 */
package com.beldebex.remote.ui.newui.di;

import android.content.res.Resources;

import com.beldebex.remote.ui.newui.managers.nat.NatManager;
import com.beldebex.remote.ui.newui.nat.NatConnectionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllersModule_ProvideNatConnectionsPresenterFactory
        implements Factory<NatConnectionsPresenter> {
  private final ControllersModule module;

  private final Provider<NatManager> managerProvider;

  /**
   * Filled from AppModule through the graph; if this reference were null, get would throw before
   * the presenter is built.
   */
  private final Provider<Resources> resourcesProvider;

  public ControllersModule_ProvideNatConnectionsPresenterFactory(
      ControllersModule module,
      Provider<NatManager> managerProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NatConnectionsPresenter get() {
    // Arguments are evaluated left to right, so the manager is resolved before Resources, and a
    // null presenter is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNatConnectionsPresenter(
            managerProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the provider references exactly as given, so they must already be assigned when this is
   * called.
   */
  public static Factory<NatConnectionsPresenter> create(
      ControllersModule module,
      Provider<NatManager> managerProvider,
      Provider<Resources> resourcesProvider) {
    return new ControllersModule_ProvideNatConnectionsPresenterFactory(
        module, managerProvider, resourcesProvider);
  }
}
