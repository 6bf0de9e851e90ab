/*
 * Binds the views of the modem settings screen to the fields of a ModemActivity, and later clears
 * them. inject first lets the base class bind its own views. It then looks up each of nine views
 * by resource id in the source, requires that the view exists, and casts it to the declared type
 * of its field. reset undoes the same nine assignments after the base reset has run. The quoted
 * field name passed with each lookup is only used by ButterKnife to describe the field in its
 * error when a view is absent.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class ModemActivity$$ViewInjector<T extends ModemActivity> extends BaseManualSettingsActivity$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each view is looked up and cast before it is assigned, so a layout that lacks an id, or has
    // the wrong widget type at that id, fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.modemContainer, "field 'vgModemContainer'");
    target.vgModemContainer = finder.castView(view, R.id.modemContainer, "field 'vgModemContainer'");
    view = finder.findRequiredView(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'");
    target.etInterfaceDescription = finder.castView(view, R.id.etInterfaceDescription, "field 'etInterfaceDescription'");
    view = finder.findRequiredView(source, R.id.swIsActive, "field 'swIsActive'");
    target.swIsActive = finder.castView(view, R.id.swIsActive, "field 'swIsActive'");
    view = finder.findRequiredView(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'");
    target.swIsUsedForInternet = finder.castView(view, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'");
    view = finder.findRequiredView(source, R.id.llMainPart, "field 'llMainPart'");
    target.llMainPart = finder.castView(view, R.id.llMainPart, "field 'llMainPart'");
    view = finder.findRequiredView(source, R.id.etLogin, "field 'etLogin'");
    target.etLogin = finder.castView(view, R.id.etLogin, "field 'etLogin'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etApn, "field 'etApn'");
    target.etApn = finder.castView(view, R.id.etApn, "field 'etApn'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // Setting these fields to null drops this activity's references to the views it was bound to.
    target.vgModemContainer = null;
    target.etInterfaceDescription = null;
    target.swIsActive = null;
    target.swIsUsedForInternet = null;
    target.llMainPart = null;
    target.etLogin = null;
    target.etPassword = null;
    target.etPhone = null;
    target.etApn = null;
  }
}
