/*
 * Adapts DomainModule.provideNatManager to the Provider interface. Each get builds a new manager;
 * sharing comes from the graph wrapping this factory.
 */
package com.beldebex.remote.ui.newui.di;

import com.beldebex.remote.ui.newui.managers.nat.NatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideNatManagerFactory implements Factory<NatManager> {
  private final DomainModule module;

  public DomainModule_ProvideNatManagerFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public NatManager get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNatManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NatManager> create(DomainModule module) {
    return new DomainModule_ProvideNatManagerFactory(module);
  }
}
