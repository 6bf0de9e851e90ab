/*
 * Binds the DLNA activity's views and listeners from a layout source. inject looks up each
 * required id, casts the views held in fields into the target, and attaches listeners that forward
 * the switch's checked changes and the two buttons' clicks to the target's handler methods. reset
 * clears the four view fields. The description strings name the field or method in the error
 * ButterKnife raises when an id is absent from the source.
 */
package com.beldebex.remote.ui.newui.dlna;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class DlnaActivity$$ViewInjector<T extends com.beldebex.remote.ui.newui.dlna.DlnaActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.content = finder.findRequiredView(source, R.id.content, "field 'content'");
        View view;
        // The switch serves as both a field and a listener source, so it is looked up once and the
        // same view is reused for both.
        view = finder.findRequiredView(source, R.id.active, "field 'active' and method 'onActiveChanged'");
        target.active = finder.castView(view, R.id.active, "field 'active'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton p0,
                            boolean p1
                    ) {
                        target.onActiveChanged(p0, p1);
                    }
                });
        target.port = finder.castView(finder.findRequiredView(source, R.id.port, "field 'port'"), R.id.port, "field 'port'");
        target.sharedFolders = finder.castView(finder.findRequiredView(source, R.id.sharedFolders, "field 'sharedFolders'"), R.id.sharedFolders, "field 'sharedFolders'");
        // Search and reindex are bound only to methods, with no field; the debouncing listener
        // drops clicks that follow one another too closely.
        view = finder.findRequiredView(source, R.id.search, "method 'onSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onSearch();
                    }
                });
        view = finder.findRequiredView(source, R.id.reindex, "method 'onReindex'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onReindex();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only fields are cleared here; the listeners attached in inject stay on the views.
        target.content = null;
        target.active = null;
        target.port = null;
        target.sharedFolders = null;
    }
}
