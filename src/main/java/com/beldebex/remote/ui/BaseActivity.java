/*
 * Shared base for the app's screens. It wraps each layout in a toolbar, keeps EventBus
 * registration and the visibility flags in step with the lifecycle, and reacts to cloud,
 * authorization and update events. onCreate registers with EventBus and with a receiver that
 * finishes the screen when a "FILTER_FOR_FINISH_ACTIVITY" broadcast arrives. onStop unregisters
 * from EventBus and onStart registers again, so bus events stop reaching a screen once it is
 * stopped. onStart also sends screens that need a current device back to device selection when
 * none is set, and isVisible and canShowDialogs decide whether toasts and progress dialogs may
 * appear.
 */
package com.beldebex.remote.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.api.helpers.ToastHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.events.AuthorizationNeededEvent;
import com.beldebex.remote.events.CloudControlDontEnabledEvent;
import com.beldebex.remote.events.CloudControlEnabledEvent;
import com.beldebex.remote.events.CriticalCloudError;
import com.beldebex.remote.events.ErrorInResponseEvent;
import com.beldebex.remote.events.RemoteControlSetupResultEvent;
import com.beldebex.remote.helpers.AddDeviceHelper;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.helpers.RemoteControlSetupHelper;
import com.beldebex.remote.managers.network.events.GetConnectedRemoteDevicesEvent;
import com.beldebex.remote.managers.network.models.RemoteNetworkDeviceModel;
import com.beldebex.remote.managers.system.events.CheckUpdatesEvent;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.ui.addDevice.ScanQrActivity;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.addDevice.SelectWifiActivity;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;
import com.beldebex.remote.ui.transmission.SelectDeviceForTransmissionActivity;
import com.beldebex.remote.ui.widgets.ProgressDialogFragment;

