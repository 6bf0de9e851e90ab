/*
 * Binds PlugInModemActivity's button: inject finds the required btnOk view in the source and casts
 * it into the target field, and reset sets it back to null.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class PlugInModemActivity$$ViewInjector<T extends PlugInModemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
  }

  @Override public void reset(T target) {
    target.btnOk = null;
  }
}
