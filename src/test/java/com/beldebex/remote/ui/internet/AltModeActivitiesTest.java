package com.beldebex.remote.ui.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.Menus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The router's uplink in the modes without a router's Internet connection: a Wi-Fi or the cable. */
@RunWith(RobolectricTestRunner.class)
public class AltModeActivitiesTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /** The Wi-Fi grid, once opened: its other entries are tapped from it. */
    private Activity grid;

    private Activity open(String mode, String entry, int form) throws Exception {
        if (grid == null) {
            Host.router.handle("<packet><request id=\"0\"><command name=\"system mode\"><mode>" + mode + "</mode></command></request></packet>");
            grid = Menus.grid(R.id.flWifi);
        }
        Activity screen = Menus.entry(grid, entry);
        assertTrue(Host.waitFor(() -> screen.findViewById(form).getVisibility() == View.VISIBLE, 10000));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /** A repeater joins a neighbour's Wi-Fi picked from the site survey, then one read from a QR code, then an open one; then, on the 5 GHz band that has none yet, a typed one. */
    @Test
    public void joinsAnotherWifi() throws Exception {
        Activity screen = open("repeater", "Wi-Fi client (2.4 GHz)", R.id.wifiContainer);
        assertEquals("Neighbours", text(screen, R.id.etSsid));
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spSecurityType)).getSelectedItemPosition());

        Host.click(screen.findViewById(R.id.btnBrowseNetwork));
        Dialog survey = ShadowDialog.getLatestDialog();
        ListView networks = survey.findViewById(R.id.lvWipsNetworks);
        assertTrue(Host.waitFor(() -> networks.getAdapter() != null && networks.getAdapter().getCount() == 2, 10000));
        networks.getAdapter().getView(1, null, networks).performClick();
        assertFalse(survey.isShowing());
        assertEquals("Cafe", text(screen, R.id.etSsid));
        assertEquals(0, ((Spinner) screen.findViewById(R.id.spSecurityType)).getSelectedItemPosition());
        assertEquals("11", ((Spinner) screen.findViewById(R.id.spChannelNumber)).getSelectedItem());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.btnQrCodeScan).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://example.com"));
        assertEquals("This QR code has no Wi-Fi settings", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "WIFI:S:Upstairs;T:WPA;P:stairway-9;;"));
        assertEquals("Upstairs", text(screen, R.id.etSsid));
        assertEquals("stairway-9", text(screen, R.id.etPassword));

        Menus.tap(screen, R.id.action_save);
        assertTrue(screen.isFinishing());
        assertTrue(Host.waitFor(() -> "stairway-9".equals(Host.router.value("interface authentication wpa-psk", "WifiMaster0/WifiStation0", "psk")), 10000));
        assertEquals("Upstairs", Host.router.value("interface ssid", "WifiMaster0/WifiStation0", "ssid"));
        assertNotNull(Host.router.value("interface encryption wpa", "WifiMaster0/WifiStation0", "name"));
        assertNull(Host.router.value("interface encryption wpa2", "WifiMaster0/WifiStation0", "name"));
        assertEquals("11", Host.router.value("interface channel", "WifiMaster0", "channel"));

        // an open uplink: the station's encryption goes, and the form reopens as open
        Activity open = open(null, "Wi-Fi client (2.4 GHz)", R.id.wifiContainer);
        ((Spinner) open.findViewById(R.id.spSecurityType)).setSelection(0);
        Menus.tap(open, R.id.action_save);
        assertTrue(Host.waitFor(() -> Host.router.value("interface encryption enable", "WifiMaster0/WifiStation0", "name") == null, 10000));
        assertNull(Host.router.value("interface encryption wpa", "WifiMaster0/WifiStation0", "name"));
        Activity reopened = open(null, "Wi-Fi client (2.4 GHz)", R.id.wifiContainer);
        assertEquals(0, ((Spinner) reopened.findViewById(R.id.spSecurityType)).getSelectedItemPosition());

        // the 5 GHz band has no uplink yet: its form opens as an open network, and saves
        Activity five = open(null, "Wi-Fi client (5 GHz)", R.id.wifiContainer);
        assertEquals(0, ((Spinner) five.findViewById(R.id.spSecurityType)).getSelectedItemPosition());
        ((EditText) five.findViewById(R.id.etSsid)).setText("Cafe_5G");
        Menus.tap(five, R.id.action_save);
        assertTrue(Host.waitFor(() -> "Cafe_5G".equals(Host.router.value("interface ssid", "WifiMaster1/WifiStation0", "ssid")), 10000));
    }

    /** An access point's wired address, gateway and DNS server set by hand; a malformed DNS address is refused first. */
    @Test
    public void configuresWiredUplink() throws Exception {
        Activity screen = open("ap", "Ethernet", R.id.ethernetContainer);
        Switch autoIp = screen.findViewById(R.id.swEthernetIpIsAutoSettings);
        assertFalse(autoIp.isChecked());
        assertEquals("192.168.1.1", text(screen, R.id.etEthernetIpaddress));
        ((EditText) screen.findViewById(R.id.etEthernetGateway)).setText("192.168.1.254");
        ((Switch) screen.findViewById(R.id.swEthernetIsAutoDns)).setChecked(false);
        ((EditText) screen.findViewById(R.id.etEthernetDns1)).setText("192.168.1.300");
        Menus.tap(screen, R.id.action_save);
        assertEquals("Check the highlighted fields", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.etEthernetDns1)).setText("192.168.1.254");
        ((EditText) screen.findViewById(R.id.etEthernetIpaddress)).setText("192.168.1.2");
        Menus.tap(screen, R.id.action_save);
        assertTrue(screen.isFinishing());
        assertTrue(Host.waitFor(() -> "192.168.1.2".equals(Host.router.value("interface ip address", "Home", "address")), 10000));
        assertTrue(Host.router.handle("<packet><request id=\"0\"><config name=\"ip name-server\"/></request></packet>").contains("192.168.1.254"));
    }
}
