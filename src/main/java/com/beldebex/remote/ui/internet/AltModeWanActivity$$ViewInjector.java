/*
 * Binds each view that AltModeWanActivity needs to its field: inject looks up every view by id in
 * the source, casts it to the field's type and assigns it, and reset clears the same eleven
 * fields. The activity calls inject through ButterKnife.inject right after setting its layout, so
 * its fields are null before that call and again after reset. The field-name strings are only used
 * to describe a view in the error ButterKnife raises when a required view is missing or has the
 * wrong type.
 */
package com.beldebex.remote.ui.internet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

@SuppressWarnings("unchecked")
public class AltModeWanActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.AltModeWanActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field to surface later. Each view is found first and then cast, so a missing id and a
   * wrong widget type are reported as separate errors.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llEthernetPart, "field 'llEthernetPart'");
    target.llEthernetPart = (LinearLayout) finder.castView(view, R.id.llEthernetPart, "field 'llEthernetPart'");
    view = finder.findRequiredView(source, R.id.swEthernetIpIsAutoSettings, "field 'swEthernetIpIsAutoSettings'");
    target.swEthernetIpIsAutoSettings = (Switch) finder.castView(view, R.id.swEthernetIpIsAutoSettings, "field 'swEthernetIpIsAutoSettings'");
    view = finder.findRequiredView(source, R.id.llEthernetManualPart, "field 'llEthernetManualPart'");
    target.llEthernetManualPart = (LinearLayout) finder.castView(view, R.id.llEthernetManualPart, "field 'llEthernetManualPart'");
    view = finder.findRequiredView(source, R.id.etEthernetIpaddress, "field 'etEthernetIpAddress'");
    target.etEthernetIpAddress = (EditText) finder.castView(view, R.id.etEthernetIpaddress, "field 'etEthernetIpAddress'");
    view = finder.findRequiredView(source, R.id.etEthernetMask, "field 'etEthernetMask'");
    target.etEthernetMask = (EditText) finder.castView(view, R.id.etEthernetMask, "field 'etEthernetMask'");
    view = finder.findRequiredView(source, R.id.etEthernetGateway, "field 'etEthernetGateway'");
    target.etEthernetGateway = (EditText) finder.castView(view, R.id.etEthernetGateway, "field 'etEthernetGateway'");
    view = finder.findRequiredView(source, R.id.swEthernetIsAutoDns, "field 'swEthernetIsAutoDns'");
    target.swEthernetIsAutoDns = (Switch) finder.castView(view, R.id.swEthernetIsAutoDns, "field 'swEthernetIsAutoDns'");
    view = finder.findRequiredView(source, R.id.llEthernetDNSPart, "field 'llEthernetDNSPart'");
    target.llEthernetDNSPart = (LinearLayout) finder.castView(view, R.id.llEthernetDNSPart, "field 'llEthernetDNSPart'");
    view = finder.findRequiredView(source, R.id.etEthernetDns1, "field 'etEthernetDns1'");
    target.etEthernetDns1 = (EditText) finder.castView(view, R.id.etEthernetDns1, "field 'etEthernetDns1'");
    view = finder.findRequiredView(source, R.id.etEthernetDns2, "field 'etEthernetDns2'");
    target.etEthernetDns2 = (EditText) finder.castView(view, R.id.etEthernetDns2, "field 'etEthernetDns2'");
    view = finder.findRequiredView(source, R.id.ethernetContainer, "field 'vgEthernetContainer'");
    target.vgEthernetContainer = (ViewGroup) finder.castView(view, R.id.ethernetContainer, "field 'vgEthernetContainer'");
  }

  /**
   * Sets to null exactly the fields that inject assigns, dropping the activity's references to its
   * views.
   */
  @Override public void reset(T target) {
    target.llEthernetPart = null;
    target.swEthernetIpIsAutoSettings = null;
    target.llEthernetManualPart = null;
    target.etEthernetIpAddress = null;
    target.etEthernetMask = null;
    target.etEthernetGateway = null;
    target.swEthernetIsAutoDns = null;
    target.llEthernetDNSPart = null;
    target.etEthernetDns1 = null;
    target.etEthernetDns2 = null;
    target.vgEthernetContainer = null;
  }
}
