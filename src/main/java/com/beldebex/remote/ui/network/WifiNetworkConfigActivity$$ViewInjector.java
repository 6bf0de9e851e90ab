/*
 * Connects WifiNetworkConfigActivity's view fields to the views of an inflated layout, and later
 * disconnects them. inject works through the twenty fields in a fixed order. For each one it finds
 * the view by resource id, casts it to the field's declared type and assigns it on the target.
 * reset sets the same twenty fields back to null. The activity reaches this class through
 * ButterKnife.inject(this) in onCreate, right after setContentView, so the fields can be used only
 * after that call.
 */
package com.beldebex.remote.ui.network;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.widgets.VerticalScrollView;

/**
 * The type parameter lets the same injector fill any subclass of the activity, because only fields
 * declared on WifiNetworkConfigActivity are touched.
 */
public class WifiNetworkConfigActivity$$ViewInjector<T extends WifiNetworkConfigActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // One local is reused for every lookup; its value matters only between a findRequiredView
        // call and the castView that follows it.
        View view;
        // findRequiredView stops injection with an error if the id is absent from source. The
        // quoted text names the field in that error, so it has to be kept in step with the field
        // name when either is renamed.
        view = finder.findRequiredView(source, R.id.srlWifiNetworkContainer, "field 'srlWifiNetworkContainer'");
        // castView checks that the found view fits the field type, so a layout element of another
        // class fails here instead of at first use in the activity.
        target.srlWifiNetworkContainer = (VerticalScrollView) finder.castView(view, R.id.srlWifiNetworkContainer, "field 'srlWifiNetworkContainer'");
        view = finder.findRequiredView(source, R.id.swIsEnabled, "field 'swIsEnabled'");
        target.swIsEnabled = (Switch) finder.castView(view, R.id.swIsEnabled, "field 'swIsEnabled'");
        view = finder.findRequiredView(source, R.id.tvSsidTitle, "field 'tvSsidTitle'");
        target.tvSsidTitle = (TextView) finder.castView(view, R.id.tvSsidTitle, "field 'tvSsidTitle'");
        view = finder.findRequiredView(source, R.id.etSsid, "field 'etSsid'");
        target.etSsid = (EditText) finder.castView(view, R.id.etSsid, "field 'etSsid'");
        view = finder.findRequiredView(source, R.id.spSecurityType, "field 'spSecurityType'");
        target.spSecurityType = (Spinner) finder.castView(view, R.id.spSecurityType, "field 'spSecurityType'");
        view = finder.findRequiredView(source, R.id.llPassword, "field 'llPassword'");
        // This field is declared as a plain ViewGroup, so any container works here; of the four
        // row containers, only llCurrentChannel must be a LinearLayout.
        target.llPassword = (ViewGroup) finder.castView(view, R.id.llPassword, "field 'llPassword'");
        view = finder.findRequiredView(source, R.id.tvPasswordTitle, "field 'tvPasswordTitle'");
        target.tvPasswordTitle = (TextView) finder.castView(view, R.id.tvPasswordTitle, "field 'tvPasswordTitle'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.spMode, "field 'spMode'");
        target.spMode = (Spinner) finder.castView(view, R.id.spMode, "field 'spMode'");
        view = finder.findRequiredView(source, R.id.spChannelNumber, "field 'spChannelNumber'");
        target.spChannelNumber = (Spinner) finder.castView(view, R.id.spChannelNumber, "field 'spChannelNumber'");
        view = finder.findRequiredView(source, R.id.spChannelWidth, "field 'spChannelWidth'");
        target.spChannelWidth = (Spinner) finder.castView(view, R.id.spChannelWidth, "field 'spChannelWidth'");
        // The activity maps the checked button id inside this group to a power percentage, so the
        // child button ids matter as much as the group's own id.
        view = finder.findRequiredView(source, R.id.rgPowerLevel, "field 'rgPowerLevel'");
        target.rgPowerLevel = (RadioGroup) finder.castView(view, R.id.rgPowerLevel, "field 'rgPowerLevel'");
        view = finder.findRequiredView(source, R.id.swEnableWmm, "field 'swEnableWmm'");
        target.swEnableWmm = (Switch) finder.castView(view, R.id.swEnableWmm, "field 'swEnableWmm'");
        view = finder.findRequiredView(source, R.id.swIsEnableWifiBroadcasting, "field 'swIsEnableWifiBroadcasting'");
        target.swIsEnableWifiBroadcasting = (Switch) finder.castView(view, R.id.swIsEnableWifiBroadcasting, "field 'swIsEnableWifiBroadcasting'");
        view = finder.findRequiredView(source, R.id.swEnableWps, "field 'swEnableWps'");
        target.swEnableWps = (Switch) finder.castView(view, R.id.swEnableWps, "field 'swEnableWps'");
        view = finder.findRequiredView(source, R.id.llRunWps, "field 'llRunWps'");
        target.llRunWps = (ViewGroup) finder.castView(view, R.id.llRunWps, "field 'llRunWps'");
        view = finder.findRequiredView(source, R.id.llCurrentChannel, "field 'llCurrentChannel'");
        target.llCurrentChannel = (LinearLayout) finder.castView(view, R.id.llCurrentChannel, "field 'llCurrentChannel'");
        view = finder.findRequiredView(source, R.id.tvCurrentChannel, "field 'tvCurrentChannel'");
        target.tvCurrentChannel = (TextView) finder.castView(view, R.id.tvCurrentChannel, "field 'tvCurrentChannel'");
        view = finder.findRequiredView(source, R.id.llChannelRescan, "field 'llChannelRescan'");
        target.llChannelRescan = (ViewGroup) finder.castView(view, R.id.llChannelRescan, "field 'llChannelRescan'");
        view = finder.findRequiredView(source, R.id.spChannelRescan, "field 'spChannelRescan'");
        target.spChannelRescan = (Spinner) finder.castView(view, R.id.spChannelRescan, "field 'spChannelRescan'");
    }

    /**
     * Undoes inject so the target no longer holds the views; any field added to inject needs a
     * matching line here.
     */
    @Override
    public void reset(final T target) {
        target.srlWifiNetworkContainer = null;
        target.swIsEnabled = null;
        target.tvSsidTitle = null;
        target.etSsid = null;
        target.spSecurityType = null;
        target.llPassword = null;
        target.tvPasswordTitle = null;
        target.etPassword = null;
        target.spMode = null;
        target.spChannelNumber = null;
        target.spChannelWidth = null;
        target.rgPowerLevel = null;
        target.swEnableWmm = null;
        target.swIsEnableWifiBroadcasting = null;
        target.swEnableWps = null;
        target.llRunWps = null;
        target.llCurrentChannel = null;
        target.tvCurrentChannel = null;
        target.llChannelRescan = null;
        target.spChannelRescan = null;
    }
}
