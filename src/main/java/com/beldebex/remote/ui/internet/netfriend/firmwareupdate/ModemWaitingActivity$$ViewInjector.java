/*
 * Binds ModemWaitingActivity's progress bar: inject finds the required pbWaitingProgress view in
 * the source and casts it into the target field, and reset sets that field back to null.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class ModemWaitingActivity$$ViewInjector<T extends ModemWaitingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pbWaitingProgress, "field 'pbWaitingProgress'");
    target.pbWaitingProgress = finder.castView(view, R.id.pbWaitingProgress, "field 'pbWaitingProgress'");
  }

  @Override public void reset(T target) {
    target.pbWaitingProgress = null;
  }
}
