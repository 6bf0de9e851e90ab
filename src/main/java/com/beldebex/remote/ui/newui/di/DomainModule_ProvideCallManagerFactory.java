/*
 * Adapts DomainModule.provideCallManager to the Provider interface. Each get builds a new manager;
 * a single shared one exists only because the graph wraps this factory.
 */
package com.beldebex.remote.ui.newui.di;

import com.beldebex.remote.ui.newui.managers.calls.CallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideCallManagerFactory implements Factory<CallManager> {
  private final DomainModule module;

  public DomainModule_ProvideCallManagerFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public CallManager get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCallManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallManager> create(DomainModule module) {
    return new DomainModule_ProvideCallManagerFactory(module);
  }
}
