package com.beldebex.remote.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.TrafficShapeHelper;
import com.beldebex.remote.managers.network.models.DeviceTypeModel;
import com.beldebex.remote.ui.schedule.SchedulesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The card of one device of the home network, reached from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class OneConnectedDeviceActivityTest {
    private static final String LAPTOP = "8c:85:90:44:55:66", PHONE = "3c:2e:ff:11:22:33",
            SERVER = "b8:27:eb:77:88:99";

    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean router(String command, String mac, String param, String value) throws InterruptedException {
        return Host.waitFor(() -> java.util.Objects.equals(value, Host.router.value(command, mac, param)), 5000);
    }

    @Test public void cardShowsTheDevice() throws Exception {
        Activity card = Ui.card("Anna's phone");
        assertEquals("192.168.1.33", text(card, R.id.tvIp));
        assertEquals(PHONE, text(card, R.id.tvMac));
        assertEquals("Wi-Fi", text(card, R.id.tvNetworkType));
        assertEquals("40", text(card, R.id.tvWifiWidth));  // the channel width, from the router's associations
        assertEquals("Family", text(card, R.id.tvFiltrationProfile));
        assertEquals("School days", ((Spinner) card.findViewById(R.id.spSchedules)).getSelectedItem());
        assertEquals("Rename", text(card, R.id.tvRename));
    }

    @Test public void registerAndRename() throws Exception {
        Activity card = Ui.card("laptop");
        assertEquals("Register", text(card, R.id.tvRename));
        card.findViewById(R.id.llRename).performClick();
        Host.settle(100);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etNewName);
        name.setText("Laptop");
        name.append("<");
        assertEquals("Laptop", name.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(router("known host", LAPTOP, "name", "Laptop"));
        assertEquals("Rename", text(card, R.id.tvRename));
        assertEquals("Laptop", String.valueOf(((androidx.appcompat.app.AppCompatActivity) card).getSupportActionBar().getTitle()));
    }

    @Test public void deleteDevice() throws Exception {
        Activity card = Ui.card("Media server");
        card.findViewById(R.id.llDelete).performClick();
        assertTrue(card.isFinishing());
        assertTrue(router("known host", SERVER, "name", null));
        assertNull(Host.router.value("ip dhcp host", SERVER, "ip"));
    }

    @Test public void reserveFixedIp() throws Exception {
        Activity card = Ui.card("laptop");
        card.findViewById(R.id.swIsIpFixed).performClick();
        assertTrue(router("ip dhcp host", LAPTOP, "ip", "192.168.1.34"));
        EditText ip = card.findViewById(R.id.etFixedIp);
        assertEquals("192.168.1.34", ip.getText().toString());
        ip.setText("192.168.1.50");
        ip.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(router("ip dhcp host", LAPTOP, "ip", "192.168.1.50"));
        card.findViewById(R.id.swIsIpFixed).performClick();
        assertTrue(router("ip dhcp host", LAPTOP, "ip", null));
    }

    @Test public void leavingBeforeTheCardFillsKeepsTheFixedIp() throws Exception {
        Host.router.latencyMillis = 200;  // the card is left while its address field is still empty
        Activity card = Ui.opening("Media server");
        new Instrumentation().callActivityOnPause(card);
        assertTrue(Host.requestsDone(5000));
        assertEquals("192.168.1.35", Host.router.value("ip dhcp host", SERVER, "ip"));
    }

    @Test public void limitSpeed() throws Exception {
        Activity card = Ui.card("laptop");
        View content = card.findViewById(R.id.llTrafficShapeContent);
        assertEquals(View.GONE, content.getVisibility());
        card.findViewById(R.id.swTrafficShape).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(router("ip traffic-shape host", LAPTOP, "rate", String.valueOf(TrafficShapeHelper.getValueFromProgress(4))));
        SeekBar bar = card.findViewById(R.id.sbTrafficShapeValue);
        bar.setProgress(8);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(router("ip traffic-shape host", LAPTOP, "rate", String.valueOf(TrafficShapeHelper.getValueFromProgress(8))));
        card.findViewById(R.id.swTrafficShape).performClick();
        assertTrue(router("ip traffic-shape host", LAPTOP, "rate", null));
    }

    @Test public void denyInternetAccess() throws Exception {
        Activity card = Ui.card("Anna's phone");
        card.findViewById(R.id.swDenyAccess).performClick();
        assertTrue(router("ip hotspot host", PHONE, "access", "deny"));
        // a denied device has no schedule any more
        assertNull(Host.router.value("ip hotspot host", PHONE, "schedule"));
        assertEquals("No schedule", ((Spinner) card.findViewById(R.id.spSchedules)).getSelectedItem());
        card.findViewById(R.id.swDenyAccess).performClick();
        assertTrue(router("ip hotspot host", PHONE, "access", "permit"));
    }

    @Test public void putOnSchedule() throws Exception {
        Activity card = Ui.card("Media server");
        Spinner schedules = card.findViewById(R.id.spSchedules);
        assertEquals("No schedule", schedules.getSelectedItem());
        schedules.setSelection(1);
        assertTrue(router("ip hotspot host", SERVER, "schedule", "schedule1"));
        schedules.setSelection(0);
        assertTrue(router("ip hotspot host", SERVER, "access", "permit"));
        assertNull(Host.router.value("ip hotspot host", SERVER, "schedule"));
        schedules.setSelection(2);
        Host.settle(100);
        assertEquals(SchedulesActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals("No schedule", schedules.getSelectedItem());
    }

    @Test public void wakeDevice() throws Exception {
        Activity card = Ui.card("smart-tv");
        assertEquals("", text(card, R.id.tvHomeNetwork));
        card.findViewById(R.id.llWol).performClick();
        assertEquals(card.getString(R.string.activity_one_device_wol_sended), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.waitFor(() -> !text(card, R.id.tvHomeNetwork).isEmpty(), 8000));
    }

    @Test public void chooseIcon() throws Exception {
        Activity card = Ui.card("laptop");
        card.findViewById(R.id.tvEditIcon).performClick();
        Activity picker = Host.next();
        GridView types = picker.findViewById(R.id.gvDeviceTypes);
        int laptop = java.util.Arrays.asList(DeviceTypeModel.DeviceType.getAllTypes()).indexOf(DeviceTypeModel.DeviceType.Notebook);
        shadowOf(types).performItemClick(laptop);
        assertTrue(picker.isFinishing());
        shadowOf(card).receiveResult(picker.getIntent(),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(DeviceTypeModel.DeviceType.Notebook, DeviceTypeModel.getTypeByMac(LAPTOP));
    }

    @Test public void olderFirmwareOffersOnlyWhatItCan() throws Exception {
        Host.router.setField("show version", "release", "2.05.C.0.0-0");
        Activity card = Ui.card("laptop");
        assertEquals(View.VISIBLE, card.findViewById(R.id.llTrafficShape).getVisibility());
        for (int row : new int[]{R.id.llWol, R.id.llDenyAccess, R.id.llSchedule}) {
            assertEquals(View.GONE, card.findViewById(row).getVisibility());
        }
    }
}
