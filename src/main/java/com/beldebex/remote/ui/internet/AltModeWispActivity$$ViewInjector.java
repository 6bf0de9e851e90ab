/*
 * Binds the ten view fields of AltModeWispActivity to views found by layout id through
 * ButterKnife's Finder, and clears them again. inject looks up each view in source as a required
 * view and casts it to the field's type, so a missing id or a view of the wrong type fails when
 * binding runs, not later as a null or a bad cast. reset sets the same ten fields back to null so
 * the activity stops holding its views.
 */
package com.beldebex.remote.ui.internet;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

/**
 * Typed to T so the injector serves AltModeWispActivity or any subclass of it; it writes the
 * fields directly, so they must stay visible to this package.
 */
public class AltModeWispActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.AltModeWispActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches for views; each description string names the field so
   * a failed lookup or cast can report which field it was.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup; each find-and-cast pair stands alone, so
    // their order carries no meaning.
    view = finder.findRequiredView(source, R.id.wifiContainer, "field 'vgWifiContainer'");
    target.vgWifiContainer = finder.castView(view, R.id.wifiContainer, "field 'vgWifiContainer'");
    view = finder.findRequiredView(source, R.id.swIsActive, "field 'swIsActive'");
    target.swIsActive = finder.castView(view, R.id.swIsActive, "field 'swIsActive'");
    view = finder.findRequiredView(source, R.id.etSsid, "field 'etSsid'");
    target.etSsid = finder.castView(view, R.id.etSsid, "field 'etSsid'");
    view = finder.findRequiredView(source, R.id.btnBrowseNetwork, "field 'btnBrowseNetwork'");
    target.btnBrowseNetwork = finder.castView(view, R.id.btnBrowseNetwork, "field 'btnBrowseNetwork'");
    view = finder.findRequiredView(source, R.id.btnQrCodeScan, "field 'btnQrCodeScan'");
    target.btnQrCodeScan = finder.castView(view, R.id.btnQrCodeScan, "field 'btnQrCodeScan'");
    view = finder.findRequiredView(source, R.id.spSecurityType, "field 'spSecurityType'");
    target.spSecurityType = finder.castView(view, R.id.spSecurityType, "field 'spSecurityType'");
    view = finder.findRequiredView(source, R.id.llPassword, "field 'llPassword'");
    target.llPassword = finder.castView(view, R.id.llPassword, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.spChannelNumber, "field 'spChannelNumber'");
    target.spChannelNumber = finder.castView(view, R.id.spChannelNumber, "field 'spChannelNumber'");
    view = finder.findRequiredView(source, R.id.spChannelWidth, "field 'spChannelWidth'");
    target.spChannelWidth = finder.castView(view, R.id.spChannelWidth, "field 'spChannelWidth'");
  }

  /**
   * Nulls exactly the fields that inject sets, so a field added to one method must be added to the
   * other.
   */
  @Override public void reset(T target) {
    target.vgWifiContainer = null;
    target.swIsActive = null;
    target.etSsid = null;
    target.btnBrowseNetwork = null;
    target.btnQrCodeScan = null;
    target.spSecurityType = null;
    target.llPassword = null;
    target.etPassword = null;
    target.spChannelNumber = null;
    target.spChannelWidth = null;
  }
}
