/*
 * Binds SelfTestActivity's container, copy button, share image and text view by id into the
 * target's fields. reset sets all four fields back to null. No click listeners are attached here;
 * SelfTestActivity sets them itself once the self-test result arrives.
 */
package com.beldebex.remote.ui.system;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SelfTestActivity$$ViewInjector<T extends SelfTestActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call requires the view to exist in the source layout, and castView
        // converts it to the field's type.
        view = finder.findRequiredView(source, R.id.svSelfTestContainer, "field 'svSelfTestContainer'");
        target.svSelfTestContainer = finder.castView(view, R.id.svSelfTestContainer, "field 'svSelfTestContainer'");
        view = finder.findRequiredView(source, R.id.btnCopy, "field 'btnCopy'");
        target.btnCopy = finder.castView(view, R.id.btnCopy, "field 'btnCopy'");
        view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.tvSelfTestText, "field 'tvSelfTestText'");
        target.tvSelfTestText = finder.castView(view, R.id.tvSelfTestText, "field 'tvSelfTestText'");
    }

    @Override public void reset(T target) {
        target.svSelfTestContainer = null;
        target.btnCopy = null;
        target.ivShare = null;
        target.tvSelfTestText = null;
    }
}
