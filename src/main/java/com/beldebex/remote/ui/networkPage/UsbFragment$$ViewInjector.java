/*
 * Butter Knife binder that fills UsbFragment's nine view fields from an inflated layout. inject
 * looks up each view by resource id in source, casts it to the field's type and assigns it to the
 * target. reset nulls all nine fields again. UsbFragment calls this through ButterKnife.inject in
 * onCreateView.
 */
package com.beldebex.remote.ui.networkPage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class UsbFragment$$ViewInjector<T extends UsbFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when no view has the given id, and castView fails when the view has an
   * incompatible type. The quoted field text is used in those error messages, so a layout missing
   * any of these ids stops the whole binding.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup's result is cast before the next one
    // replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tvNoDevices, "field 'tvNoDevices'");
    target.tvNoDevices = (TextView) finder.castView(view, R.id.tvNoDevices, "field 'tvNoDevices'");
    view = finder.findRequiredView(source, R.id.llStoragesContainer, "field 'llStoragesContainer'");
    target.llStoragesContainer = (ViewGroup) finder.castView(view, R.id.llStoragesContainer, "field 'llStoragesContainer'");
    view = finder.findRequiredView(source, R.id.lvStorages, "field 'lvStorages'");
    target.lvStorages = (ListView) finder.castView(view, R.id.lvStorages, "field 'lvStorages'");
    view = finder.findRequiredView(source, R.id.llModemsContainer, "field 'llModemsContainer'");
    target.llModemsContainer = (ViewGroup) finder.castView(view, R.id.llModemsContainer, "field 'llModemsContainer'");
    view = finder.findRequiredView(source, R.id.lvModems, "field 'lvModems'");
    target.lvModems = (ListView) finder.castView(view, R.id.lvModems, "field 'lvModems'");
    view = finder.findRequiredView(source, R.id.llPrintersContainer, "field 'llPrintersContainer'");
    target.llPrintersContainer = (ViewGroup) finder.castView(view, R.id.llPrintersContainer, "field 'llPrintersContainer'");
    view = finder.findRequiredView(source, R.id.lvPrinters, "field 'lvPrinters'");
    target.lvPrinters = (ListView) finder.castView(view, R.id.lvPrinters, "field 'lvPrinters'");
    view = finder.findRequiredView(source, R.id.rlUsbContainer, "field 'rlUsbContainer'");
    target.rlUsbContainer = (ViewGroup) finder.castView(view, R.id.rlUsbContainer, "field 'rlUsbContainer'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = (ProgressBar) finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
  }

  /**
   * Clears every reference set by inject, so the fragment no longer holds views from a layout that
   * is no longer used; after this the fields must not be touched until inject runs again.
   */
  @Override public void reset(T target) {
    target.tvNoDevices = null;
    target.llStoragesContainer = null;
    target.lvStorages = null;
    target.llModemsContainer = null;
    target.lvModems = null;
    target.llPrintersContainer = null;
    target.lvPrinters = null;
    target.rlUsbContainer = null;
    target.pbLoading = null;
  }
}
