/*
 * Fills the activity's presenter field from a provider. injectMembers rejects a null activity,
 * while the static injectPresenter assigns the field without that check.
 */
package com.beldebex.remote.ui.newui.dlna;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DlnaActivity_MembersInjector implements MembersInjector<DlnaActivity> {
  private final Provider<DlnaPresenter> presenterProvider;

  public DlnaActivity_MembersInjector(Provider<DlnaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DlnaActivity> create(Provider<DlnaPresenter> presenterProvider) {
      return new DlnaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DlnaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DlnaActivity instance, Provider<DlnaPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
