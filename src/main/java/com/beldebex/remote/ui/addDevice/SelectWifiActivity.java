/*
 * Runs the Wi-Fi step of adding a device: the user either confirms being on the device's network,
 * or scans a QR code whose SSID and password WiFiHelper uses to join it. Both paths schedule the
 * checkIfWifiConnected runnable on the shared handler, which reruns every five seconds until a
 * device MAC and Wi-Fi info are both available, then creates a connection and opens the next
 * screen. Failures and timeouts arrive as HideLoaderEvent posts on EventBus, which
 * onEventMainThread turns into hiding the loader and, on failure, an alert. onStop cancels the
 * pending runnables and unregisters from the bus.
 */
package com.beldebex.remote.ui.addDevice;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.exceptions.IsNewestKeeneticOsException;
import com.beldebex.api.exceptions.TryConnectToOldVersionDeviceException;
import com.beldebex.api.helpers.DeviceHelper;
import com.beldebex.api.helpers.MultipleNetworkHelper;
import com.beldebex.api.helpers.WiFiHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.events.HideLoaderEvent;
import com.beldebex.remote.helpers.AddDeviceHelper;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.helpers.QrCodeHelper;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.others.Prefs;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.networkPage.NetworkPageActivity;
import com.beldebex.remote.ui.widgets.WifiPasswordRequestDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectWifiActivity extends BaseActivity {
    /**
     * Because the counter is incremented before this limit is tested, 11 checks run and the 12th
     * run gives up; from the button path that is 0.5 s + 11 × 5 s = 55.5 s.
     */
    private final Integer MAX_NUMBER_OF_TRY = 12;
    /**
     * Created with no looper argument while the activity is built on the main thread, so every
     * runnable posted here runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Poll counter shared by every run of checkIfWifiConnected; each path that ends polling resets
     * it to 0 so the next attempt starts a full count.
     */
    private Integer i = 0;

    @InjectView(R.id.btnWifiConnected)
    Button btnWifiConnected;

    @InjectView(R.id.btnQrCodeScan)
    ImageButton btnQrCodeScan;

    @InjectView(R.id.llConnectingProgress)
    LinearLayout llConnectingProgress;

    /**
     * SSID that connectToWifi joins; it is set only by a successful QR scan.
     */
    private String ssidFromQr = null;
    /**
     * Comes from the QR code or the password dialog and is passed on to createConnectionToWifi; it
     * stays null on the plain button path unless one of those set it earlier.
     */
    private String password = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the inflated views use this theme.
        setTheme(R.style.TransparentAppThemeWithBlueControls);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wifi);
        WiFiHelper.enableWiFi();

        setTitle("");
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The annotated view fields are null until this call, so the listeners below are attached
        // only after it.
        ButterKnife.inject(this);

        // A caller can open this screen with an "error" extra to show the connect-failure alert
        // right away.
        if (getIntent().getBooleanExtra("error", false)) {
            showConnectNoZyxelAlert();
            LogHelper.important("SelectWifiActivity unknown error in extra");
        }

        btnQrCodeScan.setOnClickListener(view -> {
            if (isCameraPermissionGranted()) {
                startScanQrcodeActivity();
            } else {
                // isCameraPermissionGranted returns true below M, so this guard only keeps
                // requestPermissions off older APIs; a grant comes back through
                // onRequestPermissionsResult, which then starts the scan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, Consts.PERMISSIONS_REQUEST_CODE_CAMERA);
                }
            }
        });

        // Polls for a connection to the device's Wi-Fi, giving up after MAX_NUMBER_OF_TRY attempts
        checkIfWifiConnected = () -> {
            // Counting starts before the limit check, so a fresh run with i = 0 is attempt 1.
            i++;
            if (i < MAX_NUMBER_OF_TRY) {
                LogHelper.d("locPermGranted: " + isLocationPermissionGranted());
                // On Q and later the current Wi-Fi can't be read without location permission, so
                // polling stops and a permission request is made instead. The event carries
                // success true, so the loader hides without the failure alert. A grant answered
                // with the coarse-location request code calls onBtnWifiConnected, which restarts
                // polling from zero.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isLocationPermissionGranted()) {
                    i = 0;
                    requestLocation();
                    handler.removeCallbacks(checkIfWifiConnected);
                    EventBus.getDefault().post(new HideLoaderEvent(true, "for hide loading only"));
                    return;
                }
                final String mac = DeviceHelper.getCurrentConnectKeeneticMac();
                final WifiInfo wifiInfo = WiFiHelper.getCurrentlyConnectedWiFiInfo();

                LogHelper.d("Connecting to: " + mac + "...");
                // Both a non-empty MAC and Wi-Fi info are required; mac must not be null here,
                // since isEmpty is called on it directly.
                if (!mac.isEmpty() && wifiInfo != null) {

                    LogHelper.d("Connected. ");
                    i = 0;
                    // removeCallbacks drops every queued copy of the runnable, for example one
                    // from onQrResult and another from the password dialog, so the connection is
                    // created only once.
                    handler.removeCallbacks(checkIfWifiConnected);

                    createConnectionAndStartDeviceList(wifiInfo, mac, password);

                } else {
                    LogHelper.d("Not connected.");
                    // Not yet on the device's network: try again in 5 s, which keeps the loader
                    // up.
                    handler.postDelayed(checkIfWifiConnected, 5000);
                }
            } else {
                i = 0;
                // Success false makes onEventMainThread show the connect-failure alert and clear
                // the current device context.
                EventBus.getDefault().post(new HideLoaderEvent(false, "MAX_NUMBER_OF_TRY exceed "));
                handler.removeCallbacks(checkIfWifiConnected);
            }
        };

        btnWifiConnected.setOnClickListener(v -> onBtnWifiConnected());

    }

    /**
     * Also reached after a location grant; the first check runs 500 ms after the loader appears.
     */
    private void onBtnWifiConnected() {
        showLoading(R.string.activity_password_connection_to_wifi);
        handler.postDelayed(checkIfWifiConnected, 500);
    }

    /**
     * The poll is posted before connectToWifi so that, if joining fails, the removeCallbacks
     * inside connectToWifi cancels it; in the reverse order the poll would still run.
     */
    private void onQrResult() {
        handler.postDelayed(checkIfWifiConnected, 5000);
        connectToWifi();
        llConnectingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered guard keeps a repeated onStart from registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Only API 23 reporting release "6.0" without write-settings access gets the
        // write-settings prompt and skips the network-mode call. Everywhere else
        // setModeWifiNetworkOnlyIfNeeded runs, and a SecurityException from it falls back to the
        // general write-settings prompt.
        if (Build.VERSION.SDK_INT == 23 && Build.VERSION.RELEASE != null && Build.VERSION.RELEASE.equals("6.0")
                && !Settings.System.canWrite(this)) {
            LogHelper.d("Can't write to settings, show toast");
            showRequestWriteToSettings();
        } else {
            try {
                MultipleNetworkHelper.setModeWifiNetworkOnlyIfNeeded();
            } catch (SecurityException e) {
                LogHelper.w("Security Exception: " + e.getMessage());
                showRequestWriteToSettingsAllDevices();
            }
        }
    }


    private void startScanQrcodeActivity() {
        Intent intent = new Intent(this, ScanQrActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogHelper.d("onActivityResult, request: " + requestCode + " result: " + resultCode);
        // Any request other than authorization that returns RESULT_OK is treated as the QR scan
        // result, which is started with request code 0.
        if (requestCode == AUTHORIZATION_REQUEST_CODE && resultCode == RESULT_OK) {
            showDefaultLoading();
        } else if (resultCode == RESULT_OK) {
            final String stringContent = intent.getStringExtra("OUTPUT_EXTRA");
            final QrCodeHelper qrCodeHelper = QrCodeHelper.parse(stringContent);
            LogHelper.d("qr code scanned: " + stringContent);

            // parse returns null for content it does not recognise; the user just gets a toast and
            // no connection is attempted.
            if (qrCodeHelper == null) {
                LogHelper.i("Wrong QR code, content: " + stringContent);
                Toast.makeText(this, R.string.wrong_qr_code, Toast.LENGTH_LONG).show();
            } else {
                ssidFromQr = qrCodeHelper.getSSID();
                password = qrCodeHelper.getPassword();
                onQrResult();
            }

        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, R.string.qr_code_scanning_canceled, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogHelper.d("onRequestPermissionsResult " + requestCode + " " + (grantResults.length > 0 ? grantResults[0] : "empty") + " " + PackageManager.PERMISSION_GRANTED);
        // Only the first grant result is checked; a denial or an empty result does nothing.
        if (grantResults.length != 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case Consts.PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION:
                    onBtnWifiConnected();
                    break;
                case Consts.PERMISSIONS_REQUEST_CODE_CAMERA:
                    startScanQrcodeActivity();
                    break;
            }
        }
    }

    /**
     * Below M camera permission is granted at install time, so true is returned without a check.
     */
    private boolean isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }

    /**
     * The pending poll and the 60 s timeout are removed so neither fires after the activity stops.
     * The shared dialog is dismissed and cleared so the next alert can be created fresh.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(checkIfWifiConnected);
        handler.removeCallbacks(hideLoader);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (cantConnectDialog != null) {
            cantConnectDialog.dismiss();
            cantConnectDialog = null;
        }
    }

    /**
     * Both this alert and the newest-OS alert share cantConnectDialog, so while either one is
     * showing, a new request for either is dropped.
     */
    private void showConnectNoZyxelAlert() {
        if (cantConnectDialog == null || !cantConnectDialog.isShowing())
            cantConnectDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.wifi_connect_no_zyxel)
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    })
                    .show();
    }

    private void showNewestOsAlert() {
        if (cantConnectDialog == null || !cantConnectDialog.isShowing())
            cantConnectDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.keenetic_add_newest_os)
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    })
                    .show();
    }

    /**
     * The callback stores the typed password, schedules a poll in 5 s and retries joining; any
     * earlier password is pre-filled. Together with showCantConnectAlert this forms a retry loop:
     * failure → alert → OK → password dialog → connectToWifi.
     */
    private void showPasswordDialog() {
        LogHelper.d("show password dialog");
        final WifiPasswordRequestDialog dialog = WifiPasswordRequestDialog.newInstance(password -> {
            this.password = password;
            handler.postDelayed(checkIfWifiConnected, 5000);
            connectToWifi();
        });
        if (password != null && password.length() > 0)
            dialog.setCurrentPassword(password);

        dialog.show(getFragmentManager(), "wifiPasswordRequest");
    }

    private void connectToWifi() {
        LogHelper.d("SSIDToConnect: " + ssidFromQr);
        // When joining fails, the poll that onQrResult or the password dialog already queued is
        // cancelled, and the user is offered the password dialog through the alert.
        if (!WiFiHelper.connectToWiFi(ssidFromQr, password)) {
            LogHelper.w("Could not connect to network: " + ssidFromQr);
            showCantConnectAlert();
            handler.removeCallbacks(checkIfWifiConnected);
        }
    }

    private void showCantConnectAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.wifi_cant_connect_alert_title)
                .setMessage(R.string.wifi_cant_connect_alert_message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPasswordDialog();
                    }
                })
                .show();
    }

    /**
     * Posted 60 s after connection creation starts. Each callback that finishes removes it first;
     * if it fires, the success-false event shows the failure alert.
     */
    private final Runnable hideLoader = () -> {
        LogHelper.d("Hide loader by timeout");
        EventBus.getDefault().post(new HideLoaderEvent(false, "SelectWifiActivity Hide loader by timeout"));
    };
    private Runnable checkIfWifiConnected;

    /**
     * Arms the 60 s timeout, then asks AddDeviceHelper to create a connection. On success the
     * device is looked up by id: a null device restarts the task at SelectDeviceActivity,
     * otherwise connectToDevice reports EULA needed, success or error. All outcomes end in a
     * HideLoaderEvent.
     */
    private void createConnectionAndStartDeviceList(@NonNull final WifiInfo wifiInfo, String mac, String password) {
        handler.postDelayed(hideLoader, 60000);

        AddDeviceHelper.createConnectionToWifi(wifiInfo, mac, password, new ConnectAPI.CreateConnectionHandler() {
            @Override
            public void onSuccess(Long deviceId) {
                LogHelper.d("createConnection onSuccess, id " + deviceId);
                // When the activity is not visible the success result is ignored, and the timeout
                // stays queued until it fires or onStop removes it.
                if (isVisible()) {

                    final Connection device = ConnectAPI.getById(deviceId);
                    handler.removeCallbacks(checkIfWifiConnected);
                    // Stores a true "startNF_<id>" flag before branching, so it is written whether
                    // or not the device lookup below succeeds.
                    Prefs.addBooleanProperty("startNF_" + deviceId, true);
                    if (device == null) {
                        LogHelper.w("Device for connect is null");
                        LogHelper.v("SelectDeviceActivity start from SelectWifi");
                        handler.removeCallbacks(hideLoader);
                        EventBus.getDefault().post(new HideLoaderEvent(true, ""));
                        // NEW_TASK with CLEAR_TASK replaces the whole task with the device list,
                        // so back does not return here.
                        startActivity(new Intent(SelectWifiActivity.this, SelectDeviceActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else {
                        AddDeviceHelper.connectToDevice(device, new ConnectAPI.ResultHandler() {

                            @Override
                            public void needAcceptEula() {
                                final List<Connection> connectionList = ConnectAPI.getList();

                                FabricHelper.logEvent("Add Device",
                                        new Pair<>("status", "ok"),
                                        new Pair<>("count", Integer.toString(connectionList.size())));

                                handler.removeCallbacks(hideLoader);
                                EventBus.getDefault().post(new HideLoaderEvent(true, ""));
                                // Passes the new id as "deviceIdToConnect" so the device list can
                                // continue with this device after the EULA step.
                                startActivity(new Intent(SelectWifiActivity.this, SelectDeviceActivity.class).putExtra("deviceIdToConnect", deviceId));
                                finish();
                            }

                            @Override
                            public void onSuccess(String ip) {
                                final List<Connection> connectionList = ConnectAPI.getList();

                                FabricHelper.logEvent("Add Device",
                                        new Pair<>("status", "ok"),
                                        new Pair<>("count", Integer.toString(connectionList.size())));

                                handler.removeCallbacks(hideLoader);
                                EventBus.getDefault().post(new HideLoaderEvent(true, ""));
                                // startActivities stacks SelectDeviceActivity beneath
                                // NetworkPageActivity, so back from the network page lands on the
                                // device list.
                                startActivities(new Intent[]{new Intent(SelectWifiActivity.this, SelectDeviceActivity.class),
                                        new Intent(RemoteApplication.getContext(), NetworkPageActivity.class)
                                                .putExtra("start", true)});
                                finish();
                            }

                            @Override
                            public void onError(Exception exception, Boolean isTryToConnectLocal) {
                                final List<Connection> connectionList = ConnectAPI.getList();

                                FabricHelper.logEvent("Add Device",
                                        new Pair<>("status", "error"),
                                        new Pair<>("count", Integer.toString(connectionList.size())));

                                handler.removeCallbacks(hideLoader);
                                // An old-version device is reported with success true, so the
                                // generic failure alert and the context clearing are skipped.
                                if (exception instanceof TryConnectToOldVersionDeviceException) {
                                    EventBus.getDefault().post(new HideLoaderEvent(true, "TryConnectToOldVersionDeviceException"));
                                } else {
                                    EventBus.getDefault().post(new HideLoaderEvent(false, "SelectWifi connectToDevice error, isTryToConnectLocal = " + isTryToConnectLocal + " " + exception.toString()));
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                LogHelper.d("createConnection onError");
                handler.removeCallbacks(hideLoader);
                // The newest-OS exception gets its own alert through
                // onNewestKeeneticOsExceptionCatch instead of a failure event.
                if (exception instanceof IsNewestKeeneticOsException) {
                    onNewestKeeneticOsExceptionCatch();
                } else {
                    EventBus.getDefault().post(new HideLoaderEvent(false, "createConnection onError: " + LogHelper.getExceptionStringForLog(exception)));
                }
            }
        });

    }

    /**
     * EventBus calls this on the main thread for every HideLoaderEvent, from this screen or
     * elsewhere. A null isSuccess counts as failure, so only an explicit true avoids the alert and
     * the clearing of the device context.
     */
    public void onEventMainThread(HideLoaderEvent event) {
        LogHelper.d("onEventMainThread HideLoaderEvent isSuccess = " + event.isSuccess + ", isVisible = " + isVisible());
        hideLoading();
        llConnectingProgress.setVisibility(View.GONE);
        if (event.isSuccess == null || !event.isSuccess) {
            showConnectNoZyxelAlert();
            LogHelper.important("CantConnect SelectWifiActivity " + event.reason);
            RemoteApplication.clearCurrentDeviceContext();
        }
    }

    public void onNewestKeeneticOsExceptionCatch() {
        // Runs the UI work through runOnUiThread, matching what onEventMainThread does for other
        // results, but shows the newest-OS alert instead of the generic one.
        runOnUiThread(() -> {
            hideLoading();
            llConnectingProgress.setVisibility(View.GONE);
            showNewestOsAlert();
            RemoteApplication.clearCurrentDeviceContext();
        });
    }

    @Override
    public boolean isAlreadyHaveToolbar() {
        // Returns true to report that this screen already provides its own toolbar.
        return true;
    }
}
