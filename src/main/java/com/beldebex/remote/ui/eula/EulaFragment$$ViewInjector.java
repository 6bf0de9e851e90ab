/*
 * Binds the EULA screen's views and click handlers onto an EulaFragment when ButterKnife injects
 * it during view creation. inject fills the two view fields and routes taps on the back and accept
 * buttons to the fragment's handlers. reset clears only the view fields.
 */
package com.beldebex.remote.ui.eula;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class EulaFragment$$ViewInjector<T extends  EulaFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without this id fails here instead of leaving the
        // field null.
        target.flToolBarContainer = finder.castView((View) finder.findRequiredView(source, R.id.flToolBarContainer, "field 'flToolBarContainer'"), R.id.flToolBarContainer, "field 'flToolBarContainer'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");

        ((View) finder.findRequiredView(source, R.id.ibBack, "method 'onBackClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });

        ((View) finder.findRequiredView(source, R.id.btnAccept, "method 'acceptEulaClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.acceptEulaClick();
            }
        });

    }

    @Override
    public void reset(T target) {
        // The click listeners stay attached to their views; only these references are dropped.
        target.flToolBarContainer = null;
        target.tvContent = null;
    }
}
