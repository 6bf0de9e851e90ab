package com.beldebex.remote.ui.internet.manualSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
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

    static int state(ListView rows, String name) {
        View row = InterfacesListTest.row(rows, name);
        return row == null ? 0 : shadowOf(((ImageView) row.findViewById(R.id.ivState)).getDrawable()).getCreatedFromResId();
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
        check(editor, R.id.swIsUsedForInternet, true);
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

    @Test
    public void editsPppoeConnection() throws Exception {
        Activity editor = edit("PPPoE0", R.id.PPPoEContainer);
        assertEquals("inet", ((TextView) editor.findViewById(R.id.etServiceName)).getText().toString());
        assertEquals("client1234", ((TextView) editor.findViewById(R.id.etUsername)).getText().toString());
        assertEquals("CHAP", ((Spinner) editor.findViewById(R.id.spAuthenticationMethod)).getSelectedItem());
        assertEquals("Broadband connection (ISP)", ((Spinner) editor.findViewById(R.id.spVia)).getSelectedItem());
        type(editor, R.id.etUsername, "client 5678");
        assertNull(save(editor));
        assertTrue(marked(editor, R.id.etUsername));

        type(editor, R.id.etUsername, "client5678");
        check(editor, R.id.swIsActive, true);
        check(editor, R.id.swIsUsedForInternet, true);
        ((Spinner) editor.findViewById(R.id.spAuthenticationMethod)).setSelection(1);  // PAP
        check(editor, R.id.swIsAutoDns, false);
        type(editor, R.id.etDns1, "1.1.1.1");
        Activity list = save(editor);
        listed(list, "PPPoE0");
        assertTrue(Host.waitFor(() -> "PAP".equals(Host.router.field("show interface", "PPPoE0", "auth-type")), 5000));
        ListView rows = list.findViewById(R.id.lvInterfacesList);
        assertTrue(Host.waitFor(() -> state(rows, "PPPoE0") == R.drawable.green_circle, 15000));  // the main connection now
        assertEquals("client5678", config("interface authentication identity", "PPPoE0", "identity"));
        assertEquals("secret99", config("interface authentication password", "PPPoE0", "password"));
        assertNull(config("interface authentication chap", "PPPoE0", "name"));
        assertEquals("ISP", config("interface connect", "PPPoE0", "via"));
        assertTrue(read("ip name-server", "<interface>PPPoE0</interface>").contains("1.1.1.1"));
    }

    @Test
    public void createsL2tpConnection() throws Exception {
        Activity editor = add("L2TP");
        type(editor, R.id.etServiceAddress, "vpn.example.net");
        type(editor, R.id.etUsername, "anna");
        type(editor, R.id.etPassword, "tunnel-pass");
        check(editor, R.id.swIsAutoDns, false);
        type(editor, R.id.etDns1, "1.1.1");
        assertNull(save(editor));
        assertTrue(marked(editor, R.id.etDns1));

        type(editor, R.id.etDns1, "1.1.1.1");
        ((Spinner) editor.findViewById(R.id.spVia)).setSelection(1);
        assertEquals("Broadband connection (ISP)", ((Spinner) editor.findViewById(R.id.spVia)).getSelectedItem());
        listed(save(editor), "L2TP0");
        assertTrue(Host.waitFor(() -> "vpn.example.net".equals(config("interface peer", "L2TP0", "peer")), 5000));
        assertEquals("ISP", config("interface connect", "L2TP0", "via"));
        assertEquals("anna", config("interface authentication identity", "L2TP0", "identity"));
        assertEquals("tunnel-pass", config("interface authentication password", "L2TP0", "password"));
        assertEquals("L2TP", Host.router.field("show interface", "L2TP0", "type"));
    }

    @Test
    public void createsPptpConnectionWithEncryption() throws Exception {
        Activity editor = add("PPTP");
        ((Spinner) editor.findViewById(R.id.spVia)).setSelection(1);
        type(editor, R.id.etUsername, "anna");
        type(editor, R.id.etPassword, "tunnel-pass");
        ((Spinner) editor.findViewById(R.id.spAuthenticationMethod)).setSelection(4);  // MS-CHAP v2
        check(editor, R.id.cbIsEncryptionEnabled, true);
        assertNull(save(editor));
        assertTrue(marked(editor, R.id.etServiceAddress));

        type(editor, R.id.etServiceAddress, "203.0.113.50");
        listed(save(editor), "PPTP0");
        assertTrue(Host.waitFor(() -> "MS-CHAPv2".equals(Host.router.field("show interface", "PPTP0", "auth-type")), 5000));
        assertEquals("203.0.113.50", config("interface peer", "PPTP0", "peer"));
        assertNotNull(config("interface encryption mppe", "PPTP0", "name"));
        assertNull(config("interface ccp", "PPTP0", "name"));
    }
}
