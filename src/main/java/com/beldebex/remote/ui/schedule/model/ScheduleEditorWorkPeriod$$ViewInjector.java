/*
 * Fills the two TextView fields of a ScheduleEditorWorkPeriod when its constructor calls
 * ButterKnife.inject. Each id is looked up as a required view in the source, cast, and stored on
 * the target.
 */
package com.beldebex.remote.ui.schedule.model;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class ScheduleEditorWorkPeriod$$ViewInjector<T extends ScheduleEditorWorkPeriod> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvWeekPeriod, "field 'tvWeekPeriod'");
    target.tvWeekPeriod = finder.castView(view, R.id.tvWeekPeriod, "field 'tvWeekPeriod'");
    view = finder.findRequiredView(source, R.id.tvTimePeriod, "field 'tvTimePeriod'");
    target.tvTimePeriod = finder.castView(view, R.id.tvTimePeriod, "field 'tvTimePeriod'");
  }

  /**
   * Clears only the two fields that inject set; the click listeners set elsewhere stay on the
   * views.
   */
  @Override public void reset(T target) {
    target.tvWeekPeriod = null;
    target.tvTimePeriod = null;
  }
}
