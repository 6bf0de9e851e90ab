/*
 * Binds the btnOk view of a FinalInternetConnectedActivity layout to its btnOk field. Injection
 * fails if the view is missing or is not a Button, and reset clears the field.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class FinalInternetConnectedActivity$$ViewInjector<T extends FinalInternetConnectedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk'");
    target.btnOk = (Button) finder.castView(view, R.id.btnOk, "field 'btnOk'");
  }

  @Override public void reset(T target) {
    target.btnOk = null;
  }
}
