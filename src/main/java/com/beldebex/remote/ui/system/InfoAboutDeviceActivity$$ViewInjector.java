/*
 * Binds InfoAboutDeviceActivity's swipe-refresh container and list view by id into the target's
 * fields. List item clicks are forwarded to onListItemCLicked with the clicked position. reset
 * clears both fields.
 */
package com.beldebex.remote.ui.system;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class InfoAboutDeviceActivity$$ViewInjector<T extends InfoAboutDeviceActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srlInfoAboutDeviceContainer, "field 'srlMainLayout'");
        target.srlMainLayout = finder.castView(view, R.id.srlInfoAboutDeviceContainer, "field 'srlMainLayout'");
        // The description string names both the field and the click method so that a missing view
        // can be reported against both.
        view = finder.findRequiredView(source, R.id.lvInfoAboutDevice, "field 'lvInfoAboutDevice' and method 'onListItemCLicked'");
        target.lvInfoAboutDevice = finder.castView(view, R.id.lvInfoAboutDevice, "field 'lvInfoAboutDevice'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // Only the position is passed; the view, row id and adapter view arguments
                        // are dropped.
                        target.onListItemCLicked(p2);
                    }
                });
    }

    @Override public void reset(T target) {
        target.srlMainLayout = null;
        target.lvInfoAboutDevice = null;
    }
}
