/*
 * Shows the router's firmware version and update channel, lets the user pick components, and runs
 * a firmware update with progress dialogs. Requests go out through static FirmwareUpdateManager
 * calls and come back as EventBus events handled by the onEventMainThread methods. A
 * CheckUpdatesEvent triggers getCurrentFirmwareInfo, and the resulting GetFirmwareInfoEvent fills
 * the screen and reveals it. startUpdate sends component changes and the update, then a Handler
 * polls progress each second through the shared forRun runnable. At 100 percent download, a timed
 * install countdown takes over and ends in goToDeviceList, while onStart and onStop pause and
 * resume whichever runnable is active.
 */
package com.beldebex.remote.ui.system;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMComponentsInstallCommand;
import com.beldebex.api.commands.NDMComponentsRemoveCommand;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.events.DeviceUnavailableEvent;
import com.beldebex.remote.events.ErrorInResponseEvent;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.managers.system.FirmwareUpdateManager;
import com.beldebex.remote.managers.system.events.CheckUpdatesEvent;
import com.beldebex.remote.managers.system.events.GetFirmwareInfoEvent;
import com.beldebex.remote.managers.system.events.UpdateProgressEvent;
import com.beldebex.remote.managers.system.models.FirmwareComponent;
import com.beldebex.remote.managers.system.models.FirmwareComponentWithDependings;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.widgets.HorizontalProgressDialogFragment;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

