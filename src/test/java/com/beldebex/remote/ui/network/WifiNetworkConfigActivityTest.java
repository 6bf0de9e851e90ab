package com.beldebex.remote.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.Menus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class WifiNetworkConfigActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    private static Activity band(String title) throws Exception {
        Activity screen = Menus.open(R.id.flWifi, title);
        assertTrue(Host.waitFor(() -> screen.findViewById(R.id.srlWifiNetworkContainer).getVisibility() == View.VISIBLE, 10000));
        return screen;
    }

    private static void save(Activity screen, String toast) throws Exception {
        ShadowToast.reset();
        Menus.tap(screen, R.id.action_save);
        assertTrue(Host.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The 2.4 GHz band gets a new name, WPA/WPA2, a fixed channel and half power. */
    @Test
    public void configuresBand() throws Exception {
        Activity screen = band("Wi-Fi 2.4 GHz");
        EditText ssid = screen.findViewById(R.id.etSsid);
        assertEquals("Beldebex", ssid.getText().toString());
        ssid.setText("");
        save(screen, "Enter a network name");

        ssid.setText("Home 2G");
        ((Spinner) screen.findViewById(R.id.spSecurityType)).setSelection(3);
        ((EditText) screen.findViewById(R.id.etPassword)).setText("short");
        save(screen, "The password must be at least 8 characters");

        ((EditText) screen.findViewById(R.id.etPassword)).setText("garden-gate-7");
        ((Spinner) screen.findViewById(R.id.spChannelNumber)).setSelection(3);
        screen.findViewById(R.id.rbPower50).performClick();
        save(screen, "Wi-Fi settings saved");

        assertEquals("Home 2G", Host.router.value("interface ssid", "AccessPoint", "ssid"));
        assertNotNull(Host.router.value("interface encryption wpa", "AccessPoint", "name"));
        assertNotNull(Host.router.value("interface encryption wpa2", "AccessPoint", "name"));
        assertEquals("garden-gate-7", Host.router.value("interface authentication wpa-psk", "AccessPoint", "psk"));
        assertEquals("11", Host.router.value("interface channel", "WifiMaster0", "channel"));
        assertEquals("50", Host.router.value("interface power", "WifiMaster0", "power"));
    }

    /** WPS starts on a band, and is refused while the band is off. */
    @Test
    public void startsWps() throws Exception {
        Activity screen = band("Wi-Fi 5 GHz");
        View runWps = screen.findViewById(R.id.llRunWps);
        assertEquals(View.GONE, runWps.getVisibility());
        ((Switch) screen.findViewById(R.id.swEnableWps)).setChecked(true);
        ShadowToast.reset();
        runWps.performClick();
        assertTrue(Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("WPS started. Press the WPS button on your device within 2 minutes.", ShadowToast.getTextOfLatestToast());

        ((Switch) screen.findViewById(R.id.swIsEnabled)).setChecked(false);
        save(screen, "Wi-Fi settings saved");
        ShadowToast.reset();
        runWps.performClick();
        assertTrue(Host.waitFor(() -> "Turn on Wi-Fi to use WPS".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
