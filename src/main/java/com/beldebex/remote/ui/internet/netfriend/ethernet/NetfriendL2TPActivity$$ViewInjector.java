/*
 * Binds the service address, username and password fields and the authentication method spinner of
 * NetfriendL2TPActivity by id. reset nulls all four so the activity no longer holds the views.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class NetfriendL2TPActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.NetfriendL2TPActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.etServiceAddress = finder.castView(finder.findRequiredView(source, R.id.etServiceAddress, "field 'etServiceAddress'"), R.id.etServiceAddress, "field 'etServiceAddress'");
    target.etUsername = finder.castView(finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'"), R.id.etUsername, "field 'etUsername'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
    // The view found under this id is cast to Spinner, so the layout must declare a spinner there
    // or the cast fails.
    target.spAuthenticationMethod = finder.castView(finder.findRequiredView(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'"), R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
  }

  @Override public void reset(T target) {
    target.etServiceAddress = null;
    target.etUsername = null;
    target.etPassword = null;
    target.spAuthenticationMethod = null;
  }
}
