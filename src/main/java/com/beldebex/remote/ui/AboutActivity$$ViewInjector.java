/*
 * Binds AboutActivity's two text fields to views found by id in the given source, and clears them
 * again on reset. Each lookup is required, and the quoted field name labels the failure if a view
 * is missing.
 */
package com.beldebex.remote.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tvMid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tvMid, "field 'tvMid'");
  }

  @Override public void reset(T target) {
    target.tvVersion = null;
    target.tvMid = null;
  }
}
