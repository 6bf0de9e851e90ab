/*
 * Adapts ControllersModule.provideVdslEditorPresenter to the Provider interface. It needs only the
 * module because that method takes no parameters, and it builds a new presenter on every get.
 */
package com.beldebex.remote.ui.newui.di;

import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllersModule_ProvideVdslEditorPresenterFactory
        implements Factory<VdslEditorPresenter> {
  private final ControllersModule module;

  public ControllersModule_ProvideVdslEditorPresenterFactory(ControllersModule module) {
    this.module = module;
  }

  @Override
  public VdslEditorPresenter get() {
    // A null from the module method turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVdslEditorPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VdslEditorPresenter> create(ControllersModule module) {
    return new ControllersModule_ProvideVdslEditorPresenterFactory(module);
  }
}
