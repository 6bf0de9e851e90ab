/*
 * Binds the file list view and the go-to-parent row of a SelectTransmissionStorageDialog when
 * inject runs. `reset` nulls both fields.
 */
package com.beldebex.remote.ui.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SelectTransmissionStorageDialog$$ViewInjector<T extends SelectTransmissionStorageDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvTransmissionFiles, "field 'lvTransmissionFiles'");
    target.lvTransmissionFiles = finder.castView(view, R.id.lvTransmissionFiles, "field 'lvTransmissionFiles'");
    // `rlGoToParent` is cast to whatever type the field declares, so the layout view with this id
    // must be of that type.
    view = finder.findRequiredView(source, R.id.rlGoToParent, "field 'rlGoToParent'");
    target.rlGoToParent = finder.castView(view, R.id.rlGoToParent, "field 'rlGoToParent'");
  }

  @Override public void reset(T target) {
    target.lvTransmissionFiles = null;
    target.rlGoToParent = null;
  }
}
