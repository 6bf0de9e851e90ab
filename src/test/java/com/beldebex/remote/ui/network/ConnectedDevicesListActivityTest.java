package com.beldebex.remote.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.network.models.NetworkDeviceModel;
import com.beldebex.remote.ui.Menus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Host;

/** The full list of connected devices, opened from the content filter's "connected devices". */
@RunWith(RobolectricTestRunner.class)
public class ConnectedDevicesListActivityTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    /** The names a shown list holds. */
    private static List<String> names(Activity screen, int list) {
        List<String> names = new ArrayList<>();
        ListView rows = screen.findViewById(list);
        for (int i = 0; rows.getVisibility() == View.VISIBLE && i < rows.getAdapter().getCount(); i++)
            names.add(((NetworkDeviceModel) rows.getAdapter().getItem(i)).getNameForDisplay());
        return names;
    }

    @Test public void groupsTheDevicesBlocksUnregisteredAndOpensADevice() throws Exception {
        Activity filter = Menus.open(R.id.flApps, "Content filtering");
        assertTrue(Host.waitFor(() -> filter.findViewById(R.id.llConnectedDevices).isShown(), 10000));
        Host.click(filter.findViewById(R.id.llConnectedDevices));
        Activity list = Host.next();
        assertTrue(Host.waitFor(() -> names(list, R.id.lvRegisteredDevicesList).contains("Anna's tablet"), 10000));
        assertEquals(Arrays.asList("laptop"), names(list, R.id.lvUnregisteredDevicesList));
        assertTrue(names(list, R.id.lvRegisteredDevicesList).contains("Media server"));
        // Denied, or on a schedule.
        assertEquals(Arrays.asList("Anna's phone", "smart-tv"), names(list, R.id.lvBlockedDevicesList));

        Switch deny = list.findViewById(R.id.swDenyAllUnregistered);
        assertTrue(deny.isShown());
        assertFalse(deny.isChecked());
        Host.click(deny);
        assertTrue(Host.waitFor(() -> "deny".equals(Host.router.value("ip hotspot default-policy", null, "access")), 5000));

        ListView unregistered = list.findViewById(R.id.lvUnregisteredDevicesList);
        shadowOf(unregistered).performItemClick(0);
        Intent card = shadowOf(list).getNextStartedActivity();
        assertEquals(OneConnectedDeviceActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("8c:85:90:44:55:66", card.getStringExtra("MAC"));
    }
}
