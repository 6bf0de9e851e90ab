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

/** From the device card: its port-forwarding rules. */
@RunWith(RobolectricTestRunner.class)
public class OneConnectedDevicePortForwardingActivityTest {
    private static final String SERVER = "b8:27:eb:77:88:99";

    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    private static ListView rules(Activity card) throws Exception {
        Activity list = Ui.open(card, "Port forwarding");
        ListView rules = list.findViewById(R.id.lvPortForwardingRulesList);
        assertTrue(Host.waitFor(() -> rules.getAdapter() != null, 5000));
        return rules;
    }

    private static String routerRules() {
        return Ui.ask("config", "ip static");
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
        add.findViewById(R.id.rbPortRange).performClick();
        ((EditText) add.findViewById(R.id.etPortRangeFrom)).setText("9000");
        EditText to = add.findViewById(R.id.etPortRangeTo);
        to.setText("8000");
        Ui.menu(add, R.id.action_save);
        assertNotNull(to.getCompoundDrawables()[2]);
        add.findViewById(R.id.rbOnePort).performClick();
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
