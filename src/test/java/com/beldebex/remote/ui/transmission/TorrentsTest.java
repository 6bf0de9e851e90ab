package com.beldebex.remote.ui.transmission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.PopupMenu;
import android.widget.ListView;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.Menus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import start.Host;

/** The router's torrent client: list and control (H5), add (H6), settings (H7), torrents sent from other apps (A10). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TorrentsTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    private static Activity torrents() throws Exception {
        return Menus.open(R.id.flApps, "Torrents");
    }

    /** Opens the row's action menu and taps the item. */
    private static void act(ListView rows, int row, int item) {
        Host.click(rows.getChildAt(row).findViewById(R.id.rlMore));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static String row(ListView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsAndControlsTorrents() throws Exception {
        Activity list = torrents();
        ListView rows = list.findViewById(R.id.lvTorrentsList);
        assertTrue(Host.waitFor(() -> rows.getChildCount() == 2, 8000));
        assertEquals("ubuntu-24.04-desktop-amd64.iso", row(rows, 0, R.id.tvName));
        assertEquals("Downloading", row(rows, 0, R.id.tvStatus));
        assertEquals("42%", row(rows, 0, R.id.tvPercents));
        assertEquals("Stopped", row(rows, 1, R.id.tvStatus));

        Host.click(rows.getChildAt(1).findViewById(R.id.rlMore));
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.torrent_action_stop));
        act(rows, 1, R.id.torrent_action_start);
        assertTrue(Host.waitFor(() -> "4".equals(Host.router.field("torrent rpc", "Big Buck Bunny", "status")), 5000));

        act(rows, 0, R.id.torrent_action_delete_with_files);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> Host.router.field("torrent rpc", "ubuntu-24.04-desktop-amd64.iso", "id") == null, 5000));
        assertTrue(Host.waitFor(() -> rows.getChildCount() == 1 && "Downloading".equals(row(rows, 0, R.id.tvStatus)), 8000));
        assertEquals("Big Buck Bunny", row(rows, 0, R.id.tvName));
    }
}
