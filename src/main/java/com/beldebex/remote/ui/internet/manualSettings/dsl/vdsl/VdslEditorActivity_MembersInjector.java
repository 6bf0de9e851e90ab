/*
 * Fills the presenter field of a VdslEditorActivity from a Provider through Dagger's
 * MembersInjector interface. create wraps the provider. injectMembers rejects a null activity and
 * then delegates to injectPresenter, which asks the provider for an instance on every call.
 */
package com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VdslEditorActivity_MembersInjector implements MembersInjector<VdslEditorActivity> {
  private final Provider<VdslEditorPresenter> presenterProvider;

  public VdslEditorActivity_MembersInjector(Provider<VdslEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VdslEditorActivity> create(Provider<VdslEditorPresenter> presenterProvider) {
    return new VdslEditorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VdslEditorActivity instance) {
    // The null check fails with a clear message before any provider work is done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(VdslEditorActivity instance,
      Provider<VdslEditorPresenter> presenterProvider) {
    // The field is written directly, so presenter must be accessible from this package.
    instance.presenter = presenterProvider.get();
  }
}
