/*
 * Wires the two mode buttons to the activity when ButterKnife.inject runs: btnAdsl2 calls adsl
 * with the clicked view, and btnVdsl calls vdsl with no argument. Both listeners are debounced, so
 * a rapid second tap is ignored.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class AdslSelectModeActivity$$ViewInjector<T extends AdslSelectModeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnAdsl2, "method 'adsl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.adsl(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnVdsl, "method 'vdsl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.vdsl();
      }
    });
  }

  /**
   * No fields are bound, so reset has nothing to clear.
   */
  @Override public void reset(T target) {
  }
}
