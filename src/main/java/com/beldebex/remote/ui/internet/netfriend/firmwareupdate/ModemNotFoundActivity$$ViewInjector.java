/*
 * Binds the text view and the OK button of a ModemNotFoundActivity layout to its fields by
 * resource id; injection fails if either view is missing.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class ModemNotFoundActivity$$ViewInjector<T extends ModemNotFoundActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvModemNotFoundText, "field 'tvModemNotFoundText'");
    target.tvModemNotFoundText = (TextView) finder.castView(view, R.id.tvModemNotFoundText, "field 'tvModemNotFoundText'");
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk'");
    target.btnOk = (Button) finder.castView(view, R.id.btnOk, "field 'btnOk'");
  }

  /**
   * After reset both fields stay null until inject is called again.
   */
  @Override public void reset(T target) {
    target.tvModemNotFoundText = null;
    target.btnOk = null;
  }
}
