/*
 * Binds the views of NetworkPageActivity's layout to its fields and releases them again. inject
 * looks up each view by resource id, casts it to the field's type and stores it on the target;
 * reset sets the same fourteen fields back to null. inject needs the layout already inflated, so
 * it runs after setContentView, from ButterKnife.inject.
 */
package com.beldebex.remote.ui.networkPage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.beldebex.remote.R;

public class NetworkPageActivity$$ViewInjector<T extends com.beldebex.remote.ui.networkPage.NetworkPageActivity> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls finds one view in source and casts it. The quoted field name is only used
     * to build ButterKnife's error message when a required view is absent or has the wrong type,
     * so a rename in the layout fails here, before any field is used. viewPager is bound from the
     * id viewpager, whose spelling differs from the field name.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.flSettings, "field 'flSettings'");
        target.flSettings = (ViewGroup) finder.castView(view, R.id.flSettings, "field 'flSettings'");
        view = finder.findRequiredView(source, R.id.flWifi, "field 'flWifi'");
        target.flWifi = (ViewGroup) finder.castView(view, R.id.flWifi, "field 'flWifi'");
        view = finder.findRequiredView(source, R.id.flConnection, "field 'flConnection'");
        target.flConnection = (ViewGroup) finder.castView(view, R.id.flConnection, "field 'flConnection'");
        view = finder.findRequiredView(source, R.id.flApps, "field 'flApps'");
        target.flApps = (ViewGroup) finder.castView(view, R.id.flApps, "field 'flApps'");
        view = finder.findRequiredView(source, R.id.tvDeviceVersion, "field 'tvDeviceVersion'");
        target.tvDeviceVersion = (TextView) finder.castView(view, R.id.tvDeviceVersion, "field 'tvDeviceVersion'");
        view = finder.findRequiredView(source, R.id.tvUpdate, "field 'tvUpdate'");
        target.tvUpdate = (TextView) finder.castView(view, R.id.tvUpdate, "field 'tvUpdate'");
        view = finder.findRequiredView(source, R.id.tvDeviceInternetInterface, "field 'tvDeviceInternetInterface'");
        target.tvDeviceInternetInterface = (TextView) finder.castView(view, R.id.tvDeviceInternetInterface, "field 'tvDeviceInternetInterface'");
        view = finder.findRequiredView(source, R.id.ivDeviceInterfaceStatus, "field 'ivDeviceInterfaceStatus'");
        target.ivDeviceInterfaceStatus = (ImageView) finder.castView(view, R.id.ivDeviceInterfaceStatus, "field 'ivDeviceInterfaceStatus'");
        view = finder.findRequiredView(source, R.id.tvDeviceInterfaceSpeed, "field 'tvDeviceInterfaceSpeed'");
        target.tvDeviceInterfaceSpeed = (TextView) finder.castView(view, R.id.tvDeviceInterfaceSpeed, "field 'tvDeviceInterfaceSpeed'");
        view = finder.findRequiredView(source, R.id.llRouter, "field 'llRouter'");
        target.llRouter = (ViewGroup) finder.castView(view, R.id.llRouter, "field 'llRouter'");
        view = finder.findRequiredView(source, R.id.clNetworkPageContainer, "field 'clNetworkPageContainer'");
        target.clNetworkPageContainer = (ViewGroup) finder.castView(view, R.id.clNetworkPageContainer, "field 'clNetworkPageContainer'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.ctlCollapsing, "field 'ctlCollapsing'");
        target.ctlCollapsing = (ViewGroup) finder.castView(view, R.id.ctlCollapsing, "field 'ctlCollapsing'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    }

    /**
     * Nulls every bound field so the target no longer holds its views. Any field read after this
     * call is null, so callers must not touch views once reset has run.
     */
    @Override public void reset(T target) {
        target.flSettings = null;
        target.flWifi = null;
        target.flConnection = null;
        target.flApps = null;
        target.tvDeviceVersion = null;
        target.tvUpdate = null;
        target.tvDeviceInternetInterface = null;
        target.ivDeviceInterfaceStatus = null;
        target.tvDeviceInterfaceSpeed = null;
        target.llRouter = null;
        target.clNetworkPageContainer = null;
        target.viewPager = null;
        target.ctlCollapsing = null;
        target.tabLayout = null;
    }
}
