package com.beldebex.remote.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.beldebex.remote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** From the device card: its content-filter profile and its port-forwarding rules (JOBS C10–C12). */
@RunWith(RobolectricTestRunner.class)
public class OneConnectedDevicePortForwardingActivityTest {
    private static final String PHONE = "3c:2e:ff:11:22:33", SERVER = "b8:27:eb:77:88:99";

    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    /** The card's row with this label, tapped: the screen it opens. */
    private static Activity open(Activity card, String row) throws Exception {
        Ui.tap(card.getWindow().getDecorView(), row);
        return Host.next();
    }

    private static ListView rules(Activity card) throws Exception {
        Activity list = open(card, "Port forwarding");
        ListView rules = list.findViewById(R.id.lvPortForwardingRulesList);
        assertTrue(Host.waitFor(() -> rules.getAdapter() != null, 5000));
        return rules;
    }

    /** The router's port-forwarding rules, as its configuration answers them. */
    private static String routerRules() {
        return Host.router.handle("<packet><request id=\"0\"><config name=\"ip static\"/></request></packet>");
    }

    @Test public void chooseContentFilterProfile() throws Exception {
        Activity filter = open(Ui.card("Anna's phone"), "Content filter");
        Spinner profiles = filter.findViewById(R.id.spFiltrationType);
        assertEquals("Family", profiles.getSelectedItem());
        profiles.setSelection(1);
        assertTrue(Host.waitFor(() -> "safe".equals(Host.router.value("yandexdns assign", PHONE, "type")), 5000));
    }

    @Test public void listAndDeleteRules() throws Exception {
        ListView rules = rules(Ui.card("Media server"));
        assertEquals(2, rules.getAdapter().getCount());
        assertEquals("Tcp port 8080 from ISP to port 80", Ui.text(rules.getChildAt(0), "Tcp port 8080 from ISP to port 80").getText().toString());
        rules.getOnItemLongClickListener().onItemLongClick(rules, rules.getChildAt(0), 0, 0);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.rule_action_delete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> !routerRules().contains("<port>8080</port>"), 5000));
        assertEquals(1, rules.getAdapter().getCount());
    }

    @Test public void addAndEditRule() throws Exception {
        ListView rules = rules(Ui.card("Media server"));
        shadowOf(rules).performItemClick(1);
        Activity add = Host.next();
        add.findViewById(R.id.rbProtocolTcp).performClick();
        EditText port = add.findViewById(R.id.etOnePort);
        port.setText("70000");
        Ui.menu(add, R.id.action_save);
        assertEquals(add.getString(R.string.wrong_manual_network_data), ShadowToast.getTextOfLatestToast());
        assertNotNull(port.getCompoundDrawables()[2]);
        port.setText("8443");
        ((EditText) add.findViewById(R.id.etDestinationPort)).setText("443");
        Ui.menu(add, R.id.action_save);
        assertTrue(Host.waitFor(add::isFinishing, 5000));
        assertNull(port.getCompoundDrawables()[2]);
        assertTrue(Host.waitFor(() -> routerRules().contains("<port>8443</port><to-port>443</to-port>"), 5000));
        assertTrue(routerRules().contains("<to-host>" + SERVER + "</to-host>"));

        shadowOf(rules).performItemClick(0);
        Activity edit = Host.next();
        EditText destination = edit.findViewById(R.id.etDestinationPort);
        assertEquals("80", destination.getText().toString());
        destination.setText("8000");
        Ui.menu(edit, R.id.action_save);
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        assertTrue(routerRules().contains("<port>8080</port><to-port>8000</to-port>"));
        assertTrue(routerRules().contains("<port>8443</port><to-port>443</to-port>"));
    }
}
