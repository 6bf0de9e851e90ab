/*
 * Binds each @InjectView field of OneConnectedDeviceActivity to its view in the layout, and clears
 * those fields again. inject looks up each resource ID through the ButterKnife Finder on the given
 * source, casts the view to the field's declared type and stores it on the target. reset sets the
 * same fields back to null. The activity's annotated fields and the lines here correspond one to
 * one, so adding, renaming or retyping a field there needs the matching change in both methods.
 */
package com.beldebex.remote.ui.network;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.widgets.VerticalScrollView;

/**
 * The bound T may be the activity or any subclass of it, so the same injector serves both as long
 * as the fields stay reachable from this package.
 */
public class OneConnectedDeviceActivity$$ViewInjector<T extends com.beldebex.remote.ui.network.OneConnectedDeviceActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is a required one: if the source has no view with an ID, findRequiredView fails
     * and the quoted field description appears in the error. castView does the same when the found
     * view is not of the expected type. Both failures stop injection partway, so fields assigned
     * earlier stay set and later ones stay null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      // The description string is repeated in both calls so that either a lookup error or a cast
      // error names the field it was for.
      target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srlOneConnectedDeviceContainer, "field 'mSwipeRefreshLayout'"), R.id.srlOneConnectedDeviceContainer, "field 'mSwipeRefreshLayout'");
      // VerticalScrollView is an app widget, so this cast needs the layout to declare exactly that
      // class under this ID.
      target.vsvScroll = (VerticalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.vsvScroll, "field 'vsvScroll'"), R.id.vsvScroll, "field 'vsvScroll'");
      target.ivDeviceIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'"), R.id.ivDeviceIcon, "field 'ivDeviceIcon'");
      target.tvEditIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEditIcon, "field 'tvEditIcon'"), R.id.tvEditIcon, "field 'tvEditIcon'");
      target.tvIp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvIp, "field 'tvIp'"), R.id.tvIp, "field 'tvIp'");
      target.llTraffic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTraffic, "field 'llTraffic'"), R.id.llTraffic, "field 'llTraffic'");
      target.tvWifiTraffic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWifiTraffic, "field 'tvWifiTraffic'"), R.id.tvWifiTraffic, "field 'tvWifiTraffic'");
      target.tvMac = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMac, "field 'tvMac'"), R.id.tvMac, "field 'tvMac'");
      target.tvHomeNetwork = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHomeNetwork, "field 'tvHomeNetwork'"), R.id.tvHomeNetwork, "field 'tvHomeNetwork'");
      target.tvNetworkType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNetworkType, "field 'tvNetworkType'"), R.id.tvNetworkType, "field 'tvNetworkType'");
      target.llWifiNetworkInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llWifiNetworkInfo, "field 'llWifiNetworkInfo'"), R.id.llWifiNetworkInfo, "field 'llWifiNetworkInfo'");
      target.tvWifiUptime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWifiUptime, "field 'tvWifiUptime'"), R.id.tvWifiUptime, "field 'tvWifiUptime'");
      target.tvWifiSignal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWifiSignal, "field 'tvWifiSignal'"), R.id.tvWifiSignal, "field 'tvWifiSignal'");
      // llSpeed is typed as ViewGroup, not LinearLayout, so the layout may use any ViewGroup under
      // this ID without breaking the cast.
      target.llSpeed = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llSpeed, "field 'llSpeed'"), R.id.llSpeed, "field 'llSpeed'");
      target.tvSpeed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSpeed, "field 'tvSpeed'"), R.id.tvSpeed, "field 'tvSpeed'");
      target.tvWifiWidth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWifiWidth, "field 'tvWifiWidth'"), R.id.tvWifiWidth, "field 'tvWifiWidth'");
      target.llIsIpFixed = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llIsIpFixed, "field 'llIsIpFixed'"), R.id.llIsIpFixed, "field 'llIsIpFixed'");
      // The framework Switch is expected here; a different compound button class in the layout
      // makes castView fail.
      target.swIsIpFixed = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swIsIpFixed, "field 'swIsIpFixed'"), R.id.swIsIpFixed, "field 'swIsIpFixed'");
      target.etFixedIp = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etFixedIp, "field 'etFixedIp'"), R.id.etFixedIp, "field 'etFixedIp'");
      target.llTrafficShape = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llTrafficShape, "field 'llTrafficShape'"), R.id.llTrafficShape, "field 'llTrafficShape'");
      target.llTrafficShapeContent = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llTrafficShapeContent, "field 'llTrafficShapeContent'"), R.id.llTrafficShapeContent, "field 'llTrafficShapeContent'");
      target.swTrafficShape = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swTrafficShape, "field 'swTrafficShape'"), R.id.swTrafficShape, "field 'swTrafficShape'");
      // The slider whose progress the activity converts to and from a traffic-limit value.
      target.sbTrafficShapeValue = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.sbTrafficShapeValue, "field 'sbTrafficShapeValue'"), R.id.sbTrafficShapeValue, "field 'sbTrafficShapeValue'");
      target.tvTrafficShapeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTrafficShapeValue, "field 'tvTrafficShapeValue'"), R.id.tvTrafficShapeValue, "field 'tvTrafficShapeValue'");
      target.llContentFiltration = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llContentFiltration, "field 'llContentFiltration'"), R.id.llContentFiltration, "field 'llContentFiltration'");
      target.tvFiltrationProfile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFiltrationProfile, "field 'tvFiltrationProfile'"), R.id.tvFiltrationProfile, "field 'tvFiltrationProfile'");
      target.llPortForwarding = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llPortForwarding, "field 'llPortForwarding'"), R.id.llPortForwarding, "field 'llPortForwarding'");
      target.tvRename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRename, "field 'tvRename'"), R.id.tvRename, "field 'tvRename'");
      target.llRename = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llRename, "field 'llRename'"), R.id.llRename, "field 'llRename'");
      target.llDenyAccess = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDenyAccess, "field 'llDenyAccess'"), R.id.llDenyAccess, "field 'llDenyAccess'");
      target.swDenyAccess = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swDenyAccess, "field 'swDenyAccess'"), R.id.swDenyAccess, "field 'swDenyAccess'");
      target.llSchedule = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSchedule, "field 'llSchedule'"), R.id.llSchedule, "field 'llSchedule'");
      // The Spinner that the activity fills with schedule descriptions once schedules arrive.
      target.spSchedules = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spSchedules, "field 'spSchedules'"), R.id.spSchedules, "field 'spSchedules'");
      // llDelete and llWol are typed as ViewGroup, like llSpeed, so any container type in the
      // layout will do.
      target.llDelete = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'"), R.id.llDelete, "field 'llDelete'");
      target.llWol = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.llWol, "field 'llWol'"), R.id.llWol, "field 'llWol'");
      // The last binding; its order here does not matter, since each field is looked up on its
      // own.
      target.tvWol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWol, "field 'tvWol'"), R.id.tvWol, "field 'tvWol'");
    }

    /**
     * Releases every view reference that inject set, so the target keeps no views after this call;
     * any use of these fields afterwards sees null.
     */
    @Override public void reset(T target) {
      // Same order as inject, which makes a missing pair between the two methods easy to spot.
      target.mSwipeRefreshLayout = null;
      target.vsvScroll = null;
      target.ivDeviceIcon = null;
      target.tvEditIcon = null;
      target.tvIp = null;
      target.llTraffic = null;
      target.tvWifiTraffic = null;
      target.tvMac = null;
      target.tvHomeNetwork = null;
      target.tvNetworkType = null;
      target.llWifiNetworkInfo = null;
      target.tvWifiUptime = null;
      target.tvWifiSignal = null;
      target.llSpeed = null;
      target.tvSpeed = null;
      target.tvWifiWidth = null;
      target.llIsIpFixed = null;
      target.swIsIpFixed = null;
      target.etFixedIp = null;
      target.llTrafficShape = null;
      target.llTrafficShapeContent = null;
      target.swTrafficShape = null;
      target.sbTrafficShapeValue = null;
      target.tvTrafficShapeValue = null;
      target.llContentFiltration = null;
      target.tvFiltrationProfile = null;
      target.llPortForwarding = null;
      target.tvRename = null;
      target.llRename = null;
      target.llDenyAccess = null;
      target.swDenyAccess = null;
      target.llSchedule = null;
      target.spSchedules = null;
      target.llDelete = null;
      target.llWol = null;
      // Both methods must cover the same set of fields, or a view would stay referenced after
      // reset.
      target.tvWol = null;
    }
  }
