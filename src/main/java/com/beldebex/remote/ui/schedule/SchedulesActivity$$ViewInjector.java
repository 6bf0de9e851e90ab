/*
 * Binds the two views that SchedulesActivity declares with @InjectView. The inject method looks
 * each one up by id in the given source, fails if it is absent, casts it and stores it on the
 * target; reset clears both fields again.
 */
package com.beldebex.remote.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SchedulesActivity$$ViewInjector<T extends SchedulesActivity>
    implements ButterKnife.Injector<T> { 
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) { 
    // findRequiredView fails when the id is missing, and castView checks the type. The quoted
    // field name only labels the error message.
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) { 
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