import de.greenrobot.event.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Subclasses call setContentView with their own layout and may override getEventName and
 * isAlreadyHaveToolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final static String TAG = BaseActivity.class.getSimpleName();
    /**
     * Set true in onStart and onResume and false in onPause and onStop; the event handlers check
     * it before showing toasts or starting the authorization screen. It is a boxed Boolean that
     * starts false.
     */
    protected Boolean isVisible = false;
    /**
     * Static, assigned in onStart to the screen that started most recently, and used as the
     * Context for the authorization intent.
     */
    public static Activity currentVisibleActivity = null;
    /**
     * Cleared in onSaveInstanceState and set again in onResume. While it is false, showLoading and
     * showDefaultLoading skip the dialog, because showing a fragment after the state is saved
     * throws.
     */
    private boolean canShowDialogs = true;

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.v(getClass().getSimpleName() + " onCreate");
        FabricHelper.setCurrentActivity(getClass().getSimpleName());
        // A fresh instance is not yet registered. onStart registers again only when onStop has
        // removed it.
        EventBus.getDefault().register(this);
        // Each live screen built on this class registers its own receiver, so one broadcast with
        // this action finishes all of them.
        registerReceiver(mMessageReceiver, new IntentFilter("FILTER_FOR_FINISH_ACTIVITY"));
    }

    /**
     * Returns true after redirecting when no current device is set and this screen is not one of
     * the six listed classes that work without a device. The check uses exact class equality, so a
     * subclass of a listed screen is not exempt.
     */
    private boolean finishIfNotCurrentDeviceButRequired(){
        if(ConnectAPI.getCurrent() == null
                && getClass() != SelectDeviceActivity.class
                && getClass() != SelectWifiActivity.class
                && getClass() != AboutActivity.class
                && getClass() != AuthorizationRequestActivity.class
                && getClass() != SelectDeviceForTransmissionActivity.class
                && getClass() != ScanQrActivity.class){

            LogHelper.i("Finish, because current devise is null, but Activity " + String.valueOf(getClass()) + " required not null.");
            // Opens the device picker and finishes this screen, sending the user back to device
            // selection.
            Intent mainIntent = new Intent(this, SelectDeviceActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogHelper.v(getClass().getSimpleName() + " onStart");

        // For a screen that is being finished, this return skips analytics, the visibility flags
        // and EventBus registration.
        if(finishIfNotCurrentDeviceButRequired())
            return;

        // getEventName returns the simple class name by default; a subclass that returns null
        // skips screen logging.
        if(getEventName() != null)
            AnalyticsHelper.logScreen(this, getEventName());

        isVisible = true;
        currentVisibleActivity = this;
        // onStop unregistered this screen, so a restarted screen must register again. The check
        // avoids a second registration, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Unless isAlreadyHaveToolbar returns true, the given layout is inflated into the ViewStub
     * content_frame inside a toolbar wrapper. In both cases R.id.toolbar becomes the support
     * action bar, so the final view tree must contain a Toolbar with that id.
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflator = LayoutInflater.from(this);

        if(isAlreadyHaveToolbar()) {
            LogHelper.v("Already have toolbar " + getClass().getSimpleName());
            super.setContentView(layoutResID);
        }
        else {
            LogHelper.v("Don't have toolbar " + getClass().getSimpleName());
            View baseView;
            // Netfriend screens get the wrapper variant with an overlay.
            if (this instanceof BaseNetfriendActivity)
                baseView = inflator.inflate(R.layout.toolbar_layout_with_overlay, null);
            else
                baseView = inflator.inflate(R.layout.toolbar_layout, null);

            ViewStub stub = (ViewStub) baseView.findViewById(R.id.content_frame);
            stub.setLayoutResource(layoutResID);
            // inflate swaps the stub for the screen's layout inside baseView before baseView is
            // attached to the window.
            stub.inflate();
            super.setContentView(baseView);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow without the app icon. Taps on it reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopped screens stop receiving bus events until onStart registers them again.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        isVisible = false;
    }

    @Override
    protected void onResume() {
        LogHelper.v(getClass().getSimpleName() + " onResume");
        // Set here and cleared in onPause. When one screen replaces another, the new screen's
        // onResume runs after the old screen's onPause, so the flag ends up true.
        RemoteApplication.setInForeground(true);
        super.onResume();
        FabricHelper.setCurrentActivity(getClass().getSimpleName());
        isVisible = true;
        // Allows dialogs again after onSaveInstanceState turned them off.
        canShowDialogs = true;
    }

    @Override
    protected void onPause() {
        LogHelper.v(getClass().getSimpleName() + " onPause");
        RemoteApplication.setInForeground(false);
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // in this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Screen name that onStart sends to analytics.
     */
    public String getEventName(){
        return getClass().getSimpleName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow acts like the back button.
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogHelper.v("finish " + context.getClass().getSimpleName());
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Guarded because a screen can be destroyed without ever being unregistered, for example
        // when it finishes before onStop runs.
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Pairs with registerReceiver in onCreate. Without this call the receiver would outlive
        // the screen.
        unregisterReceiver(mMessageReceiver);
    }

    /**
     * Progress dialog currently on screen, or null when none is shown. Each show method first
     * dismisses the previous dialog, so at most one is tracked.
     */
    @Nullable
    ProgressDialogFragment progressDialogFragment;

    /**
     * Does nothing while canShowDialogs is false. Otherwise it replaces any shown dialog with one
     * titled titleID. The show and hide methods are synchronized on the activity so the field is
     * never swapped halfway.
     */
    public synchronized void showLoading(Integer titleID) {
        if(canShowDialogs) {
            hideLoading();
            progressDialogFragment = ProgressDialogFragment.newInstance(titleID);
            progressDialogFragment.show(getFragmentManager(), "baseProgress");
        }
    }

    /**
     * Same as showLoading but ignores canShowDialogs, so it can be called after the state is
     * saved.
     */
    public synchronized void showLoadingAnyway(Integer titleID) {
        hideLoading();
        progressDialogFragment = ProgressDialogFragment.newInstance(titleID);
        progressDialogFragment.show(getFragmentManager(), "baseProgress");
    }

    /**
     * Same as showLoading, using the generic R.string.loading title.
     */
    public synchronized void showDefaultLoading(){
        if(canShowDialogs) {
            hideLoading();
            progressDialogFragment = ProgressDialogFragment.newInstance(R.string.loading);
            progressDialogFragment.show(getFragmentManager(), "baseProgress");
        }
    }

    public synchronized void hideLoading(){
        // dismissAllowingStateLoss lets this run even after the state has been saved.
        if(progressDialogFragment != null && getFragmentManager() != null){
            LogHelper.d("hide loading");
            progressDialogFragment.dismissAllowingStateLoss();
            progressDialogFragment = null;
        }
    }

    public static AlertDialog cantConnectDialog = null;

    /**
     * The event reaches every registered screen, including started screens that are not visible,
     * but only visible ones show the toast.
     */
    public void onEventMainThread(CloudControlEnabledEvent event){
        LogHelper.d("onEventMainThread CloudControlEnabledEvent isVisible = " + isVisible);
        if(isVisible) {
            Toast.makeText(this,
                    R.string.activity_remote_control_connected_text,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows event.message through the debug toast helper, only while this screen is visible.
     */
    public void onEventMainThread(CloudControlDontEnabledEvent event){
        LogHelper.d("onEventMainThread CloudControlDontEnabledEvent isVisible = " + isVisible);
        if(isVisible) {
            ToastHelper.showDebugToast(event.message);
        }
    }

    /**
     * The code, subcode and text are logged on every delivery, but the toast appears only while
     * this screen is visible.
     */
    public void onEventMainThread(CriticalCloudError e){
        LogHelper.d("onEventMainThread CriticalCloudError isVisible = " + isVisible);
        LogHelper.important("CantConnect CriticalCloudError, code: " + e.code
                + ", subcode: " + e.subcode + ", " + e.text);

        if(isVisible) {
            Toast.makeText(this, e.text, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // After this point fragment transactions can throw, so loading dialogs stay off until
        // onResume.
        super.onSaveInstanceState(outState);
        canShowDialogs = false;
    }

    /**
     * Request code for the authorization screen started below. Its result comes back to the screen
     * that handled the event.
     */
    public static final int AUTHORIZATION_REQUEST_CODE = 325;
    /**
     * The static isShown flag stops a second authorization screen from opening when several
     * visible screens or repeated events arrive; it is set before the start. Loading is hidden in
     * either case.
     */
    public void onEventMainThread(AuthorizationNeededEvent event) {
        if(isVisible) {
            LogHelper.d("onEventMainThread AuthorizationNeededEvent");
            if (!AuthorizationRequestActivity.isShown) {
                LogHelper.d("Start AuthorizationRequestActivity! From " + currentVisibleActivity.getClass());
                AuthorizationRequestActivity.isShown = true;
                // currentVisibleActivity serves only as the intent's Context.
                // startActivityForResult is called on this screen, so the result returns here.
                final Intent intent = new Intent(currentVisibleActivity, AuthorizationRequestActivity.class);
                startActivityForResult(intent, AUTHORIZATION_REQUEST_CODE);
            }
            hideLoading();
        }
    }

    /**
     * Delivered on the posting thread, not the main thread. For the CLOUD_DISABLED and
     * CLOUD_CLIENT_DONT_CREATED statuses it asks AddDeviceHelper to enable the cloud; other
     * statuses are ignored.
     */
    public void onEvent(RemoteControlSetupResultEvent event) {
        LogHelper.d("onEventMainThread RemoteControlSetupResultEvent " + event.status);
        if(event.status == RemoteControlSetupHelper.RemoteControlStatus.CLOUD_DISABLED
                || event.status == RemoteControlSetupHelper.RemoteControlStatus.CLOUD_CLIENT_DONT_CREATED){
            LogHelper.d("Try to enable cloud.");
            AddDeviceHelper.enableCloud();
        }
    }

    /**
     * When versionLess(2, 5) is false, the device counts as cloud-capable. Otherwise the update
     * status decides. An available update with an unknown version string, or a version of at least
     * 2.5, gives true, and a version such as "2.4" gives false. No update gives false, and a
     * failed check gives null, meaning unknown.
     */
    public void onEvent(CheckUpdatesEvent event) {
        LogHelper.d("onEventMainThread CheckUpdatesEvent " + event.updateStatus + ", version: " + event.versionString);

        if(!DeviceVersion.versionLess(2, 5)) {
            RemoteControlSetupHelper.setIsUpdateWithCloudAvailable(true);
        }
        else {
            switch (event.updateStatus) {
                case UPDATE_AVAILABLE:
                    if (event.versionString == null
                            || DeviceVersion.parseVersionFromString(event.versionString).compareTo(new DeviceVersion(2, 5)) >= 0) {
                        RemoteControlSetupHelper.setIsUpdateWithCloudAvailable(true);
                    } else {
                        RemoteControlSetupHelper.setIsUpdateWithCloudAvailable(false);
                    }
                    break;
                case UPDATE_UNAVAILABLE:
                    RemoteControlSetupHelper.setIsUpdateWithCloudAvailable(false);
                    break;
                case CHECK_UPDATE_FAILED:
                    RemoteControlSetupHelper.setIsUpdateWithCloudAvailable(null);
                    break;
            }
        }
    }

    public void onEvent(GetConnectedRemoteDevicesEvent event) {
        LogHelper.d("onEventMainThread GetConnectedRemoteDevicesEvent GOT LIST OF CONNECTED DEVICES " + event.remoteDevices.size());

        boolean clientCreated = false;
        // Looks for this phone's MID among the connected remote devices. Any match means its
        // client already exists; an empty list gives false.
        for(RemoteNetworkDeviceModel model : event.remoteDevices){
            String mid = MobileHelper.getMID();
            if(model.getId().equals(mid)){
                clientCreated = true;
            }
        }

        RemoteControlSetupHelper.setIsClientCreated(clientCreated);
    }

    /**
     * A response error dismisses any pending loading dialog.
     */
    public void onEventMainThread(ErrorInResponseEvent event){
        LogHelper.d("onEventMainThread ErrorInResponseEvent");
        hideLoading();
    }

    public Boolean isVisible(){
        return isVisible;
    }
    /**
     * Clears the title text and uses a transparent icon, so only the up arrow shows.
     */
    protected void actionBarShowOnlyArrow() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setIcon(R.drawable.transparent_icon);
        }
    }

    /**
     * Dialog offering to open the system screen where this app can be granted write-settings
     * access. The package: URI targets this app, Cancel does nothing, and a missing settings
     * screen is caught and printed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void showRequestWriteToSettings(){
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.request_access_to_write_settings_android_6_0_title)
                .setMessage(R.string.request_access_to_write_settings_android_6_0_message)
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> {})
                .setPositiveButton(R.string.request_access_to_write_settings_android_6_0_go_to_settings,
                        (dialog, which) -> {
                            final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("package:" + RemoteApplication.getContext().getPackageName()));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        })
                .create();
        alertDialog.show();
    }

    /**
     * Same flow as showRequestWriteToSettings, with a different title and message.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void showRequestWriteToSettingsAllDevices() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.request_access_to_write_settings_android_title)
                .setMessage(R.string.request_access_to_write_settings_android_message)
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> {})
                .setPositiveButton(R.string.request_access_to_write_settings_android_6_0_go_to_settings,
                        (dialog, which) -> {
                            final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("package:" + RemoteApplication.getContext().getPackageName()));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        })
                .create();
        alertDialog.show();
    }

    /**
     * Uses the focused view's window token. Nothing happens when no view has focus.
     */
    public void hideSoftInput() {
        hideSoftInput(getCurrentFocus());
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Below API 23 the result is true without checking. From API 23 it reports whether the GPS
     * provider is enabled, and false if there is no LocationManager.
     */
    protected boolean isGpsEnabled() {
        boolean resultPreMashmallow = true;
        boolean result23Mashmallow = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if(locationManager != null)
                result23Mashmallow = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? result23Mashmallow
                : resultPreMashmallow;
    }

    /**
     * The positive button opens the location source settings; the negative button just cancels.
     */
    protected void showAlertMessageNoGps() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.activity_select_wifi_dialog_gpsDisabled_title)
                .setMessage(R.string.activity_select_wifi_dialog_gpsDisabled_message)
                .setPositiveButton(R.string.activity_select_wifi_dialog_gpsDisabled_btn_positive, (dialog, which) -> {
                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                })
                .setNegativeButton(R.string.activity_select_wifi_dialog_gpsDisabled_btn_negative, (dialog, which) -> {
                    dialog.cancel();
                })
                .show();
    }

    /**
     * Below API 23 this does nothing. From API 23 it explains the reason first and then requests
     * coarse location; the answer arrives in onRequestPermissionsResult with this request code.
     */
    protected void requestLocation(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_explain_for_get_wifi_list_title)
                    .setMessage(R.string.permission_explain_for_get_wifi_list_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, Consts.PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION);
                    })
                    .show();
        }
    }

    /**
     * Below API 23 the result is true, since runtime permission checks start at that level.
     */
    protected boolean isLocationPermissionGranted() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /**
     * Subclasses whose layouts already include a Toolbar with id toolbar return true, so
     * setContentView uses their layout unchanged.
     */
    public boolean isAlreadyHaveToolbar(){
        return false;
    }
}
