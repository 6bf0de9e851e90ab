/*
 * Binds the connection type list view of NetfriendSelectPPPTypeActivity to its lvConnectionTypes
 * field, and reset clears it.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class NetfriendSelectPPPTypeActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.NetfriendSelectPPPTypeActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the quoted field description if the layout lacks
     * lvConnectionTypes or that view is not a ListView.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvConnectionTypes, "field 'lvConnectionTypes'");
        target.lvConnectionTypes = (ListView) finder.castView(view, R.id.lvConnectionTypes, "field 'lvConnectionTypes'");
    }

    @Override public void reset(T target) {
        target.lvConnectionTypes = null;
    }
}
