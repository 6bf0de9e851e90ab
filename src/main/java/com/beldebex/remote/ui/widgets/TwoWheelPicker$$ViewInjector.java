/*
 * Binds the two number pickers of a TwoWheelPicker and routes clicks on its Cancel and OK buttons
 * to `onCancelClick` and `onOkClick`. `reset` nulls the picker fields only, so the button
 * listeners stay attached.
 */
package com.beldebex.remote.ui.widgets;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class TwoWheelPicker$$ViewInjector<T extends TwoWheelPicker> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.npFirst, "field 'npFirst'");
    target.npFirst = finder.castView(view, R.id.npFirst, "field 'npFirst'");
    view = finder.findRequiredView(source, R.id.npSecond, "field 'npSecond'");
    target.npSecond = finder.castView(view, R.id.npSecond, "field 'npSecond'");
    // Here the quoted text names the handler method rather than a field. It appears in the failure
    // message if `btnCancel` is missing.
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    // `DebouncingOnClickListener` ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnOk, "method 'onOkClick'");
    // Same debouncing as Cancel, so a double tap on OK cannot report the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOkClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.npFirst = null;
    target.npSecond = null;
  }
}
