/*
 * Binds the firmware screen's views into the activity's fields and clears them again. inject looks
 * up each view by its resource id in the given source, casts it to the field's type and stores it
 * on the target; reset nulls the same fields. The same twelve fields are set in inject and cleared
 * in reset, so a field added to one method has to be added to the other.
 */
package com.beldebex.remote.ui.system;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class FirmwareUpdateActivity$$ViewInjector<T extends FirmwareUpdateActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: findRequiredView fails with an error quoting the given description
   * if the id is absent from the source, so the layout must contain all twelve ids. The single
   * view local is reused for each lookup before its cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field name differ here: the container id srlFirmwareContainer fills
    // srlMainLayout, and the description quotes the field name.
    view = finder.findRequiredView(source, R.id.srlFirmwareContainer, "field 'srlMainLayout'");
    target.srlMainLayout = finder.castView(view, R.id.srlFirmwareContainer, "field 'srlMainLayout'");
    view = finder.findRequiredView(source, R.id.rlFirmware, "field 'rlFirmware'");
    target.rlFirmware = finder.castView(view, R.id.rlFirmware, "field 'rlFirmware'");
    view = finder.findRequiredView(source, R.id.tvCurrentVersion, "field 'tvCurrentVersion'");
    target.tvCurrentVersion = finder.castView(view, R.id.tvCurrentVersion, "field 'tvCurrentVersion'");
    view = finder.findRequiredView(source, R.id.rgSandbox, "field 'rgSandbox'");
    target.rgSandbox = finder.castView(view, R.id.rgSandbox, "field 'rgSandbox'");
    view = finder.findRequiredView(source, R.id.rbDebug, "field 'rbDebug'");
    target.rbDebug = finder.castView(view, R.id.rbDebug, "field 'rbDebug'");
    view = finder.findRequiredView(source, R.id.vgUpdateStatusMain, "field 'vgUpdateStatusMain'");
    target.vgUpdateStatusMain = finder.castView(view, R.id.vgUpdateStatusMain, "field 'vgUpdateStatusMain'");
    view = finder.findRequiredView(source, R.id.pbUpdateStatus, "field 'pbUpdateStatus'");
    target.pbUpdateStatus = finder.castView(view, R.id.pbUpdateStatus, "field 'pbUpdateStatus'");
    view = finder.findRequiredView(source, R.id.tvUpdateStatus, "field 'tvUpdateStatus'");
    target.tvUpdateStatus = finder.castView(view, R.id.tvUpdateStatus, "field 'tvUpdateStatus'");
    view = finder.findRequiredView(source, R.id.tvUpdateVersion, "field 'tvUpdateVersion'");
    target.tvUpdateVersion = finder.castView(view, R.id.tvUpdateVersion, "field 'tvUpdateVersion'");
    view = finder.findRequiredView(source, R.id.tvUpdateAvailableMore, "field 'tvUpdateAvailableMore'");
    target.tvUpdateAvailableMore = finder.castView(view, R.id.tvUpdateAvailableMore, "field 'tvUpdateAvailableMore'");
    view = finder.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate'");
    target.btnUpdate = finder.castView(view, R.id.btnUpdate, "field 'btnUpdate'");
    view = finder.findRequiredView(source, R.id.lvComponentsList, "field 'lvComponentsList'");
    target.lvComponentsList = finder.castView(view, R.id.lvComponentsList, "field 'lvComponentsList'");
  }

  /**
   * Drops the references set by inject so the target no longer holds the views; it looks nothing
   * up and touches only those fields.
   */
  @Override public void reset(T target) {
    target.srlMainLayout = null;
    target.rlFirmware = null;
    target.tvCurrentVersion = null;
    target.rgSandbox = null;
    target.rbDebug = null;
    target.vgUpdateStatusMain = null;
    target.pbUpdateStatus = null;
    target.tvUpdateStatus = null;
    target.tvUpdateVersion = null;
    target.tvUpdateAvailableMore = null;
    target.btnUpdate = null;
    target.lvComponentsList = null;
  }
}
