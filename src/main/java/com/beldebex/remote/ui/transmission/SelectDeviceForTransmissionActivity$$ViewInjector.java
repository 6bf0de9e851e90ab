/*
 * Binds the select-device screen's views to its activity. inject looks up the list and the
 * swipe-refresh container by id and stores them in the activity's fields, and reset sets both
 * fields back to null.
 */
package com.beldebex.remote.ui.transmission;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

public class SelectDeviceForTransmissionActivity$$ViewInjector<T extends com.beldebex.remote.ui.transmission.SelectDeviceForTransmissionActivity> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.lvSelectDevice = (ListView) finder.castView((View) finder.findRequiredView(source, com.beldebex.remote.R.id.lvSelectDevice, "field 'lvSelectDevice'"), com.beldebex.remote.R.id.lvSelectDevice, "field 'lvSelectDevice'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, com.beldebex.remote.R.id.selectDeviceContainer, "field 'mSwipeRefreshLayout'"), com.beldebex.remote.R.id.selectDeviceContainer, "field 'mSwipeRefreshLayout'");
    }

    /**
     * Clears both view fields, so any later use of them before another inject call sees null.
     */
    public void reset(T target) {
        target.lvSelectDevice = null;
        target.mSwipeRefreshLayout = null;
    }
}
