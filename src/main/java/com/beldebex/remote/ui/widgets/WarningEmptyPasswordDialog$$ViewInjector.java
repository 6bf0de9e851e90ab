/*
 * Binds the password dialog's input layout and password field, found by id in the inflated view,
 * onto the target. It also routes the Save and device-list buttons to the target's click methods.
 * inject must run before the click handlers read those fields.
 */
package com.beldebex.remote.ui.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class WarningEmptyPasswordDialog$$ViewInjector<T extends com.beldebex.remote.ui.widgets.WarningEmptyPasswordDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed id breaks inject at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.til, "field 'til'");
    target.til = finder.castView(view, R.id.til, "field 'til'");
    view = finder.findRequiredView(source, R.id.etUserPassword, "field 'etUserPassword'");
    target.etUserPassword = finder.castView(view, R.id.etUserPassword, "field 'etUserPassword'");
    view = finder.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onSaveClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSaveClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnShowDeviceList, "method 'onShowDeviceListClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShowDeviceListClick();
        }
      });
  }

  /**
   * Only the two field references are cleared; the button listeners stay attached.
   */
  @Override public void reset(T target) {
    target.til = null;
    target.etUserPassword = null;
  }
}
