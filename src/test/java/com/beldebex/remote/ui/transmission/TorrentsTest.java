package com.beldebex.remote.ui.transmission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ListView;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.Menus;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The router's torrent client: list and control, add, settings, torrents sent from other apps. */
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

    /** A .torrent file (bencoded metainfo) of one file, Sintel.mkv. */
    private static final byte[] SINTEL = "d4:infod6:lengthi129241752e4:name10:Sintel.mkv12:piece lengthi262144eee".getBytes(StandardCharsets.ISO_8859_1);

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

    @Test
    public void addsTorrentFileAndMagnetLinkToChosenFolder() throws Exception {
        Activity list = torrents();
        ListView rows = list.findViewById(R.id.lvTorrentsList);
        assertTrue(Host.waitFor(() -> rows.getChildCount() == 2, 8000));
        shadowOf(list).clickMenuItem(R.id.action_add_torrent);
        Activity add = Host.next();
        TextView folder = add.findViewById(R.id.tvDirectory);
        assertEquals("FLASH:/Downloads", folder.getText().toString());
        Host.click(add.findViewById(R.id.btnAdd));
        assertEquals(add.getString(R.string.activity_torrent_add_empty_url_string), ShadowToast.getTextOfLatestToast());

        // a .torrent file from the phone's document picker
        Uri picked = Uri.parse("content://downloads/document/sintel.torrent");
        shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(SINTEL));
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.click(add.findViewById(R.id.rlChoseFile));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(Host.waitFor(() -> "/tmp/mnt/FLASH/Downloads".equals(Host.router.field("torrent rpc", "Sintel.mkv", "downloadDir")), 5000));
        assertTrue(Host.waitFor(() -> add.getString(R.string.activity_torrent_add_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        ShadowToast.reset();

        Host.click(folder);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView files = dialog.findViewById(R.id.lvTransmissionFiles);
        assertTrue(Host.waitFor(() -> files.getChildCount() == 1, 5000));
        assertEquals("ubuntu-24.04.iso", row(files, 0, R.id.tvFileName));
        Host.click(dialog.findViewById(R.id.rlGoToParent));
        assertTrue(Host.waitFor(() -> files.getChildCount() == 3, 5000));
        Host.click(files.getChildAt(1));
        assertTrue(Host.waitFor(() -> files.getChildCount() == 2 && "Movies".equals(row(files, 0, R.id.tvFileName)), 5000));
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("FLASH:/Media", folder.getText().toString());

        ((EditText) add.findViewById(R.id.etUrl)).setText("magnet:?xt=urn:btih:c9e15763f722f23e98a29decdfae341b98d53056&dn=Cosmos+Laundromat");
        Host.click(add.findViewById(R.id.btnAdd));
        assertTrue(Host.waitFor(() -> add.getString(R.string.activity_torrent_add_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("/tmp/mnt/FLASH/Media", Host.router.field("torrent rpc", "Cosmos Laundromat", "downloadDir"));
        assertTrue(Host.next() instanceof TorrentsListActivity);
    }

    @Test
    public void changesClientSettings() throws Exception {
        Activity list = torrents();
        shadowOf(list).clickMenuItem(R.id.action_torrent_settings);
        Activity settings = Host.next();
        EditText peerPort = settings.findViewById(R.id.etIncomingPort);
        EditText webPort = settings.findViewById(R.id.etWebadminPort);
        assertTrue(Host.waitFor(() -> "51413".contentEquals(peerPort.getText()), 8000));
        assertEquals("8090", webPort.getText().toString());
        assertEquals("FLASH:/Downloads", ((EditText) settings.findViewById(R.id.etDirectory)).getText().toString());
        CheckBox internet = settings.findViewById(R.id.cbAllowAccessFromInternet);
        assertTrue(((CheckBox) settings.findViewById(R.id.cbEnableTorrents)).isChecked());
        assertFalse(internet.isChecked());

        webPort.setText("");
        Menus.tap(settings, R.id.action_save);
        assertEquals(settings.getString(R.string.wrong_manual_network_data), ShadowToast.getTextOfLatestToast());
        webPort.setText("9091");
        peerPort.setText("51414");
        internet.setChecked(true);
        Menus.tap(settings, R.id.action_save);
        assertTrue(Host.waitFor(() -> "9091".equals(Host.router.value("torrent rpc-port", null, "port")), 5000));
        assertEquals("51414", Host.router.value("torrent peer-port", null, "port"));

        Activity again = Host.open(new Intent(list, TorrentSettingsActivity.class));
        assertTrue(Host.waitFor(() -> "51414".contentEquals(((EditText) again.findViewById(R.id.etIncomingPort)).getText()), 8000));
        assertTrue(((CheckBox) again.findViewById(R.id.cbAllowAccessFromInternet)).isChecked());
    }

    /** Another app hands the link to the app: the torrent list it opens on the saved router, once the torrent is added. */
    private static Activity sent(Uri link) throws Exception {
        Host.addRouter();
        Host.open(new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), SelectDeviceForTransmissionActivity.class));
        // connected: the dashboard with the torrent list over it
        assertTrue(Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
        Activity list = Host.next();
        assertTrue(list instanceof TorrentsListActivity);
        assertTrue(Host.waitFor(() -> list.getString(R.string.activity_torrent_add_success).equals(ShadowToast.getTextOfLatestToast()), 8000));
        return list;
    }

    @Test
    public void magnetLinkFromAnotherAppGoesToTheSavedRouter() throws Exception {
        Activity list = sent(Uri.parse("magnet:?xt=urn:btih:209c8226b299b308beaf2b9cd3fb49212dbd13ec&dn=Tears+of+Steel"));
        assertEquals("/tmp/mnt/FLASH/Downloads", Host.router.field("torrent rpc", "Tears of Steel", "downloadDir"));
        ListView rows = list.findViewById(R.id.lvTorrentsList);
        assertTrue(Host.waitFor(() -> rows.getChildCount() == 3, 8000));
    }

    /** Other apps hand a file over as a content uri, not as a path. */
    @Test
    public void torrentFileFromAnotherAppIsRead() throws Exception {
        Uri file = Uri.parse("content://com.android.providers.downloads.documents/document/sintel.torrent");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(file, new ByteArrayInputStream(SINTEL));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        sent(file);
        assertEquals("/tmp/mnt/FLASH/Downloads", Host.router.field("torrent rpc", "Sintel.mkv", "downloadDir"));
    }
}
