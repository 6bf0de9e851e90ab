package com.beldebex.remote.ui.networkPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.LeftMenuHelper;
import com.beldebex.remote.others.Prefs;
import com.beldebex.remote.ui.Level2MenuActivity;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.internet.netfriend.NetfriendSelectConnectionTypeActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Host;

/** The router's dashboard: what it shows, where its tiles lead, and the first-start prompts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NetworkPageActivityTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    public static Activity dashboard() throws Exception {
        Activity dashboard = Host.openDashboard();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.clNetworkPageContainer).getVisibility());
        return dashboard;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void dashboardShowsTheRouterAndOpensItsCategories() throws Exception {
        Host.router.handle("<packet><request id=\"0\"><command name=\"interface up\"><name>ISP</name></command></request></packet>");  // the Internet link is up
        Activity dashboard = dashboard();
        assertEquals("Ultra", ((AppCompatActivity) dashboard).getSupportActionBar().getTitle());
        assertEquals("2.15.C.2.0-1", text(dashboard, R.id.tvDeviceVersion));
        assertEquals("ISP", text(dashboard, R.id.tvDeviceInternetInterface));
        assertTrue(Host.waitFor(() -> text(dashboard, R.id.tvDeviceInterfaceSpeed).equals("↓ 0 bit/s ↑ 0 bit/s"), 10000));
        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("USB", tabs.getTabAt(2).getText().toString());

        // The router offers 2.16: the badge leads to the firmware screen.
        assertTrue(Host.waitFor(() -> dashboard.findViewById(R.id.tvUpdate).getVisibility() == View.VISIBLE, 5000));
        assertEquals(FirmwareUpdateActivity.class.getName(), click(dashboard, R.id.tvUpdate).getComponent().getClassName());

        assertEquals(InterfacesListActivity.class.getName(), click(dashboard, R.id.flConnection).getComponent().getClassName());
        int[] tiles = {R.id.flWifi, R.id.flSettings, R.id.flApps};
        LeftMenuHelper.Category[] categories = {LeftMenuHelper.Category.WIFI, LeftMenuHelper.Category.SYSTEM, LeftMenuHelper.Category.APP};
        for (int i = 0; i < tiles.length; i++) {
            Intent grid = click(dashboard, tiles[i]);
            assertEquals(Level2MenuActivity.class.getName(), grid.getComponent().getClassName());
            assertEquals(categories[i], grid.getSerializableExtra("category"));
        }
    }

    @Test
    public void firstStartAsksForAnAdminPasswordThenOffersInternetSetup() throws Exception {
        // Adding a router over its Wi-Fi marks it for the setup offer (SelectWifiActivity).
        long id = Host.addRouter();
        Prefs.addBooleanProperty("startNF_" + id, true);
        Activity dashboard = dashboard();

        DialogFragment prompt = (DialogFragment) ((AppCompatActivity) dashboard).getSupportFragmentManager()
                .findFragmentByTag("WarningEmptyPasswordDialog");
        assertNotNull(prompt);
        assertFalse(prompt.isCancelable());
        EditText password = prompt.getView().findViewById(R.id.etUserPassword);
        password.setText("   ");
        prompt.getView().findViewById(R.id.btnSave).performClick();
        assertEquals(dashboard.getString(R.string.dialog_warning_empty_password_error_psw),
                ((com.google.android.material.textfield.TextInputLayout) prompt.getView().findViewById(R.id.til)).getError().toString());
        assertTrue(prompt.isAdded());

        Host.settle(50);
        password.setText(" Str0ng-pass ");
        prompt.getView().findViewById(R.id.btnSave).performClick();
        assertTrue(Host.waitFor(() -> "Str0ng-pass".equals(Host.router.value("user password", "admin", "password")), 5000));
        assertTrue(Host.waitFor(() -> "Str0ng-pass".equals(ConnectAPI.getById(id).deviceAdminPassword), 5000));

        // The router has no Internet yet: the setup wizard is offered, once.
        assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dashboard.getString(R.string.start_netfriend_alert_message), shadowOf(offer).getMessage().toString());
        assertFalse(Prefs.getBooleanProperty("startNF_" + id));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(50);
        assertEquals(NetfriendSelectConnectionTypeActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordPromptLeadsBackToTheRouterList() throws Exception {
        Activity dashboard = dashboard();
        DialogFragment prompt = (DialogFragment) ((AppCompatActivity) dashboard).getSupportFragmentManager()
                .findFragmentByTag("WarningEmptyPasswordDialog");
        prompt.getView().findViewById(R.id.btnShowDeviceList).performClick();
        assertEquals(SelectDeviceActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Host.router.value("user password", "admin", "password"));
    }
}
