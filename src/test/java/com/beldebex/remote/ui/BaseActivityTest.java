package com.beldebex.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.networkPage.NetworkPageActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The library's errors reach the screen the user is on. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    private static void configure(String... command) {
        StringBuilder packet = new StringBuilder("<packet><request id=\"1\"><command name=\"").append(command[0]).append("\">");
        for (int i = 1; i < command.length; i += 2) packet.append('<').append(command[i]).append('>').append(command[i + 1]).append("</").append(command[i]).append('>');
        Host.router.handle(packet.append("</command></request></packet>").toString());
    }

    private static boolean toast(int text) throws InterruptedException {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        return Host.waitFor(() -> ShadowToast.showedToast(expected), 10000);
    }

    @Test
    public void routerErrorIsShownOnTheDashboard() throws Exception {
        // Eight other phones already manage the router remotely: it refuses this one.
        configure("service cloud-control");
        for (int i = 1; i <= 8; i++) configure("cloud control client connect", "id", "phone" + i, "name", "Phone " + i);
        NetworkPageActivityTest.dashboard();
        assertTrue(toast(R.string.error_inner_15991184));
    }

    @Test
    public void relayErrorIsShownOnTheRouterList() throws Exception {
        // Away from home, with a registration the router no longer knows.
        long id = Host.addRouter();
        ConnectionModel router = ConnectionModel.getByID(id);
        router.setConnectionId("c0ffee");
        router.save();
        Host.joinOtherWifi();
        Activity list = Host.launch();
        ListView routers = list.findViewById(R.id.lvSelectDevice);
        Host.waitFor(() -> routers.getAdapter() != null && routers.getAdapter().getCount() > 1, 5000);
        shadowOf(routers).performItemClick(0);
        assertTrue(toast(R.string.error_mag_1250_404));
    }

    @Test
    public void routerSwitchedOffLeadsBackToTheRouterList() throws Exception {
        Activity dashboard = NetworkPageActivityTest.dashboard();
        Host.router.stop();
        assertTrue(Host.waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 15000));
        Intent list = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SelectDeviceActivity.class.getName(), list.getComponent().getClassName());
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(toast(R.string.error_inner_23));
        assertNull(ConnectAPI.getCurrent());
    }

    @Test
    public void passwordChangedElsewhereAsksForCredentials() throws Exception {
        Activity dashboard = NetworkPageActivityTest.dashboard();
        configure("user password", "name", "admin", "password", "changed-on-web");
        assertTrue(Host.waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 10000));
        Intent login = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AuthorizationRequestActivity.class.getName(), login.getComponent().getClassName());
    }
}
