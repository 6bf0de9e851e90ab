/*
 * Binds the views of the connected-devices screen into the activity's fields and releases them
 * again. inject looks up each of the 17 views by resource id in source, casts it to the field's
 * declared type and stores it on target. reset sets the same 17 fields back to null. The fields
 * are package-private, so this class has to stay in the activity's package.
 */
package com.beldebex.remote.ui.network;

import android.view.View;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class ConnectedDevicesListActivity$$ViewInjector<T extends com.beldebex.remote.ui.network.ConnectedDevicesListActivity> implements ButterKnife.Injector<T> {
  /**
   * Called once the activity's content view has been set, which ButterKnife.inject(this) triggers
   * from onCreate. The pairs run in a fixed order, and each field is assigned before the next view
   * is looked up. Any failure therefore leaves the earlier fields set and the later ones null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent from source, so a missing view is
    // caught here rather than showing up as a later NullPointerException. The quoted field
    // description is only used in that error message.
    view = finder.findRequiredView(source, R.id.llRouter, "field 'llRouter'");
    // castView converts the found View to the field's type, such as LinearLayout here. A layout
    // element of another type fails at this point instead of at first use.
    target.llRouter = finder.castView(view, R.id.llRouter, "field 'llRouter'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tvDeviceName, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tvDeviceName, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tvDeviceVersion, "field 'tvDeviceVersion'");
    target.tvDeviceVersion = finder.castView(view, R.id.tvDeviceVersion, "field 'tvDeviceVersion'");
    view = finder.findRequiredView(source, R.id.ivUpdateAvailable, "field 'ivUpdateAvailable'");
    target.ivUpdateAvailable = finder.castView(view, R.id.ivUpdateAvailable, "field 'ivUpdateAvailable'");
    view = finder.findRequiredView(source, R.id.tvDeviceInternetInterface, "field 'tvDeviceInternetInterface'");
    target.tvDeviceInternetInterface = finder.castView(view, R.id.tvDeviceInternetInterface, "field 'tvDeviceInternetInterface'");
    view = finder.findRequiredView(source, R.id.ivDeviceInterfaceStatus, "field 'ivDeviceInterfaceStatus'");
    target.ivDeviceInterfaceStatus = finder.castView(view, R.id.ivDeviceInterfaceStatus, "field 'ivDeviceInterfaceStatus'");
    view = finder.findRequiredView(source, R.id.tvDeviceInterfaceSpeed, "field 'tvDeviceInterfaceSpeed'");
    target.tvDeviceInterfaceSpeed = finder.castView(view, R.id.tvDeviceInterfaceSpeed, "field 'tvDeviceInterfaceSpeed'");
    view = finder.findRequiredView(source, R.id.lvUnregisteredDevicesList, "field 'lvUnregisteredDevicesList'");
    target.lvUnregisteredDevicesList = finder.castView(view, R.id.lvUnregisteredDevicesList, "field 'lvUnregisteredDevicesList'");
    view = finder.findRequiredView(source, R.id.swDenyAllUnregistered, "field 'swDenyAllUnregistered'");
    target.swDenyAllUnregistered = finder.castView(view, R.id.swDenyAllUnregistered, "field 'swDenyAllUnregistered'");
    view = finder.findRequiredView(source, R.id.tvUnregisteredNoDevices, "field 'tvUnregisteredNoDevices'");
    target.tvUnregisteredNoDevices = finder.castView(view, R.id.tvUnregisteredNoDevices, "field 'tvUnregisteredNoDevices'");
    view = finder.findRequiredView(source, R.id.lvRegisteredDevicesList, "field 'lvRegisteredDevicesList'");
    target.lvRegisteredDevicesList = finder.castView(view, R.id.lvRegisteredDevicesList, "field 'lvRegisteredDevicesList'");
    view = finder.findRequiredView(source, R.id.tvRegisteredNoDevices, "field 'tvRegisteredNoDevices'");
    target.tvRegisteredNoDevices = finder.castView(view, R.id.tvRegisteredNoDevices, "field 'tvRegisteredNoDevices'");
    view = finder.findRequiredView(source, R.id.lvBlockedDevicesList, "field 'lvBlockedDevicesList'");
    target.lvBlockedDevicesList = finder.castView(view, R.id.lvBlockedDevicesList, "field 'lvBlockedDevicesList'");
    view = finder.findRequiredView(source, R.id.tvBlockedNoDevices, "field 'tvBlockedNoDevices'");
    target.tvBlockedNoDevices = finder.castView(view, R.id.tvBlockedNoDevices, "field 'tvBlockedNoDevices'");
    // The field name does not follow the id here: the srlConnectedDevicesListContainer view is
    // stored in mSwipeRefreshLayout. Renaming either one means updating both this line and the
    // @InjectView annotation on the field.
    view = finder.findRequiredView(source, R.id.srlConnectedDevicesListContainer, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.srlConnectedDevicesListContainer, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.llBlocked, "field 'llBlocked'");
    target.llBlocked = finder.castView(view, R.id.llBlocked, "field 'llBlocked'");
  }

  /**
   * Sets every field filled by inject back to null so the target no longer holds its views. After
   * this, any code that touches these fields must not run until inject has been called again.
   */
  @Override public void reset(T target) {
    target.llRouter = null;
    target.ivArrow = null;
    target.tvDeviceName = null;
    target.tvDeviceVersion = null;
    target.ivUpdateAvailable = null;
    target.tvDeviceInternetInterface = null;
    target.ivDeviceInterfaceStatus = null;
    target.tvDeviceInterfaceSpeed = null;
    target.lvUnregisteredDevicesList = null;
    target.swDenyAllUnregistered = null;
    target.tvUnregisteredNoDevices = null;
    target.lvRegisteredDevicesList = null;
    target.tvRegisteredNoDevices = null;
    target.lvBlockedDevicesList = null;
    target.tvBlockedNoDevices = null;
    target.mSwipeRefreshLayout = null;
    target.llBlocked = null;
  }
}
