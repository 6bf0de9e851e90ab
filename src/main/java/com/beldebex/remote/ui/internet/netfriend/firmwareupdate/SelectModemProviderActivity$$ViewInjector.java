/*
 * Binds SelectModemProviderActivity's list: inject finds the required lvProviderList view in the
 * source and casts it into the target field, and reset clears it to null.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SelectModemProviderActivity$$ViewInjector<T extends SelectModemProviderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvProviderList, "field 'lvProviderList'");
    target.lvProviderList = finder.castView(view, R.id.lvProviderList, "field 'lvProviderList'");
  }

  @Override public void reset(T target) {
    target.lvProviderList = null;
  }
}
