package com.beldebex.remote.ui.networkPage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.remote.R;
import com.beldebex.remote.events.RemoteControlSetupResultEvent;
import com.beldebex.remote.helpers.RemoteControlSetupHelper;
import com.beldebex.remote.ui.network.OneConnectedDeviceActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import start.Host;

/** The dashboard's Devices tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class NetworkFragmentTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    /** Each row's first text: section titles, device names, the switch's label. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tvDeviceName);
            if (name == null && row instanceof TextView) name = (TextView) row;
            if (name == null && row instanceof ViewGroup) name = (TextView) ((ViewGroup) row).getChildAt(0);
            rows.add(row.getVisibility() == View.VISIBLE ? name.getText().toString() : "-");
        }
        return rows;
    }

    /** The Devices tab's list once it shows the row (scrolled to the end). */
    private static RecyclerView devices(Activity dashboard, String lastRow) throws Exception {
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> {
            if (list.getVisibility() == View.VISIBLE) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rows(list).contains(lastRow);
        }, 15000));
        return list;
    }

    private static View row(RecyclerView list, String text) {
        return list.getChildAt(rows(list).indexOf(text));
    }

    @Test
    public void devicesTabGroupsTheHomeNetworkAndOpensADevice() throws Exception {
        Activity dashboard = NetworkPageActivityTest.dashboard();
        RecyclerView list = devices(dashboard, "smart-tv");
        assertEquals(Arrays.asList("Unregistered", "laptop", "Registered", "Anna's phone", "Media server", "Blocked", "smart-tv"), rows(list));

        row(list, "laptop").performClick();
        Intent card = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OneConnectedDeviceActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("8c:85:90:44:55:66", card.getStringExtra("MAC"));
    }

    @Test
    public void olderFirmwareBlocksAllUnregisteredDevicesFromTheDevicesTab() throws Exception {
        Host.router.setField("show version", "release", "2.14.C.1.0-0");
        Activity dashboard = NetworkPageActivityTest.dashboard();
        String label = dashboard.getString(R.string.network_fragment_deny_unregistered);
        RecyclerView list = devices(dashboard, "smart-tv");
        Switch deny = (Switch) row(list, label);
        assertFalse(deny.isChecked());

        deny.performClick();
        assertTrue(Host.waitFor(() -> "deny".equals(Host.router.value("ip hotspot default-policy", null, "access")), 5000));
        // Registered devices without a policy of their own stay allowed.
        assertEquals("permit", Host.router.value("ip hotspot host", "b8:27:eb:77:88:99", "access"));
        assertEquals("deny", Host.router.value("ip hotspot host", "a4:77:33:aa:bb:cc", "access"));
    }

    @Test
    public void withoutTheCloudComponentTheWidgetOffersToInstallIt() throws Exception {
        Host.router.setField("show version", "ndw/components", "base,sysmode,easyconfig");
        Activity dashboard = NetworkPageActivityTest.dashboard();
        String text = dashboard.getString(R.string.cloud_widget_cloud_not_installed);
        RecyclerView list = devices(dashboard, text);
        Button install = row(list, text).findViewById(R.id.button);
        assertEquals(dashboard.getString(R.string.cloud_widget_button_cloud_not_installed), install.getText().toString());

        install.performClick();
        Intent update = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FirmwareUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getBooleanExtra("FIRMWARE_EXTRA_RUN_UPDATE_NOW", false));
        assertArrayEquals(new String[]{"cloud", "cloudcontrol"}, update.getStringArrayExtra("FIRMWARE_EXTRA_ADD_MODULES"));
    }

    @Test
    public void firmware24ShowsTheUpdateBadgeAndTheWidgetAsksForTheUpdate() throws Exception {
        Host.router.setField("show version", "release", "2.04.B.2.0-0");  // it checks for updates by "components sync"
        Activity dashboard = NetworkPageActivityTest.dashboard();
        assertTrue(Host.waitFor(() -> dashboard.findViewById(R.id.tvUpdate).getVisibility() == View.VISIBLE, 5000));
        devices(dashboard, dashboard.getString(R.string.cloud_widget_old_version));
    }

    /** Collects the remote-access statuses the dashboard is told. */
    public static class Statuses {
        final List<RemoteControlSetupHelper.RemoteControlStatus> told = new ArrayList<>();

        public void onEvent(RemoteControlSetupResultEvent event) {
            told.add(event.status);
        }
    }

    @Test
    public void remoteAccessStatusIsTheFirstMissingStepToldOncePerCheck() {
        Statuses statuses = new Statuses();
        EventBus.getDefault().register(statuses);
        RemoteControlSetupHelper.clear();
        RemoteControlSetupHelper.setIsDeviceSupportCloud(true);
        RemoteControlSetupHelper.setIsVersionSupportCloud(true);
        RemoteControlSetupHelper.setIsModuleInstalled(true);
        RemoteControlSetupHelper.setIsClientCreated(false);
        // Whether the firmware can get cloud support is still unknown: nothing to tell yet.
        assertTrue(statuses.told.isEmpty());
        RemoteControlSetupHelper.setIsUpdateWithCloudAvailable(true);
        assertTrue(statuses.told.isEmpty());
        RemoteControlSetupHelper.setIsModuleEnabled(true);
        RemoteControlSetupHelper.setIsClientCreated(true);
        assertEquals(Arrays.asList(RemoteControlSetupHelper.RemoteControlStatus.CLOUD_CLIENT_DONT_CREATED), statuses.told);
        assertEquals(RemoteControlSetupHelper.RemoteControlStatus.ALL_IS_OK, RemoteControlSetupHelper.getCurrentStatus());

        RemoteControlSetupHelper.clear();
        RemoteControlSetupHelper.setIsDeviceSupportCloud(true);
        RemoteControlSetupHelper.setIsUpdateWithCloudAvailable(true);
        RemoteControlSetupHelper.setIsVersionSupportCloud(false);
        RemoteControlSetupHelper.clear();
        RemoteControlSetupHelper.setIsDeviceSupportCloud(true);
        RemoteControlSetupHelper.setIsUpdateWithCloudAvailable(false);
        RemoteControlSetupHelper.clear();
        RemoteControlSetupHelper.setIsDeviceSupportCloud(false);
        assertEquals(Arrays.asList(RemoteControlSetupHelper.RemoteControlStatus.CLOUD_CLIENT_DONT_CREATED,
                RemoteControlSetupHelper.RemoteControlStatus.OLD_VERSION,
                RemoteControlSetupHelper.RemoteControlStatus.DEVICE_NOT_SUPPORTED_CLOUD,
                RemoteControlSetupHelper.RemoteControlStatus.DEVICE_NOT_SUPPORTED_CLOUD), statuses.told);
        EventBus.getDefault().unregister(statuses);
    }
}
