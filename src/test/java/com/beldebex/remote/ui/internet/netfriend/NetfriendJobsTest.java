package com.beldebex.remote.ui.internet.netfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.netfriend.models.ModemProfile;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.FinalCheckInternetConnectionActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.FinalNoInternetConnectionActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.ModemWaitingActivity;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.ui.internet.netfriend.ethernet.IsProviderRequiredAuthDataActivity;
import com.beldebex.remote.ui.internet.netfriend.ethernet.PlugInActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.FinalInternetConnectedActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.PlugInModemActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;
import com.beldebex.remote.ui.system.SystemJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Host;

/** The quick Internet setup wizard, from the Internet list's wizard row. */
@RunWith(RobolectricTestRunner.class)
public class NetfriendJobsTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /**
     * The screen the app opened last, shown; the screen it came from goes to the background as on
     * a phone (paused and stopped, and destroyed when it finished itself).
     */
    static Activity next(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            return null;
        }
        if (!from.isDestroyed()) {
            Instrumentation android = new Instrumentation();
            android.callActivityOnPause(from);
            android.callActivityOnStop(from);
            if (from.isFinishing()) android.callActivityOnDestroy(from);
        }
        return Host.next();
    }

    static Activity list;

    /** Dashboard → Internet tile → the list's wizard row → the first wizard screen. */
    static Activity openWizard() throws Exception {
        Activity dashboard = Host.openDashboard();
        assertTrue(Host.waitFor(dashboard.findViewById(R.id.flConnection)::hasOnClickListeners, 15000));
        Host.next();
        dashboard.findViewById(R.id.flConnection).performClick();
        list = next(dashboard);
        assertTrue(Host.waitFor(() -> ((ListView) list.findViewById(R.id.lvInterfacesList)).getAdapter() != null, 8000));
        list.findViewById(R.id.llStartNetfriend).performClick();
        return next(list);
    }

    /** Taps the row of a wizard list that shows this text; returns the screen it opens. */
    static Activity tap(Activity a, int list, String text) throws Exception {
        ListView rows = a.findViewById(list);
        assertTrue(String.valueOf(a), rows != null);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (text.equals(((TextView) row.findViewById(R.id.tvConnectionTypeName)).getText().toString())) {
                row.performClick();
                return next(a);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static Activity click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return next(a);
    }

    static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    /** The screens the app started since the last look, by class name. */
    static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent in; (in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(in.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }

    static String config(String command, String name) {
        return SystemJobsTest.config(command, name);
    }

    /** The screen after one that moves on by itself (a check or a wait). */
    static Activity after(Activity from, long maxMillis) throws Exception {
        assertTrue(Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, maxMillis));
        return next(from);
    }

    @Test
    public void chooseHowTheRouterGetsInternet() throws Exception {
        Activity types = openWizard();
        ListView rows = types.findViewById(R.id.lvConnectionTypes);
        assertEquals(3, rows.getAdapter().getCount());
        // no USB DSL modem on this router: the wizard asks to plug one in
        assertNull(tap(types, R.id.lvConnectionTypes, types.getString(R.string.netfriend_connecton_type_usb_adsl)));
        assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals(types.getString(R.string.netfriend_check_usb_adsl), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // the cable is in the WAN port (the list checked it): the cable screen moves on at once
        Activity plugIn = tap(types, R.id.lvConnectionTypes, types.getString(R.string.netfriend_connecton_type_ethernet));
        assertTrue(plugIn instanceof PlugInActivity);
        assertTrue(after(plugIn, 8000) instanceof IsProviderRequiredAuthDataActivity);
        Activity modem = tap(types, R.id.lvConnectionTypes, types.getString(R.string.netfriend_connecton_type_modem));
        assertTrue(String.valueOf(modem), modem instanceof PlugInModemActivity);
    }

    @Test
    public void ethernetPathWithEachProviderType() throws Exception {
        // PPPoE, address by DHCP, the MAC registered with the provider
        Activity auth = after(tap(openWizard(), R.id.lvConnectionTypes, "Ethernet cable"), 8000);
        Activity pppoe = tap(click(auth, R.id.btnYes), R.id.lvConnectionTypes, "PPPoE");
        type(pppoe, R.id.etUsername, "client77");
        SystemJobsTest.menu(pppoe, R.id.action_save);
        assertEquals(pppoe.getString(R.string.wrong_manual_network_data), ShadowToast.getTextOfLatestToast());
        type(pppoe, R.id.etPassword, "pass-77");
        SystemJobsTest.menu(pppoe, R.id.action_save);
        Activity setMac = click(click(next(pppoe), R.id.btnAuto), R.id.btnYes);
        assertEquals("50:ff:20:12:34:55", ((EditText) setMac.findViewById(R.id.etMac)).getText().toString());  // the router's own, as default
        type(setMac, R.id.etMac, "00:1a:2b:3c:4d");
        assertNull(click(setMac, R.id.btnNext));
        type(setMac, R.id.etMac, "00:1a:2b:3c:4d:5e");
        Activity check = click(setMac, R.id.btnNext);
        Activity connected = after(check, 20000);
        assertTrue(connected instanceof FinalInternetConnectedActivity);
        assertTrue(config("interface authentication identity", "PPPoE1").contains("<identity>client77</identity>"));
        assertTrue(config("interface connect", "PPPoE1").contains("<via>ISP</via>"));
        assertTrue(config("interface mac address", "ISP").contains("<mac>00:1a:2b:3c:4d:5e</mac>"));
        assertTrue(config("interface ip address dhcp", "ISP").contains("<enabled>yes</enabled>"));
        // the router has an update: OK opens the dashboard and the firmware screen
        connected.findViewById(R.id.btnOk).performClick();
        assertEquals(Arrays.asList("FirmwareUpdateActivity", "NetworkPageActivity"), started());

        // PPTP, static address (first mistyped)
        list.findViewById(R.id.llStartNetfriend).performClick();
        auth = after(tap(next(list), R.id.lvConnectionTypes, "Ethernet cable"), 8000);
        Activity pptp = tap(click(auth, R.id.btnYes), R.id.lvConnectionTypes, "PPTP");
        type(pptp, R.id.etServiceAddress, "vpn.provider.example");
        type(pptp, R.id.etUsername, "client88");
        type(pptp, R.id.etPassword, "pass-88");
        pptp.findViewById(R.id.cbIsEncryptionEnabled).performClick();
        SystemJobsTest.menu(pptp, R.id.action_save);
        Activity staticIp = click(next(pptp), R.id.btnManual);
        type(staticIp, R.id.etIpAddress, "203.0.113");
        type(staticIp, R.id.etMask, "255.255.255.0");
        type(staticIp, R.id.etGateway, "203.0.113.1");
        assertNull(click(staticIp, R.id.btnNext));
        type(staticIp, R.id.etIpAddress, "203.0.113.9");
        check = click(click(staticIp, R.id.btnNext), R.id.btnNo);
        assertTrue(after(check, 20000) instanceof FinalInternetConnectedActivity);
        assertTrue(config("interface peer", "PPTP0").contains("<peer>vpn.provider.example</peer>"));
        assertTrue(config("interface encryption mppe", "PPTP0").contains("<enabled>yes</enabled>"));
        assertTrue(config("interface ip address", "ISP").contains("<address>203.0.113.9</address>"));
        assertFalse(config("interface", "PPPoE1").contains("<config>"));  // the wizard's earlier connection is gone

        // L2TP, address by DHCP
        list.findViewById(R.id.llStartNetfriend).performClick();
        auth = after(tap(next(list), R.id.lvConnectionTypes, "Ethernet cable"), 8000);
        Activity l2tp = tap(click(auth, R.id.btnYes), R.id.lvConnectionTypes, "L2TP");
        type(l2tp, R.id.etServiceAddress, "l2tp.provider.example");
        type(l2tp, R.id.etUsername, "client99");
        type(l2tp, R.id.etPassword, "pass-99");
        SystemJobsTest.menu(l2tp, R.id.action_save);
        check = click(click(next(l2tp), R.id.btnAuto), R.id.btnNo);
        assertTrue(after(check, 20000) instanceof FinalInternetConnectedActivity);
        assertTrue(config("interface peer", "L2TP0").contains("<peer>l2tp.provider.example</peer>"));
        assertTrue(config("interface authentication identity", "L2TP0").contains("<identity>client99</identity>"));
        assertTrue(config("interface ip address dhcp", "ISP").contains("<enabled>yes</enabled>"));
    }

    @Test
    public void dslPathOnADslModel() throws Exception {
        Host.router.setField("show version", "hw_id", "KN-2010");  // a DSL model
        Activity types = openWizard();
        assertEquals(3, ((ListView) types.findViewById(R.id.lvConnectionTypes)).getAdapter().getCount());
        Activity mode = tap(types, R.id.lvConnectionTypes, types.getString(R.string.netfriend_connecton_type_dsl));
        // VDSL needs no line data: its connection goes on to the provider questions
        Activity vdsl = click(mode, R.id.btnVdsl);
        assertEquals("Dsl0", ((VdslManagerProfile) vdsl.getIntent().getSerializableExtra("profile")).name);
        vdsl.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Activity adsl = click(mode, R.id.btnAdsl2);
        type(adsl, R.id.etVpi, "0");
        type(adsl, R.id.etVci, "20");  // below 32
        assertNull(click(adsl, R.id.btnNext));
        assertEquals(adsl.getString(R.string.wrong_manual_network_data), ShadowToast.getTextOfLatestToast());
        type(adsl, R.id.etVci, "35");
        // no MAC question on a DSL line: the connection check follows
        Activity check = after(click(click(click(adsl, R.id.btnNext), R.id.btnNo), R.id.btnAuto), 1000);
        assertTrue(after(check, 20000) instanceof FinalInternetConnectedActivity);
        String pvc = config("interface pvc", "Dsl0/Pvc0");
        assertTrue(pvc, pvc.contains("<vpi>0</vpi>") && pvc.contains("<vci>35</vci>"));
    }

    @Test
    public void modemPathWaitsForTheModemAndTakesTheProvidersSettings() throws Exception {
        Activity types = openWizard();
        RouterStateHelper.isModemConnected = null;  // the list's own modem check hasn't answered yet
        Activity plugIn = tap(types, R.id.lvConnectionTypes, types.getString(R.string.netfriend_connecton_type_modem));
        Activity waiting = click(plugIn, R.id.btnOk);
        assertTrue(waiting instanceof ModemWaitingActivity);
        Activity providers = after(waiting, 10000);  // found at the countdown's first check, after 5 s
        ListView rows = providers.findViewById(R.id.lvProviderList);
        assertEquals("Russia", ((ModemProfile) rows.getAdapter().getItem(0)).name);
        shadowOf(rows).performItemClick(0);  // a country heading
        assertNull(next(providers));
        assertEquals("Mobile Plus", ((ModemProfile) rows.getAdapter().getItem(1)).name);
        shadowOf(rows).performItemClick(1);
        assertTrue(after(next(providers), 20000) instanceof FinalInternetConnectedActivity);
        assertTrue(config("interface usb apn", "UsbModem0").contains("<apn>internet.mobileplus.example</apn>"));
        assertTrue(config("interface authentication identity", "UsbModem0").contains("<identity>mobile</identity>"));
    }

    @Test
    public void noInternetAfterTheCheckOffersToTryAgain() throws Exception {
        // no login, address by DHCP, no MAC registration
        Activity auth = after(tap(openWizard(), R.id.lvConnectionTypes, "Ethernet cable"), 8000);
        Activity check = click(click(click(auth, R.id.btnNo), R.id.btnAuto), R.id.btnNo);
        assertTrue(check instanceof FinalCheckInternetConnectionActivity);
        assertTrue(Host.waitFor(() -> Host.router.value("interface up", "ISP", "name") != null, 5000));
        Host.router.handle("<packet><request id=\"0\"><command name=\"interface up\"><name>ISP</name><no/></command></request></packet>");  // the provider's line is dead
        assertTrue(Host.router.handle("<packet><request id=\"0\"><command name=\"easyconfig check host\"/></request></packet>") != null);
        for (int i = 0; i < 24 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {  // the wizard checks every 5 s for about two minutes
            Host.settle(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        Activity failed = after(check, 1000);
        assertTrue(failed instanceof FinalNoInternetConnectionActivity);
        assertEquals(failed.getString(R.string.activity_modem_not_found_text), ((TextView) failed.findViewById(R.id.tvFinalNoInternetConnectionText)).getText().toString());
        assertTrue(click(failed, R.id.btnTryAgain) instanceof NetfriendSelectConnectionTypeActivity);
        String hosts = config("easyconfig check host", null);
        assertTrue(hosts, hosts.contains("ya.ru") && hosts.contains("mail.ru") && hosts.contains("google.ru"));
    }

    @Test
    public void aRouterWithOnlyEthernetOpensTheCableStepAtOnce() throws Exception {
        Host.router.setField("show version", "hw_id", "kl_rd");
        assertTrue(after(openWizard(), 1000) instanceof PlugInActivity);
    }
}
