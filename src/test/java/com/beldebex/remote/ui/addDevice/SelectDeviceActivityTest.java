package com.beldebex.remote.ui.addDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.networkPage.NetworkPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class SelectDeviceActivityTest {
    private Activity list;
    private ListView routers;

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.addRouter();
        list = Host.launch();
        routers = list.findViewById(R.id.lvSelectDevice);
        Host.waitFor(() -> rowText(R.id.tvConnectionStatus).equals(list.getString(R.string.device_status_local_connected)), 5000);
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    private View row() {
        View row = routers.getAdapter().getView(0, null, routers);
        return row;
    }

    private String rowText(int id) {
        if (routers.getAdapter() == null || routers.getAdapter().getCount() < 2) return "";
        return ((TextView) row().findViewById(id)).getText().toString();
    }

    private String status(int position) {
        return ((TextView) routers.getAdapter().getView(position, null, routers).findViewById(R.id.tvConnectionStatus)).getText().toString();
    }

    @Test
    public void savedRoutersShowTheirStatusAndAnAddRow() throws Exception {
        assertEquals(2, routers.getAdapter().getCount());
        assertEquals(list.getString(R.string.device_status_local_connected), rowText(R.id.tvConnectionStatus));
        assertEquals("Beldebex", rowText(R.id.tvDeviceLabel));

        // A second router (the stand-in answers as another unit, with its own Wi-Fi), added over its Wi-Fi.
        String home = Host.router.bssid(), here = list.getString(R.string.device_status_local_connected);
        Host.router.setField("show identification", "servicetag", "061234567890999");
        Host.router.handle("<packet><request id=\"0\"><command name=\"interface ssid\"><name>AccessPoint</name><ssid>Office</ssid></command></request>"
                + "<request id=\"1\"><command name=\"interface mac address\"><name>AccessPoint</name><mac>50:ff:20:12:35:56</mac></command></request></packet>");
        Host.addRouter();
        list = Host.launch();
        routers = list.findViewById(R.id.lvSelectDevice);
        String away = list.getString(R.string.device_status_local_offline);
        assertTrue(Host.waitFor(() -> routers.getAdapter() != null && routers.getAdapter().getCount() == 3 && status(1).equals(here), 5000));
        assertEquals(away, status(0));
        Host.joinWifi("Beldebex", home);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));  // the list's recheck
        assertTrue(Host.waitFor(() -> status(0).equals(here) && status(1).equals(away), 5000));
    }

    @Test
    public void aTapConnectsAndOpensTheDashboard() throws Exception {
        shadowOf(routers).performItemClick(0);
        assertTrue(Host.waitFor(() -> {
            android.content.Intent started = shadowOf(list).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(NetworkPageActivity.class.getName());
        }, 10000));
        assertEquals(Host.router.ssid(), ConnectAPI.getCurrent().deviceLocation);
    }

    @Test
    public void renameKeepsTheNewLabelWithoutMarkupCharacters() throws Exception {
        row().findViewById(R.id.rlMore).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.device_action_rename));
        Host.settle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.etNewName);
        name.setText("");
        name.append("Office");
        name.append("<");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> rowText(R.id.tvDeviceLabel).equals("Office"), 5000));
        assertEquals("Office", ConnectAPI.getList().get(0).deviceLocation);
    }

    @Test
    public void removeDropsTheRouterFromTheList() throws Exception {
        row().findViewById(R.id.rlMore).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.device_action_delete));
        assertTrue(Host.waitFor(() -> routers.getAdapter().getCount() == 1, 5000));
        assertTrue(ConnectAPI.getList().isEmpty());
    }
}
