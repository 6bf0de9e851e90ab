/*
 * Sets a debouncing click listener on llRoot that calls the target's createSchedule. No fields are
 * injected, so reset has nothing to clear.
 */
package com.beldebex.remote.ui.schedule.model;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class SchedulesAdapterCreateHolder$$ViewInjector<T extends SchedulesAdapterCreateHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    ((View) finder.findRequiredView(source, R.id.llRoot, "method 'createSchedule'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.createSchedule();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
