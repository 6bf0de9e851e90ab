/*
 * Binds the spVia spinner of an ActivityWithViaPart after the parent injector's bindings, and
 * clears it on reset; ButterKnife's required lookup fails if the view is missing.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class ActivityWithViaPart$$ViewInjector<T extends ActivityWithViaPart> extends BaseWithEthernetSettingsActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass bindings are applied first, then this class adds spVia.
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.spVia, "field 'spVia'");
    target.spVia = (Spinner) finder.castView(view, R.id.spVia, "field 'spVia'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.spVia = null;
  }
}
