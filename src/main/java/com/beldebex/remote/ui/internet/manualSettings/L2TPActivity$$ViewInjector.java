/*
 * Binds the widgets of the L2TP settings form from the inflated layout onto the matching fields of
 * L2TPActivity, after the parent injector's own step has run. inject looks up each view by
 * resource id through the ButterKnife Finder, treats every one as required, and casts it to the
 * field's declared type. The quoted field name appears only in the failure message. reset runs the
 * same chain in the other order of concerns: the parent clears its fields, then this class nulls
 * its fourteen, so the activity stops holding references to the views.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class L2TPActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.manualSettings.L2TPActivity> extends com.beldebex.remote.ui.internet.manualSettings.ActivityWithViaPart$$ViewInjector<T> {
  /**
   * super.inject runs first, so the fields ActivityWithViaPart's injector handles are bound before
   * the L2TP-specific ones below.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each pair of lines repeats one step: findRequiredView fails, naming the quoted field, if the
    // id is absent, and castView fails if the view is not the declared widget class. The layout
    // must therefore carry all fourteen ids with matching types.
    view = finder.findRequiredView(source, R.id.L2TPContainer, "field 'vgL2TPContainer'");
    target.vgL2TPContainer = (ViewGroup) finder.castView(view, R.id.L2TPContainer, "field 'vgL2TPContainer'");
    view = finder.findRequiredView(source, R.id.etServiceAddress, "field 'etServiceAddress'");
    target.etServiceAddress = (EditText) finder.castView(view, R.id.etServiceAddress, "field 'etServiceAddress'");
    view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
    target.etUsername = (EditText) finder.castView(view, R.id.etUsername, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'");
    target.swIpIsAutoSettings = (Switch) finder.castView(view, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'");
    view = finder.findRequiredView(source, R.id.llManualPart, "field 'llManualPart'");
    target.llManualPart = (LinearLayout) finder.castView(view, R.id.llManualPart, "field 'llManualPart'");
    // The resource id is spelled etIpAddress while the field is etIpaddress; the message follows
    // the field's spelling.
    view = finder.findRequiredView(source, R.id.etIpAddress, "field 'etIpaddress'");
    target.etIpaddress = (EditText) finder.castView(view, R.id.etIpAddress, "field 'etIpaddress'");
    view = finder.findRequiredView(source, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'");
    target.etRemoteIpaddress = (EditText) finder.castView(view, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'");
    view = finder.findRequiredView(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
    target.spAuthenticationMethod = (Spinner) finder.castView(view, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
    view = finder.findRequiredView(source, R.id.swIsAutoDns, "field 'swIsAutoDns'");
    target.swIsAutoDns = (Switch) finder.castView(view, R.id.swIsAutoDns, "field 'swIsAutoDns'");
    view = finder.findRequiredView(source, R.id.llDNSPart, "field 'llDNSPart'");
    target.llDNSPart = (LinearLayout) finder.castView(view, R.id.llDNSPart, "field 'llDNSPart'");
    view = finder.findRequiredView(source, R.id.etDns1, "field 'etDns1'");
    target.etDns1 = (EditText) finder.castView(view, R.id.etDns1, "field 'etDns1'");
    view = finder.findRequiredView(source, R.id.etDns2, "field 'etDns2'");
    target.etDns2 = (EditText) finder.castView(view, R.id.etDns2, "field 'etDns2'");
    view = finder.findRequiredView(source, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'");
    target.cbAutoTCPMSS = (CheckBox) finder.castView(view, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'");
  }

  /**
   * Nulls every field that inject set, after the parent has cleared its own, so no view outlives
   * the injection it came from.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.vgL2TPContainer = null;
    target.etServiceAddress = null;
    target.etUsername = null;
    target.etPassword = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpaddress = null;
    target.etRemoteIpaddress = null;
    target.spAuthenticationMethod = null;
    target.swIsAutoDns = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.cbAutoTCPMSS = null;
  }
}
