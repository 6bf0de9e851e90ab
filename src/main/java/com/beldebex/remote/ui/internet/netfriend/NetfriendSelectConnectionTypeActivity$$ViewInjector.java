/*
 * Binds the list view with id lvConnectionTypes into the activity's field when ButterKnife.inject
 * runs, and sets that field back to null on reset.
 */
package com.beldebex.remote.ui.internet.netfriend;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class NetfriendSelectConnectionTypeActivity$$ViewInjector<T extends NetfriendSelectConnectionTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the view is absent instead of returning null, so the cast below
    // always gets a view.
    view = finder.findRequiredView(source, R.id.lvConnectionTypes, "field 'lvConnectionTypes'");
    target.lvConnectionTypes = (ListView) finder.castView(view, R.id.lvConnectionTypes, "field 'lvConnectionTypes'");
  }

  @Override public void reset(T target) {
    target.lvConnectionTypes = null;
  }
}
