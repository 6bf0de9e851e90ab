package com.beldebex.remote.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.network.ConnectedDevicesListActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Host;

/** Push messages: delivered through the push service, shown, and opened on the right router. */
@RunWith(RobolectricTestRunner.class)
public class GCMReceivingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    /** A push message as the push service hands it to the app: {key, value, ...}. */
    private void push(String... data) {
        Intent message = new Intent(app, GCMReceivingService.class).putExtra("from", "000000000000");
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(GCMReceivingService.class, message).create().startCommand(0, 1);
    }

    private Notification shown(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** The screen a tap on the notification opens. */
    private Intent target(int id) {
        return shadowOf(shown(id).contentIntent).getSavedIntent();
    }

    /** A saved router that this phone reaches remotely under that connection id. */
    private static long routerWithConnectionId(String cid) throws Exception {
        long id = Host.addRouter();
        ConnectionModel router = ConnectionModel.getByID(id);
        router.setConnectionId(cid);
        router.save();
        return id;
    }

    @Test
    public void runUpdatePushOpensTheRoutersFirmwareAndAsksToUpdateNow() throws Exception {
        long id = routerWithConnectionId("c0ffee");
        push("action", "runUpdate", "cid", "c0ffee", "loc-key-title", "firmware_update_available", "body", "2.16 is out");
        Notification notification = shown(2);
        assertEquals("Update available", shadowOf(notification).getContentTitle().toString());
        assertEquals("2.16 is out", shadowOf(notification).getContentText().toString());

        notification.contentIntent.send();
        Activity list = Host.next();
        Activity[] firmware = new Activity[1];
        assertTrue(Host.waitFor(() -> {
            try {
                return (firmware[0] = Host.next()) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 15000));
        assertEquals(FirmwareUpdateActivity.class, firmware[0].getClass());
        assertEquals(Long.valueOf(id), ConnectAPI.getCurrent().getId());
        assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000));
        assertEquals(list.getString(R.string.activity_firmware_is_start_update_now),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void eachActionLeadsToItsScreen() throws Exception {
        long id = routerWithConnectionId("c0ffee");
        push("action", "update", "cid", "c0ffee", "title", "t1");
        Intent update = target(1);
        assertEquals(id, update.getLongExtra("deviceIdToConnect", 0));
        assertEquals(FirmwareUpdateActivity.class.getName(), ((Intent) update.getParcelableExtra("intentForStartOnConnect")).getComponent().getClassName());
        assertFalse(((Intent) update.getParcelableExtra("intentForStartOnConnect")).hasExtra("FIRMWARE_EXTRA_ASK_ABOUT_UPDATE_NOW"));

        push("action", "newConnectedDevice", "cid", "c0ffee", "title", "t3");
        assertEquals(ConnectedDevicesListActivity.class.getName(), ((Intent) target(3).getParcelableExtra("intentForStartOnConnect")).getComponent().getClassName());

        // An unknown router is none of the saved ones.
        push("action", "open", "cid", "other", "title", "t5");
        assertEquals(-1, target(5).getLongExtra("deviceIdToConnect", 0));
        assertNull(target(5).getParcelableExtra("intentForStartOnConnect"));

        push("action", "appUpdate", "title", "t4");
        assertEquals("market://details?id=com.beldebex.remote", target(4).getDataString());

        push("title", "t0");
        assertFalse(target(0).hasExtra("deviceIdToConnect"));
    }

    @Test
    public void ticketPushOpensTheTicket() throws Exception {
        push("zendesk_sdk_request_id", "4711", "title", "Your request was answered");
        shown(6).contentIntent.send();
        Host.next();
        Activity ticket = Host.next();
        assertTrue(((TextView) ((ViewGroup) ticket.findViewById(android.R.id.content)).getChildAt(0)).getText().toString().contains("Ticket: 4711"));
    }

    @Test
    public void pushTextsComeFromTheAppsStringsWithTheirArguments() {
        push("loc-key-title", "cloud_widget_device_not_supported", "loc-args-title", "[\"Ultra\"]",
                "loc-key-body", "cloud_widget_device_not_supported", "loc-args-body", "[Ultra",
                "action", "open");
        assertEquals("Ultra doesn't support remote access.", shadowOf(shown(5)).getContentTitle().toString());
        // Arguments that aren't a list leave the text as it is.
        assertEquals("%1$s doesn't support remote access.", shadowOf(shown(5)).getContentText().toString());

        push("loc-key-title", "no_such_text", "body", "plain", "action", "open");
        assertEquals("no_such_text", shadowOf(shown(5)).getContentTitle().toString());
        assertEquals("plain", shadowOf(shown(5)).getContentText().toString());
    }
}
