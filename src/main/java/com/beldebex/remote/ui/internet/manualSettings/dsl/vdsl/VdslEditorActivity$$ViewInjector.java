/*
 * Binds each view field of the VDSL editor activity to its view in the given source and later
 * releases those references. inject first lets the parent injector bind the fields it owns, then
 * looks up every view by layout id and casts it to the field's declared type before assigning it.
 * reset runs the same two stages and nulls every field. Each field assigned in inject is also
 * nulled in reset, so the two lists must change together when a view field is added to or removed
 * from the activity.
 */
package com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.internet.manualSettings.BaseWithEthernetSettingsActivity$$ViewInjector;

/**
 * The type bound on T lets this injector serve VdslEditorActivity or any subclass of it, while the
 * parent injector handles the fields declared in BaseWithEthernetSettingsActivity.
 */
public class VdslEditorActivity$$ViewInjector<T extends VdslEditorActivity> extends BaseWithEthernetSettingsActivity$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent injector runs first so the inherited ethernet-settings fields are set before this
    // class fills in its own. If a parent lookup throws, none of the fields below get assigned.
    super.inject(finder, target, source);
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, and castView fails the same way when the view is not a LinearLayout, so a layout
    // edit that drops or retypes this view stops inject at this line.
    target.dataView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dataView, "field 'dataView'"), R.id.dataView, "field 'dataView'");
    target.tvPluggedStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPluggedStatus, "field 'tvPluggedStatus'"), R.id.tvPluggedStatus, "field 'tvPluggedStatus'");
    // The layout id is llOlr while the field is llOrl; the description string uses the field name,
    // so any lookup error names llOrl rather than the id.
    target.llOrl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llOlr, "field 'llOrl'"), R.id.llOlr, "field 'llOrl'");
    // The layout must declare these option views as AppCompatCheckBox or a subclass of it,
    // otherwise the cast fails.
    target.cbOlrBitswap = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbOlrBitswap, "field 'cbOlrBitswap'"), R.id.cbOlrBitswap, "field 'cbOlrBitswap'");
    target.cbOlrSra = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbOlrSra, "field 'cbOlrSra'"), R.id.cbOlrSra, "field 'cbOlrSra'");
    target.tvProviderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvProviderName, "field 'tvProviderName'"), R.id.tvProviderName, "field 'tvProviderName'");
    target.llDslMode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDslMode, "field 'llDslMode'"), R.id.llDslMode, "field 'llDslMode'");
    // All eight profile checkboxes are required, because onCreate puts each of them into
    // profilesMap straight after injection and would otherwise store null under a profile key.
    target.cbProfile8A = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbProfile8A, "field 'cbProfile8A'"), R.id.cbProfile8A, "field 'cbProfile8A'");
    target.cbProfile8B = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbProfile8B, "field 'cbProfile8B'"), R.id.cbProfile8B, "field 'cbProfile8B'");
    target.cbProfile8C = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbProfile8C, "field 'cbProfile8C'"), R.id.cbProfile8C, "field 'cbProfile8C'");
    target.cbProfile8D = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbProfile8D, "field 'cbProfile8D'"), R.id.cbProfile8D, "field 'cbProfile8D'");
    target.cbProfile12A = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbProfile12A, "field 'cbProfile12A'"), R.id.cbProfile12A, "field 'cbProfile12A'");
    target.cbProfile12B = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbProfile12B, "field 'cbProfile12B'"), R.id.cbProfile12B, "field 'cbProfile12B'");
    target.cbProfile17A = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbProfile17A, "field 'cbProfile17A'"), R.id.cbProfile17A, "field 'cbProfile17A'");
    target.cbProfile30A = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbProfile30A, "field 'cbProfile30A'"), R.id.cbProfile30A, "field 'cbProfile30A'");
    // The radio group is the source of the operating mode in saveData and carries the listener
    // that onCreate sets up, so it has to resolve to a RadioGroup.
    target.rgDslMode = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rgDslMode, "field 'rgDslMode'"), R.id.rgDslMode, "field 'rgDslMode'");
    target.llFrequency = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llFrequency, "field 'llFrequency'"), R.id.llFrequency, "field 'llFrequency'");
    target.llPsdMask = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llPsdMask, "field 'llPsdMask'"), R.id.llPsdMask, "field 'llPsdMask'");
    target.llSegment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSegment, "field 'llSegment'"), R.id.llSegment, "field 'llSegment'");
    target.llExtraSettings = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llExtraSettings, "field 'llExtraSettings'"), R.id.llExtraSettings, "field 'llExtraSettings'");
    // These three spinners are read by index in saveData, so a wrong cast here fails fast at
    // inject time and never shows up later as a bad position.
    target.spFrequency = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spFrequency, "field 'spFrequency'"), R.id.spFrequency, "field 'spFrequency'");
    target.spPsdMask = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spPsdMask, "field 'spPsdMask'"), R.id.spPsdMask, "field 'spPsdMask'");
    target.tvSegment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSegment, "field 'tvSegment'"), R.id.tvSegment, "field 'tvSegment'");
    target.spSegment = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spSegment, "field 'spSegment'"), R.id.spSegment, "field 'spSegment'");
    target.spIpSettings = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spIpSettings, "field 'spIpSettings'"), R.id.spIpSettings, "field 'spIpSettings'");
    // The switch and the three layout blocks that follow are the views whose visibility the
    // IP-settings listeners toggle.
    target.swIpIsAutoSettings = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'"), R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'");
    target.llManualPart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llManualPart, "field 'llManualPart'"), R.id.llManualPart, "field 'llManualPart'");
    // The id is etIpAddress while the field is etIpaddress, and error messages quote the field
    // name.
    target.etIpaddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etIpAddress, "field 'etIpaddress'"), R.id.etIpAddress, "field 'etIpaddress'");
    target.etMask = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etMask, "field 'etMask'"), R.id.etMask, "field 'etMask'");
    target.etGateway = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etGateway, "field 'etGateway'"), R.id.etGateway, "field 'etGateway'");
    target.llDNSPart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDNSPart, "field 'llDNSPart'"), R.id.llDNSPart, "field 'llDNSPart'");
    target.etDns1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etDns1, "field 'etDns1'"), R.id.etDns1, "field 'etDns1'");
    target.etDns2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etDns2, "field 'etDns2'"), R.id.etDns2, "field 'etDns2'");
    target.etDns3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etDns3, "field 'etDns3'"), R.id.etDns3, "field 'etDns3'");
    target.llMtuTtl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llMtuTtl, "field 'llMtuTtl'"), R.id.llMtuTtl, "field 'llMtuTtl'");
    target.etMtu = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etMtu, "field 'etMtu'"), R.id.etMtu, "field 'etMtu'");
    // This field is a plain CheckBox, unlike the AppCompat checkboxes above, so the layout only
    // needs some CheckBox subclass here.
    target.cbNoDecrementTtl = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbNoDecrementTtl, "field 'cbNoDecrementTtl'"), R.id.cbNoDecrementTtl, "field 'cbNoDecrementTtl'");
    target.llInterfaceDescription = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llInterfaceDescription, "field 'llInterfaceDescription'"), R.id.llInterfaceDescription, "field 'llInterfaceDescription'");
    target.etInterfaceDescription = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'"), R.id.etInterfaceDescription, "field 'etInterfaceDescription'");
    target.swIsActive = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIsActive, "field 'swIsActive'"), R.id.swIsActive, "field 'swIsActive'");
    // The activity hides this switch in onCreate, but it is still required here and its state is
    // still read on save.
    target.swIsUsedForInternet = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'"), R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'");
  }

  /**
   * Clears every view reference that inject set, so the activity does not keep views it no longer
   * uses.
   */
  @Override
  public void reset(T target) {
    // The parent reset clears the inherited ethernet-settings fields; the fields below are then
    // nulled in the same order they were bound.
    super.reset(target);
    target.dataView = null;
    target.tvPluggedStatus = null;
    target.llOrl = null;
    target.cbOlrBitswap = null;
    target.cbOlrSra = null;
    target.tvProviderName = null;
    target.llDslMode = null;
    target.cbProfile8A = null;
    target.cbProfile8B = null;
    target.cbProfile8C = null;
    target.cbProfile8D = null;
    target.cbProfile12A = null;
    target.cbProfile12B = null;
    target.cbProfile17A = null;
    target.cbProfile30A = null;
    target.rgDslMode = null;
    target.llFrequency = null;
    target.llPsdMask = null;
    target.llSegment = null;
    target.llExtraSettings = null;
    target.spFrequency = null;
    target.spPsdMask = null;
    target.tvSegment = null;
    target.spSegment = null;
    target.spIpSettings = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpaddress = null;
    target.etMask = null;
    target.etGateway = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.etDns3 = null;
    target.llMtuTtl = null;
    target.etMtu = null;
    target.cbNoDecrementTtl = null;
    target.llInterfaceDescription = null;
    target.etInterfaceDescription = null;
    target.swIsActive = null;
    target.swIsUsedForInternet = null;
  }
}
