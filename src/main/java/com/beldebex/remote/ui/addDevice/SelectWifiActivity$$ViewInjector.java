/*
 * Binds the three view fields of SelectWifiActivity to views in its inflated layout. inject looks
 * up each view by resource id with findRequiredView, then casts it to the field's widget type; the
 * string passed along names the field. The activity calls ButterKnife.inject after setContentView,
 * so the views exist when these lookups run.
 */
package com.beldebex.remote.ui.addDevice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SelectWifiActivity$$ViewInjector<T extends SelectWifiActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnWifiConnected, "field 'btnWifiConnected'");
    target.btnWifiConnected = (Button) finder.castView(view, R.id.btnWifiConnected, "field 'btnWifiConnected'");
    view = finder.findRequiredView(source, R.id.btnQrCodeScan, "field 'btnQrCodeScan'");
    target.btnQrCodeScan = (ImageButton) finder.castView(view, R.id.btnQrCodeScan, "field 'btnQrCodeScan'");
    view = finder.findRequiredView(source, R.id.llConnectingProgress, "field 'llConnectingProgress'");
    target.llConnectingProgress = (LinearLayout) finder.castView(view, R.id.llConnectingProgress, "field 'llConnectingProgress'");
  }

  /**
   * Nulls every field that inject set, so no widget reference outlives the views.
   */
  @Override public void reset(T target) {
    target.btnWifiConnected = null;
    target.btnQrCodeScan = null;
    target.llConnectingProgress = null;
  }
}
