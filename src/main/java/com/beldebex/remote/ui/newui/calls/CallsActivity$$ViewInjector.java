/*
 * Butter Knife binder that looks up the required RecyclerView with id calls and assigns it to
 * CallsActivity.calls. It fails if the view is absent or of another type. reset clears the field
 * again.
 */
package com.beldebex.remote.ui.newui.calls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CallsActivity$$ViewInjector<T extends CallsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calls, "field 'calls'");
    target.calls = (RecyclerView) finder.castView(view, R.id.calls, "field 'calls'");
  }

  @Override public void reset(T target) {
    target.calls = null;
  }
}
