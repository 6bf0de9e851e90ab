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

/** The connection type picker and each connection editor, from the Internet list. */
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

        editor = edit("PPPoE0", R.id.PPPoEContainer);  // back to automatic DNS: the server goes
        check(editor, R.id.swIsAutoDns, true);
        listed(save(editor), "PPPoE0");
        assertTrue(Host.waitFor(() -> !read("ip name-server", "<interface>PPPoE0</interface>").contains("1.1.1.1"), 5000));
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

    @Test
    public void createsAdslConnectionOnDslModel() throws Exception {
        Host.router.setField("show version", "hw_id", "kna_ra");  // a model with a DSL port
        Activity editor = add("ADSL");
        type(editor, R.id.etInterfaceDescription, "Phone line");
        type(editor, R.id.etVpi, "1");
        type(editor, R.id.etVci, "70000");
        assertNull(save(editor));
        assertTrue(marked(editor, R.id.etVci));

        type(editor, R.id.etVci, "32");
        ((Spinner) editor.findViewById(R.id.spEncapsulation)).setSelection(1);  // VC
        listed(save(editor), "Adsl0/Pvc0");
        assertTrue(Host.waitFor(() -> "aal5mux".equals(config("interface pvc encapsulation", "Adsl0/Pvc0", "encapsulation")), 5000));
        assertEquals("32", config("interface pvc", "Adsl0/Pvc0", "vci"));
        assertEquals("Phone line", config("interface description", "Adsl0/Pvc0", "description"));
        assertNotNull(config("interface ip address dhcp", "Adsl0/Pvc0", "name"));
    }

    @Test
    public void editsUsbModemConnection() throws Exception {
        Activity editor = edit("UsbModem0", R.id.modemContainer);
        assertEquals("internet", ((TextView) editor.findViewById(R.id.etApn)).getText().toString());
        assertNull(save(editor));  // a modem needs the number it dials
        assertTrue(marked(editor, R.id.etPhone));

        type(editor, R.id.etPhone, "*99#");
        type(editor, R.id.etLogin, "mobile");
        type(editor, R.id.etPassword, "mobile");
        type(editor, R.id.etApn, "internet.mobile.example");
        check(editor, R.id.swIsActive, true);
        listed(save(editor), "UsbModem0");
        assertTrue(Host.waitFor(() -> "internet.mobile.example".equals(config("interface usb apn", "UsbModem0", "apn")), 5000));
        assertEquals("*99#", config("interface modem connect", "UsbModem0", "phone"));
        assertEquals("mobile", config("interface authentication identity", "UsbModem0", "identity"));
        assertEquals("up", Host.router.field("show interface", "UsbModem0", "link"));
    }

    @Test
    public void createsWispConnection() throws Exception {
        Activity editor = add("Wi-Fi client (5 GHz)");
        assertTrue(Host.waitFor(() -> editor.findViewById(R.id.wifiContainer).getVisibility() == View.VISIBLE, 5000));
        // the neighbour's network picked from the site survey: its name, WPA2 and its channel
        Host.click(editor.findViewById(R.id.btnBrowseNetwork));
        ListView networks = ShadowDialog.getLatestDialog().findViewById(R.id.lvWipsNetworks);
        assertTrue(Host.waitFor(() -> networks.getAdapter() != null && networks.getAdapter().getCount() == 1, 10000));
        networks.getAdapter().getView(0, null, networks).performClick();
        assertEquals("44", ((Spinner) editor.findViewById(R.id.spChannelNumber)).getSelectedItem());
        type(editor, R.id.etPassword, "short");
        assertNull(save(editor));
        assertTrue(marked(editor, R.id.etPassword));

        type(editor, R.id.etPassword, "neighbour-pass");
        View row = listed(save(editor), "WifiMaster1/WifiStation0");
        assertEquals(editor.getString(R.string.connecton_type_wisp5), ((TextView) row.findViewById(R.id.tvInterfaceType)).getText().toString());
        String station = "WifiMaster1/WifiStation0";
        assertEquals("Neighbours_5G", config("interface ssid", station, "ssid"));
        assertEquals("44", config("interface channel", "WifiMaster1", "channel"));
        assertEquals("neighbour-pass", config("interface authentication wpa-psk", station, "psk"));
        assertNotNull(config("interface ip address dhcp", station, "name"));
    }

    @Test
    public void editsVdslConnection() throws Exception {
        // the router has a USB VDSL modem with its Internet connection set up
        Host.router.handle("<packet><request id=\"1\"><command name=\"interface\"><name>UsbDsl0</name></command></request>"
                + "<request id=\"2\"><command name=\"interface description\"><name>UsbDsl0</name><description>VDSL line</description></command></request>"
                + "<request id=\"3\"><command name=\"interface operating-mode\"><name>UsbDsl0</name><mode>vdsl2-cpe</mode></command></request>"
                + "<request id=\"4\"><command name=\"interface ip address dhcp\"><name>UsbDsl0</name></command></request></packet>");
        Activity editor = edit("UsbDsl0", R.id.dataView);
        assertEquals("VDSL line", ((TextView) editor.findViewById(R.id.etInterfaceDescription)).getText().toString());
        assertTrue(((CompoundButton) editor.findViewById(R.id.rbDslModeInet)).isChecked());
        type(editor, R.id.etInterfaceDescription, "");
        assertNull(save(editor));
        assertNotNull(((EditText) editor.findViewById(R.id.etInterfaceDescription)).getError());

        type(editor, R.id.etInterfaceDescription, "Fibre to the cabinet");
        check(editor, R.id.cbProfile17A, true);
        ((Spinner) editor.findViewById(R.id.spFrequency)).setSelection(1);  // B43
        save(editor);
        assertTrue(Host.waitFor(editor::isFinishing, 5000));
        assertEquals("Fibre to the cabinet", config("interface description", "UsbDsl0", "description"));
        assertEquals("b43", config("interface vdsl carrier", "UsbDsl0", "carrier"));
        assertTrue(read("interface vdsl profile", "<name>UsbDsl0</name>").contains("<profile>17a</profile>"));
        assertEquals("VDSL2 CPE", Host.router.field("show interface", "UsbDsl0", "opmode"));
    }

    @Test
    public void routerRefusalClosesTheListAndMarksTheField() throws Exception {
        Activity editor = add("Ethernet");
        check(editor, R.id.swEthernetIpIsAutoSettings, false);
        type(editor, R.id.etEthernetIpaddress, "192.168.1.50");  // inside the home network
        type(editor, R.id.etEthernetMask, "255.255.255.0");
        type(editor, R.id.etEthernetGateway, "192.168.1.254");
        Host.router.latencyMillis = 300;  // the list the save opens is up before the refusal comes back
        Activity list = save(editor);
        assertTrue(Host.waitFor(list::isFinishing, 5000));
        Host.router.latencyMillis = 0;
        assertTrue(ShadowToast.getTextOfLatestToast().contains("overlaps the network of Home"));
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(editor);  // back on the editor
        assertTrue(marked(editor, R.id.etEthernetIpaddress));
        assertNull(config("interface ip address", "GigabitEthernet0/VLAN3", "address"));
    }

    @Test
    public void olderFirmwareListsAndSavesThroughItsOwnStrategy() throws Exception {
        Host.router.setField("show version", "release", "2.05.B.4.0-0");
        Activity editor = edit("ISP", R.id.ethernetContainer);
        check(editor, R.id.swEthernetIpIsAutoSettings, false);
        type(editor, R.id.etEthernetIpaddress, "203.0.113.10");
        type(editor, R.id.etEthernetMask, "255.255.255.0");
        type(editor, R.id.etEthernetGateway, "203.0.113.1");
        listed(save(editor), "ISP");
        assertTrue(Host.waitFor(() -> "203.0.113.10".equals(config("interface ip address", "ISP", "address")), 5000));
        assertNull(config("interface ip address dhcp", "ISP", "name"));
        assertEquals("203.0.113.1", Host.router.value("ip route", null, "gateway"));
    }
}
