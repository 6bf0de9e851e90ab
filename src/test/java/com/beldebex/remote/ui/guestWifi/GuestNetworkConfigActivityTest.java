package com.beldebex.remote.ui.guestWifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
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
import org.robolectric.shadows.ShadowToast;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class GuestNetworkConfigActivityTest {
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        Host.start();
        screen = Menus.open(R.id.flWifi, "Guest Wi-Fi");
        assertTrue(Host.waitFor(() -> screen.findViewById(R.id.srlGuestWifiNetworkContainer).getVisibility() == View.VISIBLE, 10000));
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    private void secure(String password) {
        ((Switch) screen.findViewById(R.id.swIsEnabled)).setChecked(true);
        ((Spinner) screen.findViewById(R.id.spSecurityType)).setSelection(1);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
    }

    private void save(String toast) throws Exception {
        ShadowToast.reset();
        Menus.tap(screen, R.id.action_save);
        assertTrue(Host.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The guest network is turned on with WPA2 and a speed limit, then its credentials shared. */
    @Test
    public void configuresAndShares() throws Exception {
        assertEquals("Guest", ((EditText) screen.findViewById(R.id.etSsid)).getText().toString());
        ((EditText) screen.findViewById(R.id.etSsid)).setText("Visitors");
        secure("1234");
        save("The password must be at least 8 characters");

        ((EditText) screen.findViewById(R.id.etPassword)).setText("tea-and-cake");
        assertTrue(((Switch) screen.findViewById(R.id.swTrafficShape)).isChecked());
        ((SeekBar) screen.findViewById(R.id.sbTrafficShapeValue)).setProgress(3);
        save("Guest network settings saved");
        assertNotNull(Host.router.value("interface up", "GuestWiFi", "name"));
        assertEquals("Visitors", Host.router.value("interface ssid", "GuestWiFi", "ssid"));
        assertNotNull(Host.router.value("interface encryption wpa2", "GuestWiFi", "name"));
        assertEquals("tea-and-cake", Host.router.value("interface authentication wpa-psk", "GuestWiFi", "psk"));
        assertEquals("512", Host.router.value("interface traffic-shape", "Guest", "rate"));
        assertNotNull(((ImageView) screen.findViewById(R.id.ivQrCode)).getDrawable());

        screen.findViewById(R.id.ivShareQr).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Wi-Fi network: Visitors\nPassword: tea-and-cake", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** WPS on the guest network, refused while it is off. */
    @Test
    public void startsWps() throws Exception {
        ((Switch) screen.findViewById(R.id.swEnableWps)).setChecked(true);
        View runWps = screen.findViewById(R.id.btnRunWps);
        ShadowToast.reset();
        runWps.performClick();
        assertTrue(Host.waitFor(() -> "Turn on Wi-Fi to use WPS".equals(ShadowToast.getTextOfLatestToast()), 10000));

        secure("tea-and-cake");
        save("Guest network settings saved");
        ShadowToast.reset();
        runWps.performClick();
        assertTrue(Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("WPS started. Press the WPS button on your device within 2 minutes.", ShadowToast.getTextOfLatestToast());
        assertNotNull(Host.router.value("interface wps", "GuestWiFi", "name"));
    }
}
