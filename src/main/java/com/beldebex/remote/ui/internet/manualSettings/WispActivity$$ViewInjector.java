/*
 * Binds the views of WispActivity's Wi-Fi station form to its fields, and releases them again.
 * inject first lets the parent injector bind the fields declared for BaseManualSettingsActivity.
 * It then looks up each view of this form by resource id through the ButterKnife Finder and casts
 * it to the field's type. reset clears the parent's fields first and then nulls the same fields
 * set here. ButterKnife.inject(this) in WispActivity.onCreate runs inject, so that call has to
 * come after setContentView, once the layout holding these ids exists.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.widgets.VerticalScrollView;

/**
 * The type parameter T extends WispActivity, so the same injector can bind a WispActivity or any
 * subclass of it. Extending the base injector is what lets inject and reset chain to the parent's
 * fields.
 */
public class WispActivity$$ViewInjector<T extends WispActivity> extends BaseManualSettingsActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any field of this class is touched, so the base activity's views are bound
        // first, in the same order as the class hierarchy.
        super.inject(finder, target, source);
        // findRequiredView fails when the layout has no view with this id, and castView fails when
        // the view is not of the field's type. The quoted field name is only used in that error
        // message. Every following line repeats this pattern with its own id and type.
        target.vgWifiContainer = (VerticalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.wifiContainer, "field 'vgWifiContainer'"), R.id.wifiContainer, "field 'vgWifiContainer'");
        target.etInterfaceDescription = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'"), R.id.etInterfaceDescription, "field 'etInterfaceDescription'");
        target.swIsActive = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIsActive, "field 'swIsActive'"), R.id.swIsActive, "field 'swIsActive'");
        target.swIsUsedForInternet = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'"), R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'");
        target.etSsid = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etSsid, "field 'etSsid'"), R.id.etSsid, "field 'etSsid'");
        target.btnBrowseNetwork = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnBrowseNetwork, "field 'btnBrowseNetwork'"), R.id.btnBrowseNetwork, "field 'btnBrowseNetwork'");
        target.btnQrCodeScan = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnQrCodeScan, "field 'btnQrCodeScan'"), R.id.btnQrCodeScan, "field 'btnQrCodeScan'");
        target.spSecurityType = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spSecurityType, "field 'spSecurityType'"), R.id.spSecurityType, "field 'spSecurityType'");
        // The field is typed as ViewGroup, so the layout may use any container class for this id.
        target.llPassword = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llPassword, "field 'llPassword'"), R.id.llPassword, "field 'llPassword'");
        target.etPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
        target.spChannelNumber = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spChannelNumber, "field 'spChannelNumber'"), R.id.spChannelNumber, "field 'spChannelNumber'");
        target.spChannelWidth = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spChannelWidth, "field 'spChannelWidth'"), R.id.spChannelWidth, "field 'spChannelWidth'");
        target.swIpIsAutoSettings = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'"), R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'");
        target.llManualPart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llManualPart, "field 'llManualPart'"), R.id.llManualPart, "field 'llManualPart'");
        // The layout id is etIpAddress while the field is etIpaddress. Only the id decides which
        // view is found.
        target.etIpaddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etIpAddress, "field 'etIpaddress'"), R.id.etIpAddress, "field 'etIpaddress'");
        target.etMask = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etMask, "field 'etMask'"), R.id.etMask, "field 'etMask'");
        target.etGateway = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etGateway, "field 'etGateway'"), R.id.etGateway, "field 'etGateway'");
        target.swIsAutoDns = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIsAutoDns, "field 'swIsAutoDns'"), R.id.swIsAutoDns, "field 'swIsAutoDns'");
        target.llDNSPart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDNSPart, "field 'llDNSPart'"), R.id.llDNSPart, "field 'llDNSPart'");
        target.etDns1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etDns1, "field 'etDns1'"), R.id.etDns1, "field 'etDns1'");
        target.etDns2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etDns2, "field 'etDns2'"), R.id.etDns2, "field 'etDns2'");
    }

    @Override
    public void reset(T target) {
        // Chains to the parent first, then nulls every field set in inject, so the activity no
        // longer holds these view references after reset.
        super.reset(target);
        target.vgWifiContainer = null;
        target.etInterfaceDescription = null;
        target.swIsActive = null;
        target.swIsUsedForInternet = null;
        target.etSsid = null;
        target.btnBrowseNetwork = null;
        target.btnQrCodeScan = null;
        target.spSecurityType = null;
        target.llPassword = null;
        target.etPassword = null;
        target.spChannelNumber = null;
        target.spChannelWidth = null;
        target.swIpIsAutoSettings = null;
        target.llManualPart = null;
        target.etIpaddress = null;
        target.etMask = null;
        target.etGateway = null;
        target.swIsAutoDns = null;
        target.llDNSPart = null;
        target.etDns1 = null;
        target.etDns2 = null;
    }
}
