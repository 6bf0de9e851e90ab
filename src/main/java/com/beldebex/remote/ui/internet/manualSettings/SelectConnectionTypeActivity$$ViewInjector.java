/*
 * Binds the one connection-type list view of SelectConnectionTypeActivity by id, and reset sets
 * that field back to null.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SelectConnectionTypeActivity$$ViewInjector<T extends SelectConnectionTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvConnectionTypes, "field 'lvConnectionTypes'");
    target.lvConnectionTypes = (ListView) finder.castView(view, R.id.lvConnectionTypes, "field 'lvConnectionTypes'");
  }

  @Override public void reset(T target) {
    target.lvConnectionTypes = null;
  }
}
