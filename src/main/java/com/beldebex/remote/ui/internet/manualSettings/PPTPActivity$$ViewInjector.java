/*
 * Binds the PPTP editor's sixteen layout views to the matching fields of a PPTPActivity and clears
 * them again, following the ButterKnife injector contract. inject first lets the parent injector
 * bind the inherited part, then looks up each view by resource id and casts it to the field's
 * widget type. reset undoes the same set in the same parent-first order, so every field filled by
 * inject is set back to null. Adding a field to the activity means adding a matching pair of lines
 * here and a matching null assignment in reset.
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

public class PPTPActivity$$ViewInjector<T extends PPTPActivity> extends ActivityWithViaPart$$ViewInjector<T> {
  /**
   * Each pair of calls looks up one view and then casts it. The quoted description names the
   * target field, so a missing id or a widget of the wrong type fails with a message that points
   * at that field rather than only at the numeric id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent injector runs before any PPTP field is touched, so the shared part of the screen
    // is bound before the PPTP-specific views are.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.PPTPContainer, "field 'vgPPTPContainer'");
    target.vgPPTPContainer = (ViewGroup) finder.castView(view, R.id.PPTPContainer, "field 'vgPPTPContainer'");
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
    // The resource id is spelled etIpAddress while the field and its description use etIpaddress.
    // Renaming either one means editing the annotation in the activity as well as both spots on
    // this line pair.
    view = finder.findRequiredView(source, R.id.etIpAddress, "field 'etIpaddress'");
    target.etIpaddress = (EditText) finder.castView(view, R.id.etIpAddress, "field 'etIpaddress'");
    view = finder.findRequiredView(source, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'");
    target.etRemoteIpaddress = (EditText) finder.castView(view, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'");
    view = finder.findRequiredView(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
    target.spAuthenticationMethod = (Spinner) finder.castView(view, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
    view = finder.findRequiredView(source, R.id.cbIsEncryptionEnabled, "field 'cbIsEncryptionEnabled'");
    target.cbIsEncryptionEnabled = (CheckBox) finder.castView(view, R.id.cbIsEncryptionEnabled, "field 'cbIsEncryptionEnabled'");
    view = finder.findRequiredView(source, R.id.cbIsCppEnabled, "field 'cbIsCppEnabled'");
    target.cbIsCppEnabled = (CheckBox) finder.castView(view, R.id.cbIsCppEnabled, "field 'cbIsCppEnabled'");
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
   * Clears exactly the sixteen fields that inject fills, after the parent reset. Once reset has
   * run the activity must not touch these views until inject binds them again.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.vgPPTPContainer = null;
    target.etServiceAddress = null;
    target.etUsername = null;
    target.etPassword = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpaddress = null;
    target.etRemoteIpaddress = null;
    target.spAuthenticationMethod = null;
    target.cbIsEncryptionEnabled = null;
    target.cbIsCppEnabled = null;
    target.swIsAutoDns = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.cbAutoTCPMSS = null;
  }
}
