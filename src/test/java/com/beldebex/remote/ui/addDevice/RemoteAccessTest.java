package com.beldebex.remote.ui.addDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.MAG.MAGCommandPool;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.network.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** Remote access through the cloud relay: turning it on, the remote status, connecting from outside, removal. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAccessTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    /**
     * The dashboard after connecting at home, once the app has turned remote access on and handled
     * every relay answer (it asks more than once): the id that the relay registered for the phone.
     */
    private static String remoteAccessOn() throws Exception {
        Host.openDashboard();
        String[] cid = new String[1];
        assertTrue(Host.waitFor(() -> ConnectAPI.getCurrent() != null
                && (cid[0] = ConnectAPI.getCurrent().getConnectionId()) != null && Host.mag.isRegistered(cid[0]), 30000));
        assertTrue(Host.requestsDone(10000));
        assertTrue(Host.waitFor(() -> MAGCommandPool.getAllCommands().isEmpty(), 10000));
        return cid[0];
    }

    /** The saved-router list, opened away from home, once the router's row shows a status. */
    private static Activity listAway() throws Exception {
        Host.joinOtherWifi();
        Activity list = Host.launch();
        ListView routers = list.findViewById(R.id.lvSelectDevice);
        Host.waitFor(() -> status(routers).length() > 0, 15000);
        return list;
    }

    private static String status(ListView routers) {
        if (routers.getAdapter() == null || routers.getAdapter().getCount() < 2) return "";
        View row = routers.getAdapter().getView(0, null, routers);
        return ((TextView) row.findViewById(R.id.tvConnectionStatus)).getText().toString();
    }

    @Test public void turnRemoteAccessOn() throws Exception {
        String cid = remoteAccessOn();
        assertTrue(Host.waitFor(() -> "Remote access is on".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Ui.ask("config", "service cloud-control").contains("<enabled>yes</enabled>"));
        String clients = Ui.ask("command", "show cloud control client");
        assertTrue(clients.contains("<id>" + MobileHelper.getMID() + "</id><connection-id>" + cid + "</connection-id>"));
        assertTrue(Host.mag.isRegistered(cid));
    }

    @Test public void connectFromOutsideTheRouterWifi() throws Exception {
        remoteAccessOn();
        Activity list = listAway();
        ListView routers = list.findViewById(R.id.lvSelectDevice);
        assertEquals("Available remotely", status(routers));
        shadowOf(routers).performItemClick(0);
        Activity[] dashboard = new Activity[1];
        assertTrue(Host.waitFor(() -> {
            try {
                return (dashboard[0] = Host.next()) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 30000));
        assertEquals(Boolean.FALSE, ConnectionHelper.isInLocalMode());
        View root = dashboard[0].getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Ui.text(root, "laptop") != null, 20000));
        assertTrue(Ui.text(root, "Ultra") != null);
    }

    @Test public void removingTheRouterEndsItsCloudLink() throws Exception {
        String cid = remoteAccessOn();
        Activity list = listAway();
        ListView routers = list.findViewById(R.id.lvSelectDevice);
        routers.getAdapter().getView(0, null, routers).findViewById(R.id.rlMore).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.device_action_delete));
        assertTrue(ConnectAPI.getList().isEmpty());
        assertTrue(Host.waitFor(() -> !Host.mag.isRegistered(cid), 10000));
    }

    @Test public void aPhoneRemovedOnTheRouterLosesItsRemoteLink() throws Exception {
        String cid = remoteAccessOn();
        Long id = ConnectAPI.getCurrent().getId();
        Host.router.handle("<packet><request id=\"0\"><command name=\"cloud control client connect\"><id>"
                + MobileHelper.getMID() + "</id><no/></command></request></packet>");
        Activity list = listAway();
        assertEquals("Unavailable", status(list.findViewById(R.id.lvSelectDevice)));
        assertNull(ConnectAPI.getById(id).getConnectionId());
    }
}
