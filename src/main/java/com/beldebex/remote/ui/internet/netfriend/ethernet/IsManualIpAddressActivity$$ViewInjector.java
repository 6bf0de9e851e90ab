/*
 * Binds the layout's btnAuto and btnManual buttons into the activity's fields when
 * ButterKnife.inject runs, throwing if either is missing, and nulls both on reset.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class IsManualIpAddressActivity$$ViewInjector<T extends IsManualIpAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnAuto, "field 'btnAuto'");
    target.btnAuto = (Button) finder.castView(view, R.id.btnAuto, "field 'btnAuto'");
    view = finder.findRequiredView(source, R.id.btnManual, "field 'btnManual'");
    target.btnManual = (Button) finder.castView(view, R.id.btnManual, "field 'btnManual'");
  }

  @Override public void reset(T target) {
    target.btnAuto = null;
    target.btnManual = null;
  }
}
