/*
 * Binds the fragment's two view fields to the layout views with ids loading and recyclerView,
 * failing through the finder if either view is absent, and sets both back to null on reset.
 */
package com.beldebex.remote.ui.networkPage;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class NetworkFragment$$ViewInjector<T extends NetworkFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading, "field 'pbLoading'");
    target.pbLoading = (ProgressBar) finder.castView(view, R.id.loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Clears both fields so the target keeps no references to the old views.
   */
  @Override public void reset(T target) {
    target.pbLoading = null;
    target.recyclerView = null;
  }
}
