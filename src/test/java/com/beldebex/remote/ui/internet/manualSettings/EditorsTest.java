package com.beldebex.remote.ui.internet.manualSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.internet.InterfacesListTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The connection type picker (E6) and each connection editor (E7–E13), from the Internet list. */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /** The list's add row, then the named type in the picker; returns the picker when type is null. */
    static Activity add(String type) throws Exception {
        ListView list = InterfacesListTest.openList().findViewById(R.id.lvInterfacesList);
        list.getChildAt(list.getChildCount() - 1).performClick();
        Activity picker = Host.next();
        if (type == null) return picker;
        ListView types = picker.findViewById(R.id.lvConnectionTypes);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (type.contentEquals(((TextView) types.getChildAt(i).findViewById(R.id.tvConnectionTypeName)).getText())) {
                types.getChildAt(i).performClick();
            }
        }
        return Host.next();
    }

    /** A row of the list, tapped; the editor once it shows the connection's settings. */
    static Activity edit(String name, int form) throws Exception {
        ListView list = InterfacesListTest.openList().findViewById(R.id.lvInterfacesList);
        InterfacesListTest.row(list, name).performClick();
        Activity editor = Host.next();
        assertTrue(Host.waitFor(() -> editor.findViewById(form).getVisibility() == View.VISIBLE, 5000));
        return editor;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void check(Activity a, int id, boolean on) {
        ((CompoundButton) a.findViewById(id)).setChecked(on);
    }

    static boolean marked(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getCompoundDrawables()[2] != null;
    }

    /** The toolbar's save action; returns the screen it opens (the list), or null. */
    static Activity save(Activity editor) throws Exception {
        assertTrue(((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0));
        return Host.next();
    }

    /** The list after a save, once it shows the connection. */
    static View listed(Activity list, String name) throws Exception {
        assertTrue(list instanceof InterfacesListActivity);
        ListView rows = list.findViewById(R.id.lvInterfacesList);
        assertTrue(Host.waitFor(() -> InterfacesListTest.row(rows, name) != null, 5000));
        return InterfacesListTest.row(rows, name);
    }

    static String config(String command, String name, String param) {
        return Host.router.value(command, name, param);
    }

    /** The router's answer to a configuration read, e.g. read("ip name-server", "<interface>ISP</interface>"). */
    static String read(String command, String params) {
        return Host.router.handle("<packet><request id=\"1\"><config name=\"" + command + "\">" + params + "</config></request></packet>");
    }

    @Test
    public void picksConnectionType() throws Exception {
        Activity picker = add(null);
        ListView types = picker.findViewById(R.id.lvConnectionTypes);
        assertEquals(6, types.getChildCount());  // Ethernet, PPPoE, L2TP, PPTP, Wi-Fi 2.4 and 5 GHz; no DSL port
        types.getChildAt(1).performClick();
        assertTrue(Host.next() instanceof PPPoEActivity);
    }

    @Test
    public void createsEthernetConnectionWithManualAddress() throws Exception {
        Activity editor = add("Ethernet");
        editor.findViewById(R.id.tvSwitch).performClick();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 2000));
        AlertDialog ports = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView portList = ports.findViewById(R.id.lvSwitch);
        assertEquals(5, portList.getChildCount());
        assertTrue(!portList.getChildAt(0).findViewById(R.id.cbPort).isEnabled());  // held by ISP
        portList.getChildAt(2).findViewById(R.id.cbPort).performClick();
        ports.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView chosen = editor.findViewById(R.id.tvSwitch);
        assertTrue(Host.waitFor(() -> "2".contentEquals(chosen.getText()), 2000));
        type(editor, R.id.etInterfaceDescription, "Office line");
        check(editor, R.id.swEthernetIpIsAutoSettings, false);
        type(editor, R.id.etEthernetIpaddress, "203.0.113.10");
        type(editor, R.id.etEthernetMask, "255.255.255");
        type(editor, R.id.etEthernetGateway, "203.0.113.1");
        assertNull(save(editor));
        assertTrue(marked(editor, R.id.etEthernetMask));
        assertEquals(editor.getString(R.string.wrong_manual_network_data), ShadowToast.getTextOfLatestToast());

        type(editor, R.id.etEthernetMask, "255.255.255.0");
        View row = listed(save(editor), "GigabitEthernet0/VLAN3");
        assertEquals("203.0.113.10", ((TextView) row.findViewById(R.id.tvInterfaceIp)).getText().toString());
        String name = "GigabitEthernet0/VLAN3";
        assertEquals("Office line", config("interface description", name, "description"));
        assertEquals("255.255.255.0", config("interface ip address", name, "mask"));
        assertEquals("203.0.113.1", Host.router.value("ip route", null, "gateway"));
        assertEquals("3", config("interface switchport access", "GigabitEthernet0/2", "vid"));
        assertEquals("1", config("interface switchport access", "GigabitEthernet0/3", "vid"));
    }

    @Test
    public void editsEthernetConnectionWithAutomaticAddress() throws Exception {
        Activity editor = edit("ISP", R.id.ethernetContainer);
        assertEquals("Broadband connection", ((TextView) editor.findViewById(R.id.etInterfaceDescription)).getText().toString());
        assertTrue(((CompoundButton) editor.findViewById(R.id.swEthernetIpIsAutoSettings)).isChecked());
        check(editor, R.id.swIsActive, true);
        check(editor, R.id.swEthernetIsAutoDns, false);
        type(editor, R.id.etEthernetDns1, "9.9.9.9");
        type(editor, R.id.etEthernetDns2, "149.112.112.112");
        type(editor, R.id.etEthernetMtu, "1400");
        listed(save(editor), "ISP");
        assertTrue(Host.waitFor(() -> "198.51.100.23".equals(Host.router.field("show interface", "ISP", "address")), 5000));
        assertNotNull(config("interface up", "ISP", "name"));
        assertNotNull(config("interface ip address dhcp", "ISP", "name"));
        assertEquals("1400", config("interface ip mtu", "ISP", "mtu"));
        String servers = read("ip name-server", "<interface>ISP</interface>");
        assertTrue(servers, servers.contains("9.9.9.9") && servers.contains("149.112.112.112"));
    }
}
