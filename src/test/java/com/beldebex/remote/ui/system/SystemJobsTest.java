package com.beldebex.remote.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.system.models.FirmwareComponentWithDependings;
import com.beldebex.remote.managers.system.models.OneTag;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.Map;
import java.util.Scanner;

import start.Host;

/** The System grid's jobs, each from the dashboard's settings tile. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {
    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);  // screens of earlier tests stay registered
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /** Dashboard → settings tile → the System grid entry with that title → its screen. */
    public static Activity openSystem(int title) throws Exception {
        Activity dashboard = Host.openDashboard();
        View settings = dashboard.findViewById(R.id.flSettings);
        assertTrue(Host.waitFor(settings::hasOnClickListeners, 15000));
        Host.next();  // what the dashboard opened on its own
        settings.performClick();
        Activity grid = Host.next();
        GridView items = grid.findViewById(R.id.lvMenuElements);
        String text = grid.getString(title);
        int[] at = {-1};
        assertTrue(Host.waitFor(() -> {
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                View v = items.getAdapter().getView(i, null, items);
                if (text.equals(((TextView) v.findViewById(R.id.tvTitle)).getText().toString())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 5000));
        items.getAdapter().getView(at[0], null, items).performClick();
        return Host.next();
    }

    static String row(ListView list, int i) {
        View v = list.getAdapter().getView(i, null, list);
        return v instanceof TextView ? ((TextView) v).getText().toString() : String.valueOf(list.getAdapter().getItem(i));
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void deviceInformationShowsTheRoutersFieldsAndCopiesItsIds() throws Exception {
        Activity info = openSystem(R.string.left_menu_info_about_device_text);
        ListView list = info.findViewById(R.id.lvInfoAboutDevice);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null, 5000));
        int cid = -1, hostname = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            @SuppressWarnings("unchecked") Map<String, String> r = (Map<String, String>) list.getAdapter().getItem(i);
            assertFalse(r.get("Field"), r.get("Field").equals("serial"));
            if (r.get("Field").equals("cid")) cid = i;
            if (r.get("Field").equals("hostname")) hostname = i;
            if (r.get("Field").equals("uptime")) assertEquals("1 day 0 hours 0 min 0 s", r.get("Value"));
        }
        shadowOf(list).performItemClick(hostname);
        assertFalse(((ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        shadowOf(list).performItemClick(cid);
        assertEquals(Host.router.field("show identification", null, "cid"), clipboard());
        assertEquals(info.getString(R.string.dataCopied), ShadowToast.getTextOfLatestToast());
    }

    /** What a configuration read of the router answers, as XML. */
    static String config(String command, String name) {
        return Host.router.handle("<packet><request id=\"0\"><config name=\"" + command + "\">"
                + (name == null ? "" : "<name>" + name + "</name>") + "</config></request></packet>");
    }

    /** Taps an item of the screen's toolbar menu. */
    public static void menu(Activity a, int id) {
        assertTrue(((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void firmwareUpdateInstallsChosenComponentsAndSwitchesChannel() throws Exception {
        Activity fw = openSystem(R.string.left_menu_firmware_text);
        ListView components = fw.findViewById(R.id.lvComponentsList);
        RadioGroup channel = fw.findViewById(R.id.rgSandbox);
        assertTrue(Host.waitFor(() -> fw.findViewById(R.id.btnUpdate).getVisibility() == View.VISIBLE
                && components.getAdapter() != null, 15000));
        assertEquals("2.16", text(fw, R.id.tvUpdateVersion));
        assertEquals(fw.getString(R.string.firmware_update_available), text(fw, R.id.tvUpdateStatus));
        assertEquals(R.id.rbRelease, channel.getCheckedRadioButtonId());

        Object before = components.getAdapter();
        fw.findViewById(R.id.rbBeta).performClick();
        assertTrue(Host.waitFor(() -> components.getAdapter() != before
                && fw.findViewById(R.id.vgUpdateStatusMain).getVisibility() == View.VISIBLE, 15000));
        assertEquals("beta", Host.router.field("components list", null, "sandbox"));
        assertEquals(R.id.rbBeta, channel.getCheckedRadioButtonId());

        int vpn = -1;
        for (int i = 0; i < components.getAdapter().getCount(); i++) {
            if (((FirmwareComponentWithDependings) components.getAdapter().getItem(i)).component.name.equals("openvpn")) vpn = i;
        }
        View row = components.getAdapter().getView(vpn, null, components);
        assertEquals(fw.getString(R.string.activity_firmware_list_item_not_installed), ((TextView) row.findViewById(R.id.tvComponentStatus)).getText().toString());
        row.performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2000);
        TextView about = ShadowDialog.getLatestDialog().findViewById(R.id.tvComponentDescription);
        assertEquals("OpenVPN client", about.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        row.findViewById(R.id.swIsQueued).performClick();
        row = components.getAdapter().getView(vpn, null, components);
        assertEquals(fw.getString(R.string.activity_firmware_list_item_for_install), ((TextView) row.findViewById(R.id.tvComponentStatus)).getText().toString());

        fw.findViewById(R.id.btnUpdate).performClick();
        assertTrue(Host.waitFor(() -> fw.getFragmentManager().findFragmentByTag("firmwareInstall") != null, 15000));
        assertTrue(Host.waitFor(fw::isFinishing, 15000));
        assertEquals(fw.getString(R.string.activity_firmware_reboot), ShadowToast.getTextOfLatestToast());
        assertEquals(SelectDeviceActivity.class.getName(), shadowOf(fw).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2.16.C.0.0-2", Host.router.field("show version", null, "release"));
        assertTrue(Host.router.field("show version", null, "ndw").contains("openvpn"));
    }

    @Test
    public void selfTestReportIsShownCopiedAndSharedAsAFile() throws Exception {
        Activity st = openSystem(R.string.left_menu_selftest_text);
        TextView report = st.findViewById(R.id.tvSelfTestText);
        assertTrue(Host.waitFor(() -> report.length() > 0, 5000));
        assertTrue(report.getText().toString().startsWith("Self-test report\nsystem: Ultra"));

        st.findViewById(R.id.btnCopy).performClick();
        assertEquals(report.getText().toString(), clipboard());
        assertEquals(st.getString(R.string.activity_self_test_copied), ShadowToast.getTextOfLatestToast());

        st.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(st).getNextStartedActivity();
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.beldebex.remote.helpers", file.getAuthority());
        InputStream in = st.getContentResolver().openInputStream(file);  // not closed: Robolectric's close needs java.io opened
        assertEquals(report.getText().toString(), new Scanner(in).useDelimiter("\\A").next());
    }

    @Test
    public void usersListAndRemoteAccess() throws Exception {
        Activity u = openSystem(R.string.left_menu_users);
        ListView users = u.findViewById(R.id.lvUsers);
        CheckBox http = u.findViewById(R.id.cbHttp);
        CheckBox telnet = u.findViewById(R.id.cbTelnet);
        assertTrue(Host.waitFor(() -> users.getAdapter() != null
                && ReflectionHelpers.getField(telnet, "mOnCheckedChangeListener") != null, 5000));
        assertEquals(3, users.getAdapter().getCount());
        assertEquals("admin", users.getAdapter().getItem(0));
        assertEquals("anna", users.getAdapter().getItem(1));
        assertEquals(View.GONE, users.getAdapter().getView(0, null, users).findViewById(R.id.rlMore).getVisibility());
        assertFalse(http.isChecked() || telnet.isChecked());

        http.performClick();
        assertTrue(Host.waitFor(() -> config("ip http security-level", null).contains("<public"), 5000));
        assertTrue(Host.waitFor(http::isEnabled, 5000));
        telnet.performClick();
        assertTrue(Host.waitFor(() -> config("ip telnet security-level", null).contains("<public"), 5000));
        http.performClick();
        assertTrue(Host.waitFor(() -> config("ip http security-level", null).contains("<private"), 5000));
    }

    static Activity openUser(Activity users, int row) throws Exception {
        ListView list = users.findViewById(R.id.lvUsers);
        shadowOf(list).performItemClick(row);
        Activity one = Host.next();
        ListView tags = one.findViewById(R.id.lvTags);
        assertTrue(Host.waitFor(() -> tags.getAdapter() != null, 5000));
        return one;
    }

    static void tick(Activity one, String tag) {
        ListView tags = one.findViewById(R.id.lvTags);
        for (int i = 0; i < tags.getAdapter().getCount(); i++) {
            if (((OneTag) tags.getAdapter().getItem(i)).getName().equals(tag)) {
                tags.getAdapter().getView(i, null, tags).performClick();
            }
        }
    }

    @Test
    public void addAndEditUserWithRights() throws Exception {
        Activity u = openSystem(R.string.left_menu_users);
        ListView users = u.findViewById(R.id.lvUsers);
        assertTrue(Host.waitFor(() -> users.getAdapter() != null, 5000));

        Activity add = openUser(u, 2);
        ((EditText) add.findViewById(R.id.etUserName)).setText("root");
        menu(add, R.id.action_save);
        assertEquals(add.getString(R.string.wrong_manual_network_data), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etUserName)).setText("bob");
        ((EditText) add.findViewById(R.id.etUserPassword)).setText("bob-pass1");
        tick(add, "cli");
        tick(add, "ftp");
        menu(add, R.id.action_save);
        assertTrue(Host.waitFor(add::isFinishing, 5000));
        assertEquals("bob-pass1", Host.router.value("user password", "bob", "password"));
        String bob = config("user tag", "bob");
        assertTrue(bob, bob.contains("<tag>cli</tag>") && bob.contains("<tag>ftp</tag>") && !bob.contains("http"));

        Activity anna = openUser(u, 1);
        assertEquals(View.GONE, anna.findViewById(R.id.llUserName).getVisibility());
        tick(anna, "torrent");
        tick(anna, "http");
        menu(anna, R.id.action_save);
        assertTrue(Host.waitFor(anna::isFinishing, 5000));
        String tags = config("user tag", "anna");
        assertTrue(tags, tags.contains("<tag>cifs</tag>") && tags.contains("<tag>http</tag>") && !tags.contains("torrent"));
        assertEquals("anna-2024", Host.router.value("user password", "anna", "password"));
    }

    @Test
    public void deleteUserFromItsMenu() throws Exception {
        Activity u = openSystem(R.string.left_menu_users);
        ListView users = u.findViewById(R.id.lvUsers);
        assertTrue(Host.waitFor(() -> users.getAdapter() != null, 5000));
        users.getAdapter().getView(1, null, users).findViewById(R.id.rlMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        // the app reloads the list at once, in parallel with the delete: a pull reloads it again
        assertTrue(Host.waitFor(() -> Host.router.value("user", "anna", "name") == null, 5000));
        ((UsersActivity) u).onRefresh();
        assertTrue(Host.waitFor(() -> users.getAdapter().getCount() == 2, 5000));
        assertNull(Host.router.value("user tag", "anna", "tag"));
    }

    @Test
    public void routerLogIsShownNewestFirstAndCleared() throws Exception {
        Activity logs = openSystem(R.string.left_menu_show_log_text);
        ListView lines = logs.findViewById(R.id.lvLogs);
        assertTrue(Host.waitFor(() -> lines.getAdapter() != null, 5000));
        assertEquals(4, lines.getAdapter().getCount());
        View first = lines.getAdapter().getView(0, null, lines);
        assertEquals("Network::Interface::Ip: \"ISP\": no DHCP offer received.", ((TextView) first.findViewById(R.id.tvMessage)).getText().toString());

        menu(logs, R.id.action_clear);
        // the app reloads the log in parallel with the clear: a pull reloads it again
        assertTrue(Host.waitFor(() -> !Host.router.handle("<packet><request id=\"0\"><command name=\"show log\"/></request></packet>").contains("<log"), 5000));
        ((ShowLogsActivity) logs).onRefresh();
        assertTrue(Host.waitFor(() -> lines.getAdapter().getCount() == 0, 5000));
    }
}
