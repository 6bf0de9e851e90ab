/*
 * Supplies NatConnectionsActivity's presenter field: injectMembers rejects a null activity with
 * NullPointerException and otherwise assigns the provider's instance, while the static
 * injectPresenter assigns it without that null check.
 */
package com.beldebex.remote.ui.newui.nat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NatConnectionsActivity_MembersInjector
    implements MembersInjector<NatConnectionsActivity> {
  private final Provider<NatConnectionsPresenter> presenterProvider;

  public NatConnectionsActivity_MembersInjector(
      Provider<NatConnectionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NatConnectionsActivity> create(
      Provider<NatConnectionsPresenter> presenterProvider) {
    return new NatConnectionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NatConnectionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each activity gets whatever it returns at that
    // moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NatConnectionsActivity instance, Provider<NatConnectionsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
