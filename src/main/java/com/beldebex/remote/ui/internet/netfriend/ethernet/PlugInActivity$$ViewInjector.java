/*
 * Binds the view with id textView of PlugInActivity to its tvText field, and reset clears it.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class PlugInActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.PlugInActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field name tvText differs from the view id textView; the description string uses the
        // field name.
        view = finder.findRequiredView(source, R.id.textView, "field 'tvText'");
        target.tvText = (TextView) finder.castView(view, R.id.textView, "field 'tvText'");
    }

    @Override public void reset(T target) {
        target.tvText = null;
    }
}
