/*
 * Connects the port-forwarding rules activity's two view fields to the ButterKnife library: inject
 * looks up each required view by ID in the source, casts it and assigns it, and reset sets both
 * fields back to null.
 */
package com.beldebex.remote.ui.network;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class OneConnectedDeviceAllPortForwardingRulesActivity$$ViewInjector<T extends com.beldebex.remote.ui.network.OneConnectedDeviceAllPortForwardingRulesActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given description if the ID is missing from the layout,
        // so both views must exist there.
        target.lvPortForwardingRulesList = (ListView)
                finder.castView((View) finder.findRequiredView(source, R.id.lvPortForwardingRulesList,
                        "field 'lvPortForwardingRulesList'"), R.id.lvPortForwardingRulesList,
                        "field 'lvPortForwardingRulesList'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.srlPortForwardingRulesListContainer, "field 'mSwipeRefreshLayout'"), R.id.srlPortForwardingRulesListContainer, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void reset(T target) {
        // After reset the fields are null and must not be used until inject runs again.
        target.lvPortForwardingRulesList = null;
        target.mSwipeRefreshLayout = null;
    }
}
