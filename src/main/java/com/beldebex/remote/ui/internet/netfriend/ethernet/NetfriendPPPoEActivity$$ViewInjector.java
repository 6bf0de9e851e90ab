/*
 * Binds the service name, hub name, username and password fields and the authentication method
 * spinner of NetfriendPPPoEActivity by their ids. reset nulls all five so the views are no longer
 * referenced.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class NetfriendPPPoEActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.NetfriendPPPoEActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.etServiceName = finder.castView(finder.findRequiredView(source, R.id.etServiceName, "field 'etServiceName'"), R.id.etServiceName, "field 'etServiceName'");
    target.etHubName = finder.castView(finder.findRequiredView(source, R.id.etHubName, "field 'etHubName'"), R.id.etHubName, "field 'etHubName'");
    // These ids have the same names as those bound for NetfriendL2TPActivity, but each lookup
    // searches the source passed in, so they resolve to views of the PPPoE layout.
    target.etUsername = finder.castView(finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'"), R.id.etUsername, "field 'etUsername'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
    target.spAuthenticationMethod = finder.castView(finder.findRequiredView(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'"), R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
  }

  @Override public void reset(T target) {
    target.etServiceName = null;
    target.etHubName = null;
    target.etUsername = null;
    target.etPassword = null;
    target.spAuthenticationMethod = null;
  }
}
