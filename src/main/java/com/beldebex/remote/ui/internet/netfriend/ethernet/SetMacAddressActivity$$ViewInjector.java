/*
 * Binds the MAC address field to its activity and wires the next button to call onNextClick. reset
 * clears only the text field, since the button is not kept in a field.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class SetMacAddressActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.SetMacAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etMac, "field 'etMac'");
    target.etMac = (EditText) finder.castView(view, R.id.etMac, "field 'etMac'");
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onNextClick'");
    // DebouncingOnClickListener guards against rapid repeated taps running onNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onNextClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.etMac = null;
  }
}
