/*
 * Adapts DomainModule.provideDlnaManager to the Provider interface. Each get builds a new manager;
 * sharing comes from the graph wrapping this factory.
 */
package com.beldebex.remote.ui.newui.di;

import com.beldebex.remote.ui.newui.managers.dlna.DlnaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideDlnaManagerFactory implements Factory<DlnaManager> {
  private final DomainModule module;

  public DomainModule_ProvideDlnaManagerFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public DlnaManager get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDlnaManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DlnaManager> create(DomainModule module) {
    return new DomainModule_ProvideDlnaManagerFactory(module);
  }
}
