package com.beldebex.remote.ui.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.security.models.SkyDnsContentFiltrator;
import com.beldebex.remote.ui.Menus;
import com.beldebex.remote.ui.network.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Host;

/** The router's content filter: which service, on or off, its default profile, the SkyDNS account. */
@RunWith(RobolectricTestRunner.class)
public class ContentFiltrationSettingsActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    private static Activity open() throws Exception {
        Activity screen = Menus.open(R.id.flApps, "Content filtering");
        View form = screen.findViewById(R.id.vsvContentFiltrationSettingsContainer);
        assertTrue(Host.waitFor(() -> form.getVisibility() == View.VISIBLE, 10000));
        return screen;
    }

    private static void pick(Activity screen, int spinner, int position) throws Exception {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        Host.settle(100);
    }

    /** The family profile for Yandex DNS, then Norton takes over from it. */
    @Test
    public void switchesFilterAndDefaultProfile() throws Exception {
        Activity screen = open();
        Spinner provider = screen.findViewById(R.id.spContentFilterType);
        assertEquals("Yandex DNS", provider.getSelectedItem());
        assertEquals("Safe", ((Spinner) screen.findViewById(R.id.spFiltrationType)).getSelectedItem());

        pick(screen, R.id.spFiltrationType, 2);
        assertTrue(Host.waitFor(() -> "family".equals(Host.router.value("yandexdns assign", null, "type")), 10000));

        pick(screen, R.id.spContentFilterType, 2);
        assertEquals("Norton ConnectSafe", provider.getSelectedItem());
        Host.click(screen.findViewById(R.id.swIsEnable));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> Ui.ask("config", "nortondns enable").contains("<enabled"), 10000));
        assertTrue(Host.waitFor(() -> !Ui.ask("config", "yandexdns enable").contains("<enabled"), 10000));
    }

    /** SkyDNS asks for its account; once logged in it shows the plan and the account's profiles. */
    @Test
    public void logsIntoSkyDns() throws Exception {
        Activity screen = open();
        pick(screen, R.id.spContentFilterType, 1);
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("home@mail.example", ((EditText) login.findViewById(R.id.etLogin)).getText().toString());
        ((EditText) login.findViewById(R.id.etPassword)).setText("sky-pass-7");
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the reload shows the filter that is on (Yandex DNS) again; SkyDNS now opens without a login
        Spinner provider = screen.findViewById(R.id.spContentFilterType);
        assertTrue(Host.waitFor(() -> "Yandex DNS".equals(provider.getSelectedItem()) && SkyDnsContentFiltrator.getInstance().isAuthCompleted, 10000));
        pick(screen, R.id.spContentFilterType, 1);
        assertEquals(login, ShadowAlertDialog.getLatestAlertDialog());
        Spinner profiles = screen.findViewById(R.id.spFiltrationType);
        assertEquals("Kids", profiles.getAdapter().getItem(1));
        assertEquals("sky-pass-7", Host.router.value("skydns password", null, "password"));
        assertEquals("Plan: Free", ((TextView) screen.findViewById(R.id.tvTariff)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llContentFiltrationProfile).getVisibility());
    }
}
