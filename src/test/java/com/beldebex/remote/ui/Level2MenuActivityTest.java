package com.beldebex.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.networkPage.NetworkPageActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Host;

/** The Wi-Fi, System and Applications grids, and the router's reboot and reset from the System grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class Level2MenuActivityTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    /** The grid behind a dashboard tile, once its entries are final. */
    private static Activity grid(int tile, int entries) throws Exception {
        Activity dashboard = NetworkPageActivityTest.dashboard();
        dashboard.findViewById(tile).performClick();
        Activity grid = Host.next();
        GridView tiles = grid.findViewById(R.id.lvMenuElements);
        assertTrue(Host.waitFor(() -> titles(tiles).size() == entries, 5000));
        return grid;
    }

    private static List<String> titles(GridView tiles) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView title = tiles.getChildAt(i).findViewById(R.id.tvTitle);
            if (title.getVisibility() == View.VISIBLE) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** Taps each tile and returns the screens they start: class simple name and the extra named. */
    private static List<String> opened(Activity grid, String extra) {
        GridView tiles = grid.findViewById(R.id.lvMenuElements);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < titles(tiles).size(); i++) {
            tiles.getChildAt(i).performClick();
            Intent started = shadowOf(grid).getNextStartedActivity();
            String name = started == null ? "-" : started.getComponent().getShortClassName();
            opened.add(name.substring(name.lastIndexOf('.') + 1) + (started != null && started.hasExtra(extra) ? "(" + started.getExtras().get(extra) + ")" : ""));
        }
        return opened;
    }

    @Test
    public void wifiGridOpensBothBandsAndTheGuestNetwork() throws Exception {
        Activity grid = grid(R.id.flWifi, 3);
        assertEquals(Arrays.asList("Wi-Fi 2.4 GHz", "Wi-Fi 5 GHz", "Guest Wi-Fi"), titles(grid.findViewById(R.id.lvMenuElements)));
        assertEquals(Arrays.asList("WifiNetworkConfigActivity(0)", "WifiNetworkConfigActivity(1)", "GuestNetworkConfigActivity"), opened(grid, "wifiNetworkType"));
    }

    @Test
    public void repeaterOffersTheWirelessUplinksAndNoInternetOrGuestNetwork() throws Exception {
        Host.router.setField("show system mode", "mode/active", "repeater");
        Activity grid = grid(R.id.flWifi, 4);
        assertEquals(Arrays.asList("WifiNetworkConfigActivity", "WifiNetworkConfigActivity", "AltModeWispActivity(WifiMaster0/WifiStation0)",
                "AltModeWispActivity(WifiMaster1/WifiStation0)"), opened(grid, "profileName"));
        ListView drawer = grid.findViewById(R.id.lvCategories);
        assertEquals(4, drawer.getAdapter().getCount());
    }

    @Test
    public void systemGridOpensItsScreens() throws Exception {
        Activity grid = grid(R.id.flSettings, 8);
        assertEquals(Arrays.asList("InfoAboutDeviceActivity", "FirmwareUpdateActivity", "SelfTestActivity", "UsersActivity",
                "ShowLogsActivity", "SchedulesActivity", "-", "-"), opened(grid, ""));
    }

    @Test
    public void applicationsGridOpensItsScreens() throws Exception {
        Activity grid = grid(R.id.flApps, 5);
        assertEquals(Arrays.asList("DyDnsActivity", "ContentFiltrationSettingsActivity", "DlnaActivity", "TorrentsListActivity", "CallsActivity"),
                opened(grid, ""));
    }

    /** Sends configuration commands to the router as its web interface would: {name, param, value, ...}. */
    private static void configure(String[]... commands) throws InterruptedException {
        assertTrue(Host.requestsDone(5000));  // the app's own saves (the dashboard's) land first
        StringBuilder packet = new StringBuilder("<packet>");
        for (String[] c : commands) {
            packet.append("<request id=\"1\"><command name=\"").append(c[0]).append("\">");
            for (int i = 1; i < c.length; i += 2) packet.append('<').append(c[i]).append('>').append(c[i + 1]).append("</").append(c[i]).append('>');
            packet.append("</command></request>");
        }
        Host.router.handle(packet.append("</packet>").toString());
    }

    /** Taps the System grid's tile, confirms, and returns the screen the app opens after. */
    private static Intent confirm(Activity grid, int tile) throws Exception {
        ((GridView) grid.findViewById(R.id.lvMenuElements)).getChildAt(tile).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null, 5000));
        assertTrue(Host.requestsDone(5000));  // the router gets the command beside the screen change
        assertEquals(grid.getString(R.string.reboot_text), ShadowToast.getTextOfLatestToast());
        assertTrue(grid.isFinishing());
        return shadowOf(grid).getNextStartedActivity();
    }

    @Test
    public void rebootLosesUnsavedSettingsAndLeadsToTheRouterList() throws Exception {
        Activity grid = grid(R.id.flSettings, 8);
        configure(new String[]{"interface ssid", "name", "AccessPoint", "ssid", "Saved"}, new String[]{"system configuration save"},
                new String[]{"interface ssid", "name", "GuestWiFi", "ssid", "Unsaved"});
        Intent list = confirm(grid, 6);
        assertEquals(SelectDeviceActivity.class.getName(), list.getComponent().getClassName());
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Saved", Host.router.value("interface ssid", "AccessPoint", "ssid"));
        assertEquals("Guest", Host.router.value("interface ssid", "GuestWiFi", "ssid"));
    }

    @Test
    public void factoryResetRestoresTheFirstSettings() throws Exception {
        Activity grid = grid(R.id.flSettings, 8);
        configure(new String[]{"interface ssid", "name", "AccessPoint", "ssid", "Saved"}, new String[]{"system configuration save"});
        Intent list = confirm(grid, 7);
        assertEquals(SelectDeviceActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Beldebex", Host.router.value("interface ssid", "AccessPoint", "ssid"));
    }
}
