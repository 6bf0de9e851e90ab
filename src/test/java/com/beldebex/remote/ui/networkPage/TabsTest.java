package com.beldebex.remote.ui.networkPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import start.Host;

/** The dashboard's Cloud and USB tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TabsTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    private static Activity tab(int position) throws Exception {
        Activity dashboard = NetworkPageActivityTest.dashboard();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(position).select();
        return dashboard;
    }

    /** The visible texts of a view and its children, in order. */
    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void usbTabShowsStoragesModemsAndPrintersAndEjectsAStorage() throws Exception {
        Activity dashboard = tab(2);
        View usb = dashboard.findViewById(R.id.rlUsbContainer);
        assertTrue(Host.waitFor(() -> usb.getVisibility() == View.VISIBLE, 8000));
        assertEquals(View.GONE, dashboard.findViewById(R.id.tvNoDevices).getVisibility());
        assertEquals("[FLASH, USB port 1, 17.7 GB, 12.0 GB, Shared via FTP, SMB]",
                texts(((ListView) dashboard.findViewById(R.id.lvStorages)).getChildAt(0), new ArrayList<>()).subList(0, 5).toString());
        assertEquals("[Huawei E3372, 3G, Offline]", texts(dashboard.findViewById(R.id.lvModems), new ArrayList<>()).toString());
        assertEquals("[LaserJet 1020, idle]", texts(dashboard.findViewById(R.id.lvPrinters), new ArrayList<>()).toString());

        ((ListView) dashboard.findViewById(R.id.lvStorages)).getChildAt(0).findViewById(R.id.vgMore).performClick();
        PopupMenu actions = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(dashboard.getString(R.string.usb_action_eject), actions.getMenu().getItem(0).getTitle().toString());
        shadowOf(actions).getOnMenuItemClickListener().onMenuItemClick(actions.getMenu().findItem(R.id.usb_action_eject));
        assertEquals(View.GONE, dashboard.findViewById(R.id.llStoragesContainer).getVisibility());
        assertTrue(Host.waitFor(() -> Host.router.field("show usb", "FLASH:", "subsystem") == null, 5000));
    }
}
