/*
 * Fills the view fields of a BaseManualSettingsActivity from the view hierarchy and clears them
 * again. inject looks up each resource id in source through the Finder and casts the result to the
 * field's type, while reset sets the same nineteen fields back to null. Each row container (the ll
 * fields) is bound with the text view that shows its value (the matching tv field), so the
 * activity can hide a whole row or fill in its value.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class BaseManualSettingsActivity$$ViewInjector<T extends BaseManualSettingsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is absent from source, so every one of these views must
   * exist in the layout. The quoted field name in each call is the description used in the error
   * when a view is missing or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The outer panel, which stays hidden until initInfoPart makes it visible.
    target.llInfoPart = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llInfoPart, "field 'llInfoPart'"), R.id.llInfoPart, "field 'llInfoPart'");
    target.llAddress = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llAddress, "field 'llAddress'"), R.id.llAddress, "field 'llAddress'");
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.llMask = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llMask, "field 'llMask'"), R.id.llMask, "field 'llMask'");
    target.tvMask = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMask, "field 'tvMask'"), R.id.tvMask, "field 'tvMask'");
    target.llMac = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llMac, "field 'llMac'"), R.id.llMac, "field 'llMac'");
    target.tvMac = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMac, "field 'tvMac'"), R.id.tvMac, "field 'tvMac'");
    target.llMode = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llMode, "field 'llMode'"), R.id.llMode, "field 'llMode'");
    target.tvMode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMode, "field 'tvMode'"), R.id.tvMode, "field 'tvMode'");
    target.llUptime = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llUptime, "field 'llUptime'"), R.id.llUptime, "field 'llUptime'");
    target.tvUptime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUptime, "field 'tvUptime'"), R.id.tvUptime, "field 'tvUptime'");
    target.llRxRate = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llRxRate, "field 'llRxRate'"), R.id.llRxRate, "field 'llRxRate'");
    target.tvRxRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRxRate, "field 'tvRxRate'"), R.id.tvRxRate, "field 'tvRxRate'");
    target.llTxRate = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llTxRate, "field 'llTxRate'"), R.id.llTxRate, "field 'llTxRate'");
    target.tvTxRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTxRate, "field 'tvTxRate'"), R.id.tvTxRate, "field 'tvTxRate'");
    target.llRx = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llRx, "field 'llRx'"), R.id.llRx, "field 'llRx'");
    target.tvRx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRx, "field 'tvRx'"), R.id.tvRx, "field 'tvRx'");
    target.llTx = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llTx, "field 'llTx'"), R.id.llTx, "field 'llTx'");
    target.tvTx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTx, "field 'tvTx'"), R.id.tvTx, "field 'tvTx'");
  }

  /**
   * Must clear exactly the fields inject sets. Afterwards any access to these fields by the
   * activity meets null, so callers must not touch the views after reset.
   */
  @Override public void reset(T target) {
    target.llInfoPart = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.llMask = null;
    target.tvMask = null;
    target.llMac = null;
    target.tvMac = null;
    target.llMode = null;
    target.tvMode = null;
    target.llUptime = null;
    target.tvUptime = null;
    target.llRxRate = null;
    target.tvRxRate = null;
    target.llTxRate = null;
    target.tvTxRate = null;
    target.llRx = null;
    target.tvRx = null;
    target.llTx = null;
    target.tvTx = null;
  }
}
