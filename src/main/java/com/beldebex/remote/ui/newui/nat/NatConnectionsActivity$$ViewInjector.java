/*
 * Binds the activity's list view: inject looks up the required view with id connections in the
 * source and stores it cast to RecyclerView, and reset sets that field back to null.
 */
package com.beldebex.remote.ui.newui.nat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class NatConnectionsActivity$$ViewInjector<T extends com.beldebex.remote.ui.newui.nat.NatConnectionsActivity>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure message used when no such view exists.
    view = finder.findRequiredView(source, R.id.connections, "field 'connections'");
    target.connections = (RecyclerView) finder.castView(view, R.id.connections, "field 'connections'");
  }

  @Override public void reset(T target) {
    target.connections = null;
  }
}
