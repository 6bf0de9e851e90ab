/*
 * Adapts ControllersModule.provideDlnaPresenter to the Provider interface and pulls the DLNA
 * manager from another provider on each request. It keeps no cache of its own. Every get calls the
 * module method and builds a new presenter; the graph wraps this factory to keep just one.
 */
package com.beldebex.remote.ui.newui.di;

import com.beldebex.remote.ui.newui.dlna.DlnaPresenter;
import com.beldebex.remote.ui.newui.managers.dlna.DlnaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllersModule_ProvideDlnaPresenterFactory
        implements Factory<DlnaPresenter> {
  private final ControllersModule module;

  private final Provider<DlnaManager> managerProvider;

  public ControllersModule_ProvideDlnaPresenterFactory(
      ControllersModule module, Provider<DlnaManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DlnaPresenter get() {
    // The manager is fetched before the module method runs. A null result becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDlnaPresenter(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DlnaPresenter> create(
      ControllersModule module, Provider<DlnaManager> managerProvider) {
    return new ControllersModule_ProvideDlnaPresenterFactory(module, managerProvider);
  }
}
