package com.beldebex.remote.ui.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.beldebex.remote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Host;

/** The Internet connections list and its row actions, from the dashboard's tile. */
@RunWith(RobolectricTestRunner.class)
public class InterfacesListTest {
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /** Dashboard → Internet tile → the list, once it shows the router's connections. */
    public static Activity openList() throws Exception {
        Activity dashboard = Host.openDashboard();
        dashboard.findViewById(R.id.flConnection).performClick();
        Activity screen = Host.next();
        ListView list = screen.findViewById(R.id.lvInterfacesList);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 3, 8000));
        assertTrue(Host.requestsDone(8000));  // the ports' data comes after the rows
        return screen;
    }

    public static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvInterfaceName);
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private void action(String name, int item) throws Exception {
        list = openList().findViewById(R.id.lvInterfacesList);
        row(list, name).findViewById(R.id.rlMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup.getMenu().findItem(item));
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void listsInternetConnectionsWithTypeAndState() throws Exception {
        // the PPPoE link's own address, and its peer's
        Host.router.handle("<packet><request id=\"1\"><command name=\"interface ip address\"><name>PPPoE0</name><address>100.71.2.10</address><mask>255.255.255.255</mask></command></request>"
                + "<request id=\"2\"><command name=\"interface ip remote\"><name>PPPoE0</name><address>100.71.2.1</address></command></request></packet>");
        list = openList().findViewById(R.id.lvInterfacesList);
        assertEquals(4, list.getChildCount());
        View pppoe = row(list, "PPPoE0");
        assertEquals("PPPoE", ((TextView) pppoe.findViewById(R.id.tvInterfaceType)).getText().toString());
        assertEquals("100.71.2.10", ((TextView) pppoe.findViewById(R.id.tvInterfaceIp)).getText().toString());
        assertEquals(R.drawable.gray_circle, shadowOf(((ImageView) pppoe.findViewById(R.id.ivState)).getDrawable()).getCreatedFromResId());
        assertNotNull(row(list, "ISP"));
        assertNotNull(row(list, "UsbModem0"));
        assertNull(row(list, "Home"));
    }

    @Test
    public void makesConnectionTheMainOne() throws Exception {
        action("PPPoE0", R.id.interface_action_set_main);
        assertTrue(Host.waitFor(() -> "701".equals(Host.router.value("interface ip global", "PPPoE0", "priority")), 5000));
        assertEquals("yes", Host.router.field("show interface", "PPPoE0", "global"));
    }

    @Test
    public void renewsEthernetAddress() throws Exception {
        Host.router.handle("<packet><request id=\"1\"><command name=\"interface up\"><name>ISP</name></command></request>"
                + "<request id=\"2\"><command name=\"interface ip address dhcp\"><name>ISP</name><no/></command></request></packet>");
        action("ISP", R.id.interface_action_set_refresh);
        assertTrue(Host.waitFor(() -> "198.51.100.23".equals(Host.router.field("show interface", "ISP", "address")), 5000));
        assertNotNull(Host.router.value("interface ip address dhcp", "ISP", "name"));
    }

    @Test
    public void powerCyclesPluggedModem() throws Exception {
        Host.router.handle("<packet><request id=\"1\"><command name=\"interface up\"><name>UsbModem0</name></command></request></packet>");
        action("UsbModem0", R.id.interface_action_reboot_modem);
        assertTrue(Host.waitFor(() -> "down".equals(Host.router.field("show interface", "UsbModem0", "link")), 5000));
    }

    @Test
    public void deletesConnection() throws Exception {
        action("PPPoE0", R.id.interface_action_delete);
        assertTrue(Host.waitFor(() -> row(list, "PPPoE0") == null, 2000));
        assertTrue(Host.waitFor(() -> Host.router.field("show interface", "PPPoE0", "type") == null, 5000));
        assertNull(Host.router.value("interface pppoe service", "PPPoE0", "service"));
        Host.settle(500);
        assertNotNull(row(list, "ISP"));
    }

    private List<Integer> menu(String name) {
        row(list, name).findViewById(R.id.rlMore).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i).getItemId());
        return items;
    }

    @Test
    public void rowMenuOffersWhatTheConnectionAllows() throws Exception {
        Host.router.setField("show version", "hw_id", "ku_rd");  // a newer model: its ISP connection stays
        list = openList().findViewById(R.id.lvInterfacesList);
        int main = R.id.interface_action_set_main, renew = R.id.interface_action_set_refresh;
        int restart = R.id.interface_action_reboot_modem, delete = R.id.interface_action_delete;
        assertEquals(Arrays.asList(main, renew), menu("ISP"));
        assertEquals(Arrays.asList(main, delete), menu("PPPoE0"));
        assertEquals(Arrays.asList(main, restart, delete), menu("UsbModem0"));
    }
}
