/*
 * Binds the five annotated view fields of the device-detail activity to views found by id in the
 * given source, and clears them again. inject looks up each id as a required view and casts it to
 * the field's declared type; reset sets every field back to null so the target no longer holds
 * those views.
 */
package com.beldebex.remote.ui.network;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class OneRemoteConnectedDeviceActivity$$ViewInjector<T extends com.beldebex.remote.ui.network.OneRemoteConnectedDeviceActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, T target, Object source) {
    // Each lookup passes the field name as the description used in the error when the id is absent
    // from the source or the cast fails.
    target.llRename = finder.castView(finder.<View>findRequiredView(source, R.id.llRename, "field 'llRename'"), R.id.llRename, "field 'llRename'");
    target.llDelete = finder.castView(finder.<View>findRequiredView(source, R.id.llDelete, "field 'llDelete'"), R.id.llDelete, "field 'llDelete'");
    target.mSwipeRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.srlOneConnectedDeviceContainer, "field 'mSwipeRefreshLayout'"), R.id.srlOneConnectedDeviceContainer, "field 'mSwipeRefreshLayout'");
    target.tvStatus = finder.castView(finder.<View>findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
    target.tvApp = finder.castView(finder.<View>findRequiredView(source, R.id.tvApp, "field 'tvApp'"), R.id.tvApp, "field 'tvApp'");
  }

  @Override public void reset(T target) {
    target.llRename = null;
    target.llDelete = null;
    target.mSwipeRefreshLayout = null;
    target.tvStatus = null;
    target.tvApp = null;
  }
}
