/*
 * Binds the ADSL settings screen's views into the matching fields of an AdslActivity, and clears
 * them later. inject first lets the base-class injector bind the shared fields. It then looks up
 * each required view by resource id, casts it to the field's widget type and assigns it. reset
 * calls the base reset and then nulls the same fields. inject needs the views to exist already, so
 * AdslActivity calls it only after setContentView.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class AdslActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.manualSettings.AdslActivity> extends com.beldebex.remote.ui.internet.manualSettings.BaseManualSettingsActivity$$ViewInjector<T> {
  /**
   * The third argument of each lookup is the text ButterKnife puts in its error when a required
   * view is absent or of the wrong type. A layout that lacks any of these ids therefore fails here
   * rather than at the field's first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // One local is reused for every lookup. Each found view is cast and stored in the target at
    // once, so nothing depends on this local afterwards.
    View view;
    view = finder.findRequiredView(source, R.id.adslContainer, "field 'vgAdslContainer'");
    target.vgAdslContainer = (ViewGroup) finder.castView(view, R.id.adslContainer, "field 'vgAdslContainer'");
    view = finder.findRequiredView(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'");
    target.etInterfaceDescription = (EditText) finder.castView(view, R.id.etInterfaceDescription, "field 'etInterfaceDescription'");
    view = finder.findRequiredView(source, R.id.swIsActive, "field 'swIsActive'");
    target.swIsActive = (Switch) finder.castView(view, R.id.swIsActive, "field 'swIsActive'");
    view = finder.findRequiredView(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'");
    target.swIsUsedForInternet = (Switch) finder.castView(view, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'");
    view = finder.findRequiredView(source, R.id.etVpi, "field 'etVpi'");
    target.etVpi = (EditText) finder.castView(view, R.id.etVpi, "field 'etVpi'");
    view = finder.findRequiredView(source, R.id.etVci, "field 'etVci'");
    target.etVci = (EditText) finder.castView(view, R.id.etVci, "field 'etVci'");
    view = finder.findRequiredView(source, R.id.spEncapsulation, "field 'spEncapsulation'");
    target.spEncapsulation = (Spinner) finder.castView(view, R.id.spEncapsulation, "field 'spEncapsulation'");
    view = finder.findRequiredView(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'");
    target.swIpIsAutoSettings = (Switch) finder.castView(view, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'");
    view = finder.findRequiredView(source, R.id.llManualPart, "field 'llManualPart'");
    target.llManualPart = (LinearLayout) finder.castView(view, R.id.llManualPart, "field 'llManualPart'");
    // The resource id is etIpAddress while the field is etIpaddress; the description string
    // follows the field name as declared.
    view = finder.findRequiredView(source, R.id.etIpAddress, "field 'etIpaddress'");
    target.etIpaddress = (EditText) finder.castView(view, R.id.etIpAddress, "field 'etIpaddress'");
    view = finder.findRequiredView(source, R.id.etMask, "field 'etMask'");
    target.etMask = (EditText) finder.castView(view, R.id.etMask, "field 'etMask'");
    view = finder.findRequiredView(source, R.id.etGateway, "field 'etGateway'");
    target.etGateway = (EditText) finder.castView(view, R.id.etGateway, "field 'etGateway'");
    view = finder.findRequiredView(source, R.id.swIsAutoDns, "field 'swIsAutoDns'");
    target.swIsAutoDns = (Switch) finder.castView(view, R.id.swIsAutoDns, "field 'swIsAutoDns'");
    view = finder.findRequiredView(source, R.id.llDNSPart, "field 'llDNSPart'");
    target.llDNSPart = (LinearLayout) finder.castView(view, R.id.llDNSPart, "field 'llDNSPart'");
    view = finder.findRequiredView(source, R.id.etDns1, "field 'etDns1'");
    target.etDns1 = (EditText) finder.castView(view, R.id.etDns1, "field 'etDns1'");
    view = finder.findRequiredView(source, R.id.etDns2, "field 'etDns2'");
    target.etDns2 = (EditText) finder.castView(view, R.id.etDns2, "field 'etDns2'");
  }

  /**
   * Each field assigned in inject is set back to null here, after the base fields are reset, so
   * the activity keeps no references to its views. Any field added to inject needs a matching line
   * here.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.vgAdslContainer = null;
    target.etInterfaceDescription = null;
    target.swIsActive = null;
    target.swIsUsedForInternet = null;
    target.etVpi = null;
    target.etVci = null;
    target.spEncapsulation = null;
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
