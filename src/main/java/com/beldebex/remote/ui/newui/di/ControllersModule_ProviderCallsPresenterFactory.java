/*
 * Adapts ControllersModule.providerCallsPresenter to the Provider interface and resolves the call
 * manager from its provider on each request. It caches nothing, so repeated get calls build new
 * presenters; the graph supplies the single shared instance by wrapping this factory.
 */
package com.beldebex.remote.ui.newui.di;

import com.beldebex.remote.ui.newui.calls.CallsPresenter;
import com.beldebex.remote.ui.newui.managers.calls.CallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllersModule_ProviderCallsPresenterFactory
        implements Factory<CallsPresenter> {
  private final ControllersModule module;

  private final Provider<CallManager> managerProvider;

  public ControllersModule_ProviderCallsPresenterFactory(
      ControllersModule module, Provider<CallManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public CallsPresenter get() {
    // The manager is fetched before the module method runs. A null presenter is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerCallsPresenter(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallsPresenter> create(
      ControllersModule module, Provider<CallManager> managerProvider) {
    return new ControllersModule_ProviderCallsPresenterFactory(module, managerProvider);
  }
}
