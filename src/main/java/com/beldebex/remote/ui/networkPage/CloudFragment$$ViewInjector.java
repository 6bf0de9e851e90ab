/*
 * Binds the cloud tab's list, empty-state text, container and progress bar by id, and sets all
 * four back to null on reset. findRequiredView fails if any of these ids is missing from the
 * layout.
 */
package com.beldebex.remote.ui.networkPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class CloudFragment$$ViewInjector<T extends com.beldebex.remote.ui.networkPage.CloudFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, T target, Object source) {
    // Here the source is the fragment's inflated root view passed to ButterKnife.inject, not the
    // fragment itself.
    target.lvRemoteDevicesList = finder.castView(finder.<View>findRequiredView(source, R.id.lvRemoteDevicesList, "field 'lvRemoteDevicesList'"), R.id.lvRemoteDevicesList, "field 'lvRemoteDevicesList'");
    target.tvRemoteNoDevices = finder.castView(finder.<View>findRequiredView(source, R.id.tvRemoteNoDevices, "field 'tvRemoteNoDevices'"), R.id.tvRemoteNoDevices, "field 'tvRemoteNoDevices'");
    target.llCloudContainer = finder.castView(finder.<View>findRequiredView(source, R.id.llCloudContainer, "field 'llCloudContainer'"), R.id.llCloudContainer, "field 'llCloudContainer'");
    target.pbLoading = finder.castView(finder.<View>findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
  }

  @Override public void reset(T target) {
    target.lvRemoteDevicesList = null;
    target.tvRemoteNoDevices = null;
    target.llCloudContainer = null;
    target.pbLoading = null;
  }
}
