/*
 * Builds the second-level entries of the left menu for a chosen Category, along with the
 * category's title and optional callbacks for Level2MenuActivity. getMenuForCategory reads the
 * current device, its mode and, for some entries, the current connection's firmware release from
 * ConnectAPI. It then adds one Level2MenuElement for each feature that applies, in display order.
 * An entry either carries an Intent for a screen or a click listener that asks for confirmation or
 * picks a screen when tapped. Each call builds a new list from the current ConnectAPI state, so a
 * list built earlier does not follow later device or mode changes.
 */
package com.beldebex.remote.helpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.devices.DeviceInfo;
import com.beldebex.api.devices.modes.DeviceMode;
import com.beldebex.api.devices.modes.RouterMode;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;
import com.beldebex.remote.managers.system.SystemManager;
import com.beldebex.remote.transmission.TransmissionManager;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.BaseActivityWithLeftMenu;
import com.beldebex.remote.ui.Level2MenuActivity;
import com.beldebex.remote.ui.apps.ContentFiltrationSettingsActivity;
import com.beldebex.remote.ui.guestWifi.GuestNetworkConfigActivity;
import com.beldebex.remote.ui.internet.AltModeWanActivity;
import com.beldebex.remote.ui.internet.AltModeWispActivity;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.network.DyDnsActivity;
import com.beldebex.remote.ui.network.WifiNetworkConfigActivity;
import com.beldebex.remote.ui.newui.calls.CallsActivity;
import com.beldebex.remote.ui.newui.dlna.DlnaActivity;
import com.beldebex.remote.ui.schedule.SchedulesActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;
import com.beldebex.remote.ui.system.InfoAboutDeviceActivity;
import com.beldebex.remote.ui.system.SelfTestActivity;
import com.beldebex.remote.ui.system.ShowLogsActivity;
import com.beldebex.remote.ui.system.UsersActivity;
import com.beldebex.remote.ui.transmission.TorrentSettingsActivity;
import com.beldebex.remote.ui.transmission.TorrentsListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static builders; every method takes the category and reads shared device
 * state from ConnectAPI instead of keeping fields.
 */
public class LeftMenuHelper {

