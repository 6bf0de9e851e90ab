/*
 * Binds the `lvSwitch` list view of a SelectSwitchDialog to its field when inject runs on the
 * inflated dialog view. `reset` clears that field again.
 */
package com.beldebex.remote.ui.widgets;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SelectSwitchDialog$$ViewInjector<T extends SelectSwitchDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure message if `source` holds no view with this
    // id.
    view = finder.findRequiredView(source, R.id.lvSwitch, "field 'lvSwitch'");
    target.lvSwitch = finder.castView(view, R.id.lvSwitch, "field 'lvSwitch'");
  }

  @Override public void reset(T target) {
    target.lvSwitch = null;
  }
}
