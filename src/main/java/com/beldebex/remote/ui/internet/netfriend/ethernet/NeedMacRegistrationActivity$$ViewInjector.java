/*
 * Binds the three views that NeedMacRegistrationActivity uses by resource id, and clears them
 * again in reset. inject has to run after the layout is set.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class NeedMacRegistrationActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.NeedMacRegistrationActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is not in the source, so every id listed here must exist
    // in the layout. castView then converts the found view to the field's declared type.
    target.tvCurrentMac = finder.castView(finder.findRequiredView(source, R.id.tvCurrentMac, "field 'tvCurrentMac'"), R.id.tvCurrentMac, "field 'tvCurrentMac'");
    target.btnCheckConnection = finder.castView(finder.findRequiredView(source, R.id.btnCheckConnection, "field 'btnCheckConnection'"), R.id.btnCheckConnection, "field 'btnCheckConnection'");
    target.btnBackToSettings = finder.castView(finder.findRequiredView(source, R.id.btnBackToSettings, "field 'btnBackToSettings'"), R.id.btnBackToSettings, "field 'btnBackToSettings'");
  }

  @Override public void reset(T target) {
    target.tvCurrentMac = null;
    target.btnCheckConnection = null;
    target.btnBackToSettings = null;
  }
}
