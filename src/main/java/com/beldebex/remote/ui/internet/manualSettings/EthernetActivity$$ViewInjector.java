/*
 * Binds the Ethernet settings screen's widgets from a layout source into the fields of an
 * EthernetActivity through the ButterKnife Finder, and clears those fields again on reset. It
 * extends the injector of the base settings activity and calls it first in both directions, so
 * inherited fields are handled before the Ethernet-specific ones.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

/**
 * The type parameter lets subclasses of EthernetActivity reuse this injector, and each field it
 * writes must stay non-private in EthernetActivity for these direct assignments to compile.
 */
public class EthernetActivity$$ViewInjector<T extends EthernetActivity> extends BaseWithEthernetSettingsActivity$$ViewInjector<T> {
  /**
   * Each required view is looked up by id and then cast to the field's declared type; the quoted
   * string only serves as the description used in the error when a view is absent or of the wrong
   * type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the inherited fields before the Ethernet ones, so by the time this
    // method returns every field the activity reads is set.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails at once if the id is missing from the source, so a layout without any
    // of these ids stops injection instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.llEthernetPart, "field 'llEthernetPart'");
    target.llEthernetPart = (LinearLayout) finder.castView(view, R.id.llEthernetPart, "field 'llEthernetPart'");
    view = finder.findRequiredView(source, R.id.llSwitch, "field 'llSwitch'");
    target.llSwitch = (LinearLayout) finder.castView(view, R.id.llSwitch, "field 'llSwitch'");
    view = finder.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch'");
    target.tvSwitch = (TextView) finder.castView(view, R.id.tvSwitch, "field 'tvSwitch'");
    view = finder.findRequiredView(source, R.id.swEthernetIpIsAutoSettings, "field 'swEthernetIpIsAutoSettings'");
    target.swEthernetIpIsAutoSettings = (Switch) finder.castView(view, R.id.swEthernetIpIsAutoSettings, "field 'swEthernetIpIsAutoSettings'");
    view = finder.findRequiredView(source, R.id.llEthernetManualPart, "field 'llEthernetManualPart'");
    target.llEthernetManualPart = (LinearLayout) finder.castView(view, R.id.llEthernetManualPart, "field 'llEthernetManualPart'");
    // The id is spelled etEthernetIpaddress while the field is etEthernetIpAddress; the two must
    // keep matching the layout and the activity respectively.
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
    view = finder.findRequiredView(source, R.id.etEthernetMac, "field 'etEthernetMac'");
    target.etEthernetMac = (EditText) finder.castView(view, R.id.etEthernetMac, "field 'etEthernetMac'");
    view = finder.findRequiredView(source, R.id.etEthernetMtu, "field 'etEthernetMtu'");
    target.etEthernetMtu = (EditText) finder.castView(view, R.id.etEthernetMtu, "field 'etEthernetMtu'");
    view = finder.findRequiredView(source, R.id.etEthernetHostname, "field 'etEthernetHostname'");
    target.etEthernetHostname = (EditText) finder.castView(view, R.id.etEthernetHostname, "field 'etEthernetHostname'");
    view = finder.findRequiredView(source, R.id.cbEthernetNoDecrementTtl, "field 'cbEthernetNoDecrementTtl'");
    target.cbEthernetNoDecrementTtl = (CheckBox) finder.castView(view, R.id.cbEthernetNoDecrementTtl, "field 'cbEthernetNoDecrementTtl'");
    // The ethernetContainer id feeds the vgEthernetContainer field, which the activity hides while
    // it waits for interface data.
    view = finder.findRequiredView(source, R.id.ethernetContainer, "field 'vgEthernetContainer'");
    target.vgEthernetContainer = (ViewGroup) finder.castView(view, R.id.ethernetContainer, "field 'vgEthernetContainer'");
  }

  /**
   * Every field set in inject is set back to null here, so the target no longer refers to the
   * views once reset has run.
   */
  @Override public void reset(T target) {
    // The base fields are cleared first, mirroring the order used in inject.
    super.reset(target);

    target.llEthernetPart = null;
    target.llSwitch = null;
    target.tvSwitch = null;
    target.swEthernetIpIsAutoSettings = null;
    target.llEthernetManualPart = null;
    target.etEthernetIpAddress = null;
    target.etEthernetMask = null;
    target.etEthernetGateway = null;
    target.swEthernetIsAutoDns = null;
    target.llEthernetDNSPart = null;
    target.etEthernetDns1 = null;
    target.etEthernetDns2 = null;
    target.etEthernetMac = null;
    target.etEthernetMtu = null;
    target.etEthernetHostname = null;
    target.cbEthernetNoDecrementTtl = null;
    target.vgEthernetContainer = null;
  }
}
