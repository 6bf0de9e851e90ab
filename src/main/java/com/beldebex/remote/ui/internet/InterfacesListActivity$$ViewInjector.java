/*
 * Binds the views of an InterfacesListActivity for ButterKnife. inject looks up three required
 * views by id and casts them into the activity's fields. It also attaches a debouncing click
 * listener to the natConnections view that calls onNatConnectionsClicked. reset nulls the three
 * fields again.
 */
package com.beldebex.remote.ui.internet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class InterfacesListActivity$$ViewInjector<T extends InterfacesListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.lvInterfacesList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lvInterfacesList, "field 'lvInterfacesList'"), R.id.lvInterfacesList, "field 'lvInterfacesList'");
    target.srlInterfacesListContainer = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srlInterfacesListContainer, "field 'srlInterfacesListContainer'"), R.id.srlInterfacesListContainer, "field 'srlInterfacesListContainer'");
    target.llStartNetfriend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llStartNetfriend, "field 'llStartNetfriend'"), R.id.llStartNetfriend, "field 'llStartNetfriend'");
    View view;
    // The NAT view is only looked up to receive a listener and is not stored in a field, so reset
    // has nothing to clear for it. The anonymous listener holds the final target, so it keeps a
    // reference to the activity.
    view = (View) finder.findRequiredView(source, R.id.natConnections, "method 'onNatConnectionsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onNatConnectionsClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.lvInterfacesList = null;
    target.srlInterfacesListContainer = null;
    target.llStartNetfriend = null;
  }
}
