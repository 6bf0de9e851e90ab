/*
 * Sets the name label of a SchedulesAdapterHolder and attaches debouncing click listeners. rlRoot
 * calls openSchedule and rlDelete calls deleteSchedule.
 */
package com.beldebex.remote.ui.schedule.model;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class SchedulesAdapterHolder$$ViewInjector<T extends SchedulesAdapterHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    ((View) finder.findRequiredView(source, R.id.rlRoot, "method 'openSchedule'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.openSchedule();
        }
      });
    ((View) finder.findRequiredView(source, R.id.rlDelete, "method 'deleteSchedule'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.deleteSchedule();
        }
      });
  }

  /**
   * Only tvName is cleared; the two click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tvName = null;
  }
}
