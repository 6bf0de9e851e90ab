/*
 * Binds the wheel picker dialog: it stores the number picker found by id on the target and routes
 * the Cancel and OK buttons to onCancelClick and onOkClick through debouncing listeners.
 */
package com.beldebex.remote.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class WheelPicker$$ViewInjector<T extends com.beldebex.remote.ui.widgets.WheelPicker> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.npFirst, "field 'npFirst'");
    target.npFirst = finder.castView(view, R.id.npFirst, "field 'npFirst'");
    // Button lookups fail with the quoted method description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCancelClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnOk, "method 'onOkClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onOkClick();
        }
      });
  }

  /**
   * Only the picker reference is cleared; the button listeners remain.
   */
  @Override public void reset(T target) {
    target.npFirst = null;
  }
}
