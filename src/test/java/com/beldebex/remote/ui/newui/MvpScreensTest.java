package com.beldebex.remote.ui.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.internet.InterfacesListTest;
import com.beldebex.remote.ui.newui.calls.CallsActivity;
import com.beldebex.remote.ui.newui.dlna.DlnaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The presenter-driven screens: NAT sessions, the DLNA server and the DECT call history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MvpScreensTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /** Dashboard → Applications tile → the named tile of the grid; the screen it opens. */
    private static Activity application(String title) throws Exception {
        Activity dashboard = Host.openDashboard();
        dashboard.findViewById(R.id.flApps).performClick();
        GridView tiles = Host.next().findViewById(R.id.lvMenuElements);
        View[] tile = new View[1];
        assertTrue(Host.waitFor(() -> (tile[0] = tile(tiles, title)) != null, 5000));
        tile[0].performClick();
        return Host.next();
    }

    private static View tile(GridView tiles, String title) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView name = tiles.getChildAt(i).findViewById(R.id.tvTitle);
            if (title.contentEquals(name.getText())) return tiles.getChildAt(i);
        }
        return null;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static boolean menu(Activity screen, int item) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void watchesNatSessionsAndSortsThem() throws Exception {
        Activity list = InterfacesListTest.openList();
        list.findViewById(R.id.natConnections).performClick();
        Activity nat = Host.next();
        RecyclerView sessions = nat.findViewById(R.id.connections);
        assertTrue(Host.waitFor(() -> sessions.getChildCount() == 3, 8000));
        assertEquals("192.168.1.33/Anna's phone", text(sessions, 0, R.id.source));
        assertEquals("192.168.1.1/Ultra (Bridge0)", text(sessions, 1, R.id.destination));

        assertTrue(menu(nat, R.id.sort));
        AlertDialog sort = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sort).clickOnItem(3);  // by bytes transferred, smallest first
        assertTrue(Host.waitFor(() -> "2210".equals(text(sessions, 0, R.id.transfered)), 2000));
        assertEquals("128334", text(sessions, 2, R.id.transfered));
    }

    @Test
    public void dlnaServerShowsItsSettingsAndTakesCommands() throws Exception {
        Activity dlna = application(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.activity_dlna_title));
        assertTrue(dlna instanceof DlnaActivity);
        TextView port = dlna.findViewById(R.id.port);
        assertTrue(Host.waitFor(() -> "8200".contentEquals(port.getText()), 5000));
        RecyclerView folders = dlna.findViewById(R.id.sharedFolders);
        assertTrue(Host.waitFor(() -> folders.getChildCount() == 1, 5000));
        assertEquals("FLASH:/Media", text(folders, 0, R.id.folder));

        dlna.findViewById(R.id.reindex).performClick();
        assertTrue(Host.waitFor(() -> dlna.getString(R.string.activity_dlna_indexing_started).equals(ShadowToast.getTextOfLatestToast()), 5000));

        ((CompoundButton) dlna.findViewById(R.id.active)).setChecked(false);
        assertTrue(Host.waitFor(() -> !Host.router.handle("<packet><request id=\"1\"><config name=\"service dlna\"/></request></packet>").contains("<enabled>yes"), 5000));
        assertTrue(Host.waitFor(() -> dlna.findViewById(R.id.content).getVisibility() == View.GONE, 2000));
    }

    @Test
    public void callHistoryDialsBackAndClears() throws Exception {
        Activity calls = application(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.activity_calls_title));
        assertTrue(calls instanceof CallsActivity);
        RecyclerView list = calls.findViewById(R.id.calls);
        assertTrue(Host.waitFor(() -> list.getChildCount() == 3, 8000));
        int office = -1;
        for (int i = 0; i < 3; i++) if (text(list, i, R.id.numberOrName).equals("Office")) office = i;
        assertEquals("01:05", text(list, office, R.id.duration));  // ended normally: its duration, no error
        list.getChildAt(office).performClick();
        Intent dial = shadowOf(calls).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());

        assertTrue(menu(calls, R.id.clear));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> list.getChildCount() == 0, 8000));
        assertNull(Host.router.field("show dect call-history", null, "call_history/call"));
    }
}
