/*
 * Binds btnYes and btnNo from the layout into the activity's fields when ButterKnife.inject runs,
 * throwing if either view is absent, and sets both back to null on reset. The activity attaches
 * the click listeners itself.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class IsProviderRegisteredMacActivity$$ViewInjector<T extends IsProviderRegisteredMacActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnYes, "field 'btnYes'");
    target.btnYes = (Button) finder.castView(view, R.id.btnYes, "field 'btnYes'");
    view = finder.findRequiredView(source, R.id.btnNo, "field 'btnNo'");
    target.btnNo = (Button) finder.castView(view, R.id.btnNo, "field 'btnNo'");
  }

  @Override public void reset(T target) {
    target.btnYes = null;
    target.btnNo = null;
  }
}