    /**
     * Returns a new list that the caller owns; TRANSMISSION has no case here, so it gets an empty
     * list. With isScheduleSupported false, the schedules entry is hidden whatever the firmware
     * release. The from activity is the context for every Intent and also owns the dialogs and
     * launches made by the click listeners, so it must stay alive while the menu is in use.
     */
    public static List<BaseActivityWithLeftMenu.Level2MenuElement> getMenuForCategory(BaseActivity from,
                                                                                      Category category,
                                                                                      boolean isScheduleSupported) {

        LogHelper.d(category.toString());

        final List<BaseActivityWithLeftMenu.Level2MenuElement> menuElements = new ArrayList<>();

        // These values are used below without a null check, so a current device must be selected
        // before this method is called.
        final DeviceInfo deviceInfo = ConnectAPI.getCurrentDevice();
        final DeviceMode deviceMode = ConnectAPI.getCurrentDevice().getCurrentMode();

        // Entries are appended in the order they are shown, so moving an add call reorders the
        // menu.
        switch (category) {
            case INTERNET: {
                menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.string.left_menu_interfaces_list_text, new Intent(from, InterfacesListActivity.class)));
                break;
            }
            case WIFI: {
                // Network=========================
                if (deviceMode.isShowWifi()) {
                    // The mode decides whether these Wi-Fi configuration screens apply at all, and
                    // the isSupportWifi2 and isSupportWifi5 flags decide which of the two entries
                    // appear; a device with only the second flag gets just the second item.
                    if (deviceInfo.isSupportWifi2()) {
                        // The network type is sent as the WifiType ordinal under the extra key
                        // wifiNetworkType, so the receiving screen must decode it with the same
                        // enum, and reordering WifiType changes which network it opens.
                        menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(
                                R.drawable.dashboard_wifi,
                                R.string.left_menu_wifi2_text,
                                new Intent(from, WifiNetworkConfigActivity.class).putExtra("wifiNetworkType", WifiNetworkInfo.WifiType.Wifi2Network.ordinal()))
                        );
                    }
                    if (deviceInfo.isSupportWifi5()) {
                        menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(
                                R.drawable.dashboard_wifi,
                                R.string.left_menu_wifi5_text,
                                new Intent(from, WifiNetworkConfigActivity.class).putExtra("wifiNetworkType", WifiNetworkInfo.WifiType.Wifi5Network.ordinal()))
                        );
                    }
                }
                // WISP adapter modes get client-connection entries instead; the two entries differ
                // only in their title and in the profileName extra that tells AltModeWispActivity
                // which station profile to configure.
                if (deviceMode.isShowAdapterWisp()) {
                    if (deviceInfo.isSupportWifi2()) {
                        menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(
                                R.drawable.dashboard_wifi,
                                R.string.connecton_type_wisp2,
                                new Intent(from, AltModeWispActivity.class).putExtra("profileName", "WifiMaster0/WifiStation0")));
                    }
                    if (deviceInfo.isSupportWifi5()) {
                        menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(
                                R.drawable.dashboard_wifi,
                                R.string.connecton_type_wisp5,
                                new Intent(from, AltModeWispActivity.class).putExtra("profileName", "WifiMaster1/WifiStation0"))
                        );
                    }
                }


                // Only RouterMode gets the guest network entry.
                if (deviceMode instanceof RouterMode) {
                    menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(
                            R.drawable.dashboard_wifi,
                            R.string.left_menu_guest_network_config_text,
                            new Intent(from, GuestNetworkConfigActivity.class))
                    );
                }

                // In modes that show the WAN adapter, this entry opens AltModeWanActivity, and it
                // can appear alongside the Wi-Fi entries above.
                if (deviceMode.isShowAdapterWan()) {
                    menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(
                            R.drawable.dashboard_dydns,
                            R.string.connecton_type_ethernet,
                            new Intent(from, AltModeWanActivity.class))
                    );
                }

                break;
            }
            case SYSTEM: {
                menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.info, R.string.left_menu_info_about_device_text, new Intent(from, InfoAboutDeviceActivity.class)));
                menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.dashboard_firmware, R.string.left_menu_firmware_text, new Intent(from, FirmwareUpdateActivity.class)));
                menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.log, R.string.left_menu_selftest_text, new Intent(from, SelfTestActivity.class)));
                menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.ic_people, R.string.left_menu_users, new Intent(from, UsersActivity.class)));
                menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.log, R.string.left_menu_show_log_text, new Intent(from, ShowLogsActivity.class)));
                final Connection currentConnection = ConnectAPI.getCurrent();
                // Schedules need all three: the caller's flag, a current connection and a release
                // of at least 2.6. A compareTo result of -1 against (2, 6) hides the entry, while
                // 0 or more shows it. The null check on the connection comes first, so the release
                // is never read when there is no connection.
                if (isScheduleSupported && currentConnection != null && currentConnection.deviceRelease.compareTo(new DeviceVersion(2, 6)) >= 0) {
                    menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.ic_ico_schedule, R.string.left_menu_schedules_text, new Intent(from, SchedulesActivity.class)));
                }
                // Reboot and reset are click actions rather than screens. A tap shows a
                // confirmation dialog, and only the Yes button logs the event, shows a toast and
                // sends the command through SystemManager. No has a null listener, so the dialog
                // just closes.
                menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.reboot, R.string.left_menu_reboot_device_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(from)
                                .setTitle(R.string.are_you_sure_reboot)
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        FabricHelper.logEvent("Device reboot");
                                        Toast.makeText(from, R.string.reboot_text, Toast.LENGTH_SHORT).show();
                                        SystemManager.rebootDevice();
                                    }
                                })
                                .setNegativeButton(R.string.no, null).show();
                    }
                }).setSubtitle(R.string.left_menu_reboot_device_subitle));
                // Reset uses the same confirm-then-act pattern as reboot, with an extra message
                // line, and reuses the reboot toast and subtitle strings; setColorResource gives
                // the entry the scarlet color.
                menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.reset, R.string.left_menu_reset_device_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(from)
                                .setTitle(R.string.are_you_sure_reset)
                                .setMessage(R.string.are_you_sure_reset_text)
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        FabricHelper.logEvent("Device reset");
                                        Toast.makeText(from, R.string.reboot_text, Toast.LENGTH_SHORT).show();
                                        SystemManager.resetDevice();
                                    }
                                })
                                .setNegativeButton(R.string.no, null).show();
                    }
                }).setSubtitle(R.string.left_menu_reboot_device_subitle).setColorResource(R.color.zy_scarlet));
                break;
            }
            case APP: {

                // Application entries appear only for modules the current device reports as
                // installed, and DLNA also needs USB support.
                if (ConnectAPI.getCurrentDevice().isDyDnsModuleInstalled()) {
                    menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.dashboard_dydns, R.string.left_menu_dy_dns, new Intent(from, DyDnsActivity.class)));
                }
                if (ConnectAPI.getCurrentDevice().isContentFilterInstalled()) {
                    menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.dashboard_security, R.string.activity_security_content_filtration, new Intent(from, ContentFiltrationSettingsActivity.class)));
                }
                if (ConnectAPI.getCurrentDevice().isDlnaModuleInstalled() && ConnectAPI.getCurrentDevice().isSupportUsb()) {
                    menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.dashboard_router, R.string.activity_dlna_title, new Intent(from, DlnaActivity.class)));
                }
                // Transmission support is checked when the menu is built, but the screen to open
                // is chosen when the entry is tapped.
                if (TransmissionManager.isSupportTransmission()) {
                    menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.dashboard_transmission, R.string.left_menu_transmission_category_text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Intent intent;
                            // The state is read on every tap: when it is DISABLED or
                            // STORAGE_UNPLUGGED the settings screen opens, and any other state
                            // opens the torrent list.
                            if (TransmissionHelper.getTransmissionState() == TransmissionManager.TransmissionState.DISABLED ||
                                    TransmissionHelper.getTransmissionState() == TransmissionManager.TransmissionState.STORAGE_UNPLUGGED) {
                                intent = new Intent(from, TorrentSettingsActivity.class);
                            } else {
                                intent = new Intent(from, TorrentsListActivity.class);
                            }
                            from.startActivity(intent);
                        }
                    }));
                }
                // The calls entry needs the DECT module and a current connection whose release
                // compares at or above the version parsed from the string 2.09; each ConnectAPI
                // result is null-checked before it is used.
                if (ConnectAPI.getCurrentDevice() != null
                        && ConnectAPI.getCurrentDevice().isKeeneticDectInstalled()
                        && ConnectAPI.getCurrent() != null
                        && ConnectAPI.getCurrent().deviceRelease.compareTo(DeviceVersion.parseVersionFromString("2.09")) >= 0) {
                    menuElements.add(new BaseActivityWithLeftMenu.Level2MenuElement(R.drawable.icon_dect, R.string.activity_calls_title, new Intent(from, CallsActivity.class)));
                }

                break;
            }
        }
        return menuElements;
    }

    /**
     * Maps a category to its localized heading through the application context; TRANSMISSION has
     * no case, so it returns the empty string set on the next line.
     */
    public static String getTitleForCategory(Category category) {
        String title = "";
        switch (category) {
            case INTERNET: {
                title = RemoteApplication.getContext().getString(R.string.left_menu_internet_category_text);
                break;
            }
            case WIFI: {
                title = RemoteApplication.getContext().getString(R.string.left_menu_home_network_category_text);
                break;
            }
            case SYSTEM: {
                title = RemoteApplication.getContext().getString(R.string.left_menu_system_category_text);
                break;
            }
            case APP: {
                title = RemoteApplication.getContext().getString(R.string.left_menu_applications_category_text);
                break;
            }
        }
        return title;
    }

    /**
     * Supplies callbacks for Level2MenuActivity. For APP on a device with Transmission support, it
     * returns a single callback that calls TransmissionManager.checkTransmissionState. Every other
     * case returns null rather than an empty list, so callers must check for null.
     */
    public static List<Level2MenuActivity.OnActivityRun> getOnStartForCategory(Category category) {

        switch (category) {
            case APP: {
                if (TransmissionManager.isSupportTransmission()) {
                    final ArrayList<Level2MenuActivity.OnActivityRun> run = new ArrayList<>();
                    run.add(new Level2MenuActivity.OnActivityRun() {
                        @Override
                        public void onActivityRun() {
                            TransmissionManager.checkTransmissionState();
                        }
                    });
                    return run;
                }
                break;
            }
        }

        return null;
    }

    /**
     * fromOrdinal turns an int back into a constant by position, so inserting or reordering
     * constants changes which constant a stored ordinal resolves to.
     */
    public enum Category {

        INTERNET,
        WIFI,
        SYSTEM,
        APP,
        TRANSMISSION;

        /**
         * Caches the values() array once, because values() returns a new copy on every call.
         */
        private static Category[] allValues = values();

        /**
         * An ordinal outside 0 to 4 throws ArrayIndexOutOfBoundsException; for example,
         * fromOrdinal(3) returns APP.
         */
        public static Category fromOrdinal(int n) {
            return allValues[n];
        }

    }

}
