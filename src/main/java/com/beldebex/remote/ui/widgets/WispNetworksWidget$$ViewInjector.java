/*
 * Binds the networks dialog's list view and progress bar by id onto the target, failing with the
 * quoted description if either is missing; reset clears both references.
 */
package com.beldebex.remote.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class WispNetworksWidget$$ViewInjector<T extends com.beldebex.remote.ui.widgets.WispNetworksWidget> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvWipsNetworks, "field 'lvWipsNetworks'");
    target.lvWipsNetworks = finder.castView(view, R.id.lvWipsNetworks, "field 'lvWipsNetworks'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
  }

  @Override public void reset(T target) {
    target.lvWipsNetworks = null;
    target.pbLoading = null;
  }
}