public class FirmwareUpdateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.srlFirmwareContainer)
    SwipeRefreshLayout srlMainLayout;
    @InjectView(R.id.rlFirmware)
    ViewGroup rlFirmware;
    @InjectView(R.id.tvCurrentVersion)
    TextView tvCurrentVersion;
    @InjectView(R.id.rgSandbox)
    RadioGroup rgSandbox;
    @InjectView(R.id.rbDebug)
    RadioButton rbDebug;

    @InjectView(R.id.vgUpdateStatusMain)
    ViewGroup vgUpdateStatusMain;

    @InjectView(R.id.pbUpdateStatus)
    ProgressBar pbUpdateStatus;

    @InjectView(R.id.tvUpdateStatus)
    TextView tvUpdateStatus;
    @InjectView(R.id.tvUpdateVersion)
    TextView tvUpdateVersion;

    /**
     * Version offered by the last check: set by CheckUpdatesEvent, or by GetFirmwareInfoEvent only
     * while still null, and compared against 3.06 in startUpdate.
     */
    DeviceVersion updateVersion = null;
    @InjectView(R.id.tvUpdateAvailableMore)
    TextView tvUpdateAvailableMore;
    @InjectView(R.id.btnUpdate)
    Button btnUpdate;
    @InjectView(R.id.lvComponentsList)
    ListView lvComponentsList;

    /**
     * BEFORE_LOADING until startUpdate sets LOADING, then INSTALLING in showInstallingProgress and
     * REBOOT in goToDeviceList; error and unavailable events are ignored while still
     * BEFORE_LOADING.
     */
    enum UpdateStage {BEFORE_LOADING, LOADING, INSTALLING, REBOOT, COMPLETE}

    private UpdateStage currentStage = UpdateStage.BEFORE_LOADING;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_firmware);
        ButterKnife.inject(this);

        srlMainLayout.setOnRefreshListener(this);
        srlMainLayout.setColorSchemeResources(
                R.color.ptr_blue,
                R.color.ptr_green, R.color.ptr_yellow, R.color.ptr_red
        );
        srlMainLayout.setVisibility(View.INVISIBLE);

        // With the run-now extra, the initial check is skipped and the update starts at once,
        // after asking the device to install any component names passed in the add-modules extra.
        if (getIntent().getBooleanExtra("FIRMWARE_EXTRA_RUN_UPDATE_NOW", false)) {

            if (getIntent().hasExtra("FIRMWARE_EXTRA_ADD_MODULES")) {
                String[] components = getIntent().getStringArrayExtra("FIRMWARE_EXTRA_ADD_MODULES");
                NDMRequest command = new NDMRequest();
                for (String name : components) {
                    command.addCommand(new NDMComponentsInstallCommand().component(name));
                }
                command.setNotFailOnAnyCommandError();
                command.run();
            }
            startUpdate();
        } else {
            // Default path: a check with a null channel, whose CheckUpdatesEvent chains to the
            // firmware info request that makes the hidden layout visible.
            FirmwareUpdateManager.checkUpdateAvailable(null);
            showDefaultLoading();
        }
    }

    /**
     * Whether onStop interrupted a running poll, so onStart shows its dialog and resumes it.
     */
    private boolean resumePoll = false;

    @Override
    protected void onStart() {
        super.onStart();
        if (resumePoll) {
            resumePoll = false;
            // Reshows the same fragment under the tag matching the stage and restarts whichever
            // runnable forRun holds, the download poll or the install countdown.
            progressDialogFragment.show(getFragmentManager(),
                    currentStage == UpdateStage.INSTALLING ? "firmwareInstall" : "firmwareLoading");
            handler.postDelayed(forRun, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Decided from the dialog's state before the dismiss below; only a dialog still added
        // during LOADING or INSTALLING is brought back in onStart.
        resumePoll = progressDialogFragment != null && progressDialogFragment.isAdded()
                && (currentStage == UpdateStage.LOADING || currentStage == UpdateStage.INSTALLING);
        if (progressDialogFragment != null)
            progressDialogFragment.dismissAllowingStateLoss();
        // Stops the poll or countdown and stops event delivery, so progress and error events no
        // longer reach this activity once it is stopped.
        handler.removeCallbacks(forRun);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends one request with a command for each component whose queued state differs from its
     * installed state, choosing install or remove by isForInstall; nothing is sent when
     * RouterStateHelper.components is null.
     */
    private void putComponentsListToDevice() {

        if (RouterStateHelper.components != null) {
            NDMRequest command = new NDMRequest();
            for (FirmwareComponent component : RouterStateHelper.components) {
                // && binds tighter than ||, so this reads (queued and not installed) or (not
                // queued and installed); a component that is both queued and installed gets no
                // command.
                if (component.getQueued() && !component.isInstalled() || !component.getQueued() && component.isInstalled())
                    if (component.isForInstall())
                        command.addCommand(new NDMComponentsInstallCommand().component(component.name));
                    else
                        command.addCommand(new NDMComponentsRemoveCommand().component(component.name));
            }
            command.run();
        }

    }

    /**
     * Answer to checkUpdateAvailable: always requests the current firmware info next, then sets
     * the button, offered version, description link and status text, and ends the spinner or the
     * pull-to-refresh.
     */
    public void onEventMainThread(final CheckUpdatesEvent event) {
        LogHelper.d("onEventMainThread CheckUpdatesEvent " + event.updateStatus + " " + event.versionString);

        FirmwareUpdateManager.getCurrentFirmwareInfo();

        switch (event.updateStatus) {
            case UPDATE_AVAILABLE:
                // Only a launch with the ask extra offers to start the update immediately.
                if (getIntent().getBooleanExtra("FIRMWARE_EXTRA_ASK_ABOUT_UPDATE_NOW", false)) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.firmware_update_available)
                            .setMessage(R.string.activity_firmware_is_start_update_now)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startUpdate();
                                }
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
            // No break above, so UPDATE_AVAILABLE continues into this case: both statuses show the
            // update button wired to startUpdate, while a failed check hides it.
            case UPDATE_UNAVAILABLE:
                btnUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startUpdate();
                    }
                });
                break;
            case CHECK_UPDATE_FAILED:
                btnUpdate.setVisibility(View.GONE);
                break;
        }

        if (event.versionString != null) {
            // Replaces any version from an earlier check; the label prefers the event's non-empty
            // title and falls back to the canonical version string.
            updateVersion = DeviceVersion.parseVersionFromString(event.versionString);
            tvUpdateVersion.setVisibility(View.VISIBLE);
            tvUpdateVersion.setText(event.getTitleString() != null && !event.getTitleString().isEmpty() ? event.getTitleString() : updateVersion.toCanonicalString());

            // With a description, the label becomes an underlined link to a dialog titled with the
            // raw version string.
            if (event.updateDescription != null) {
                tvUpdateAvailableMore.setVisibility(View.VISIBLE);
                tvUpdateAvailableMore.setPaintFlags(tvUpdateAvailableMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                tvUpdateAvailableMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(FirmwareUpdateActivity.this)
                                .setTitle(event.versionString)
                                .setMessage(event.updateDescription)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    }
                });
            } else
                tvUpdateAvailableMore.setVisibility(View.GONE);
        } else {
            tvUpdateAvailableMore.setVisibility(View.GONE);
            tvUpdateVersion.setVisibility(View.GONE);
        }


        tvUpdateStatus.setText(FirmwareUpdateManager.UpdateStatus.getString(event.updateStatus));


        vgUpdateStatusMain.setVisibility(View.VISIBLE);
        pbUpdateStatus.setVisibility(View.GONE);
        if (srlMainLayout.isRefreshing()) srlMainLayout.setRefreshing(false);

    }

    private boolean isUpdateConfirm = false;

    /**
     * Used by the button and the run-now path. The confirmation dialog calls this method again
     * with isUpdateConfirm set, so the check passes the second time; cancelling leaves the flag
     * false and sends nothing.
     */
    private void startUpdate() {
        // Updating to 3.06 or newer needs an explicit confirmation first
        if (updateVersion != null
                && updateVersion.compareTo(DeviceVersion.parseVersionFromString("3.06")) >= 0
                && !isUpdateConfirm) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.keenetic_update_newest_os)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        isUpdateConfirm = true;
                        startUpdate();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    })
                    .create()
                    .show();
            return;
        }
        // Keeps the screen on for the rest of the update; component changes are sent first and the
        // update request follows 200 ms later on the handler.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        putComponentsListToDevice();
        handler.postDelayed(() -> FirmwareUpdateManager.update(), 200);
        // Reuses a download dialog that is already added instead of stacking a second one.
        if (progressDialogFragment == null || !progressDialogFragment.isAdded()) {
            progressDialogFragment =
                    HorizontalProgressDialogFragment.newInstance(R.string.activity_firmware_loading_title);
            progressDialogFragment.show(getFragmentManager(), "firmwareLoading");
        }
        currentStage = UpdateStage.LOADING;
        // Restarts the counter. Each tick requests progress and reposts while i < 5 * 60 = 300, so
        // the 300th tick, about five minutes in, stops polling and reports that the update took
        // too long.
        i = 0;
        forRun = new Runnable() {
            @Override
            public void run() {

                Integer i = FirmwareUpdateActivity.this.i++;
                FirmwareUpdateManager.checkUpdateProgress();

                if (FirmwareUpdateActivity.this.i < 5 * 60) {
                    handler.postDelayed(forRun, 1000);
                } else {
                    LogHelper.e("Update is too loooong");

                    // The error dialog appears only while visible; otherwise the run just stops
                    // without reposting.
                    if (isVisible) {
                        progressDialogFragment.dismissAllowingStateLoss();
                        handler.removeCallbacks(forRun);
                        new AlertDialog.Builder(FirmwareUpdateActivity.this)
                                .setTitle(R.string.activity_firmware_error_dialog_title)
                                .setMessage(R.string.activity_firmware_update_too_long)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create().show();
                    }
                }
            }
        };

        handler.postDelayed(forRun, 1000);
    }

    /**
     * Fills the current version, channel button, debug option, components list and, if the check
     * gave none, the offered version, then shows the layout and hides the loading state.
     */
    public void onEventMainThread(final GetFirmwareInfoEvent event) {
        LogHelper.d("onEventMainThread GetFirmwareInfoEvent " + (event.componentUpdateVersion != null ? event.componentUpdateVersion.toCanonicalString() : "null"));

        tvCurrentVersion.setText(event.getCurrentVersionTitle());

        Integer id = R.id.rbRelease;

        if (event.firmwareInfo != null && event.firmwareInfo.sandbox != null) {
            // Any sandbox other than the known ones is treated as a debug channel
            switch (event.firmwareInfo.sandbox) {
                case "release":
                case "stable":
                case "":
                    id = R.id.rbRelease;
                    break;
                case "beta":
                    id = R.id.rbBeta;
                    break;
                default:
                    id = R.id.rbDebug;
                    break;
            }
            LogHelper.d("Sandbox: " + event.firmwareInfo.sandbox + " " + id);
        }

        // The debug button also appears when the local sandbox is delta or draft, even if the
        // active channel is release or beta.
        Boolean showDebugButton = false;
        if (event.firmwareInfo != null && event.firmwareInfo.localSandbox != null) {
            switch (event.firmwareInfo.localSandbox) {
                case "delta":
                case "draft":
                    showDebugButton = true;
                    break;
                default:
                    showDebugButton = false;
                    break;
            }
            LogHelper.d("Local sandbox: " + event.firmwareInfo.localSandbox + ", isDebug = " + showDebugButton);
        }

        if (id == R.id.rbDebug || showDebugButton)
            rbDebug.setVisibility(View.VISIBLE);
        // Channel used when debug is picked: the current sandbox if it is already a debug one or
        // no local debug sandbox exists, otherwise the local one. Example: sandbox beta with local
        // draft checks rbBeta and makes draft the debug channel.
        final String debugSandbox = id == R.id.rbDebug || !showDebugButton
                ? (event.firmwareInfo != null ? event.firmwareInfo.sandbox : null)
                : event.firmwareInfo.localSandbox;

        rgSandbox.check(id);
        // Picking a channel hides the status block, shows the progress bar and rechecks for that
        // channel; the next CheckUpdatesEvent swaps both views back.
        rgSandbox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                String type = null;
                if (checkedId == R.id.rbRelease)
                    type = "release";
                else if (checkedId == R.id.rbBeta)
                    type = "beta";
                else
                    type = debugSandbox;


                vgUpdateStatusMain.setVisibility(View.GONE);
                pbUpdateStatus.setVisibility(View.VISIBLE);

                FirmwareUpdateManager.checkUpdateAvailable(type);
            }
        });

        lvComponentsList.setFocusable(false);
        // Components are grouped with their dependencies, and names from the add-modules extra are
        // then marked for install in the adapter.
        FirmwareComponentsAdapter adapter = new FirmwareComponentsAdapter(
                FirmwareComponentWithDependings.createDependencies(RouterStateHelper.components),
                FirmwareUpdateActivity.this);
        lvComponentsList.setAdapter(adapter);

        if (getIntent().hasExtra("FIRMWARE_EXTRA_ADD_MODULES"))
            adapter.addToInstall(getIntent().getStringArrayExtra("FIRMWARE_EXTRA_ADD_MODULES"));

        LayoutHelper.setListViewHeightBasedOnChildren(lvComponentsList);

        srlMainLayout.setVisibility(View.VISIBLE);

        // The check's version wins; the component update version fills the label only when no
        // CheckUpdatesEvent has set one.
        if (updateVersion == null && event.componentUpdateVersion != null) {
            updateVersion = event.componentUpdateVersion;
            tvUpdateVersion.setVisibility(View.VISIBLE);
            tvUpdateVersion.setText(event.getUpdateVersionTitle() != null && !event.getUpdateVersionTitle().isEmpty() ? event.getUpdateVersionTitle() : updateVersion.toCanonicalString());
        }

        hideLoading();
    }

    /**
     * Download progress below 100 moves the bar; exactly 100 stops the poll and starts the install
     * stage.
     */
    public void onEventMainThread(final UpdateProgressEvent event) {
        LogHelper.d("onEventMainThread() UpdateProgressEvent " + event.downloadProgressInPercent + " " + event.installProgressInPercent);

        if (event.downloadProgressInPercent != 100) {
            progressDialogFragment.setProgress(event.downloadProgressInPercent);
        } else {

            handler.removeCallbacks(forRun);
            showInstallingProgress();
        }
    }

    private HorizontalProgressDialogFragment progressDialogFragment = null;

    /**
     * Swaps the download dialog for a non-cancelable install dialog and replaces forRun with a
     * countdown driven by a timer, not by the device.
     */
    private void showInstallingProgress() {
        if (progressDialogFragment != null)
            progressDialogFragment.dismiss();
        progressDialogFragment = HorizontalProgressDialogFragment.newInstance(R.string.activity_firmware_installing_title);
        progressDialogFragment.setCancelable(false);
        progressDialogFragment.setInfoText(getString(R.string.activity_firmware_installing_info));
        progressDialogFragment.show(getFragmentManager(), "firmwareInstall");

        currentStage = UpdateStage.INSTALLING;
        AtomicInteger progress = new AtomicInteger(0);
        // Each tick reposts itself first, then adds 20: 20, 40, 60 and 80 are shown, and the fifth
        // tick reaches 100 and leaves. goToDeviceList removes the callback just posted, so the
        // countdown ends after about five seconds.
        forRun = () -> {
            handler.postDelayed(forRun, 1000);
            if (progress.addAndGet(20) < 100)
                progressDialogFragment.setProgress(progress.get());
            else {
                Toast.makeText(this, R.string.activity_firmware_reboot, Toast.LENGTH_SHORT).show();
                goToDeviceList();
            }
        };

        handler.postDelayed(forRun, 1000);
    }

    /**
     * Ends the flow: marks REBOOT, closes the dialog, stops the runnable and event delivery, then
     * opens device selection in a cleared task and finishes this activity.
     */
    public void goToDeviceList() {
        currentStage = UpdateStage.REBOOT;

        progressDialogFragment.dismissAllowingStateLoss();
        handler.removeCallbacks(forRun);
        EventBus.getDefault().unregister(this);
        startActivity(
                new Intent(FirmwareUpdateActivity.this, SelectDeviceActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
        );
        FirmwareUpdateActivity.this.finish();
    }

    @Override
    public void onEventMainThread(final ErrorInResponseEvent event) {
        LogHelper.d("onEventMainThread ErrorInResponseEvent");
        // Before the update starts, errors are left alone. During it, the error text is shown and
        // the dialog and poll are stopped, while currentStage stays unchanged.
        if (currentStage != UpdateStage.BEFORE_LOADING && isVisible()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.activity_firmware_error_dialog_title)
                    .setMessage(event.text)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create().show();

            progressDialogFragment.dismissAllowingStateLoss();
            handler.removeCallbacks(forRun);
        }
    }

    /**
     * Once an update has started, losing the device is taken as its reboot and leads to the device
     * list.
     */
    public void onEventMainThread(DeviceUnavailableEvent event) {
        LogHelper.d("onEventMainThread ErrorInResponseEvent");
        if (currentStage != UpdateStage.BEFORE_LOADING)
            goToDeviceList();
    }

    Integer i = 0;
    /**
     * Runnable currently driving the handler, either the download poll or the install countdown;
     * onStart and onStop act on whichever is set.
     */
    Runnable forRun;
    /**
     * Created with the activity on the main thread, so posted runnables run on that thread's
     * looper.
     */
    final Handler handler = new Handler();

    /**
     * Pull-to-refresh reruns the check with a null channel; the resulting CheckUpdatesEvent turns
     * the refresh indicator off.
     */
    @Override
    public void onRefresh() {
        LogHelper.d("onRefresh");
        FirmwareUpdateManager.checkUpdateAvailable(null);
        srlMainLayout.setRefreshing(true);
    }
}
