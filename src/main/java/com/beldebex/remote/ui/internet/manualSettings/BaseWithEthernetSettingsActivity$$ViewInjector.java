/*
 * Extends the base injector. It binds the inherited info-panel fields through super first, then
 * the description field and the two switches. reset clears the inherited fields first and then
 * these three.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class BaseWithEthernetSettingsActivity$$ViewInjector<T extends BaseWithEthernetSettingsActivity> extends BaseManualSettingsActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Runs first so the inherited fields are filled before these ones.
    super.inject(finder, target, source);

    target.etInterfaceDescription = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'"), R.id.etInterfaceDescription, "field 'etInterfaceDescription'");
    target.swIsActive = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIsActive, "field 'swIsActive'"), R.id.swIsActive, "field 'swIsActive'");
    target.swIsUsedForInternet = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'"), R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.etInterfaceDescription = null;
    target.swIsActive = null;
    target.swIsUsedForInternet = null;
  }
}
