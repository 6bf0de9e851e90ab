/*
 * Binds the device-type grid field by id and sets it back to null on reset; the lookup fails if
 * the layout has no gvDeviceTypes view.
 */
package com.beldebex.remote.ui.network;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SelectDeviceTypeActivity$$ViewInjector<T extends com.beldebex.remote.ui.network.SelectDeviceTypeActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, T target, Object source) {
    target.gvDeviceTypes = finder.castView(finder.<View>findRequiredView(source, R.id.gvDeviceTypes, "field 'gvDeviceTypes'"), R.id.gvDeviceTypes, "field 'gvDeviceTypes'");
  }

  @Override public void reset(T target) {
    target.gvDeviceTypes = null;
  }
}
