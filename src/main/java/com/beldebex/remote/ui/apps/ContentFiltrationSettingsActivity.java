/*
 * Shows and edits content filter settings for the filters that SecurityManager reports. onCreate
 * hides the content, shows a loading indicator and requests both the filter statuses and the
 * firmware info. Each of the two event handlers sets a flag, and onAllReceive builds the screen
 * through updateUi once both flags are set while the screen is visible. updateUi drops filters
 * whose module can't be installed and fills the filter spinner, then either stops at an install,
 * network or SkyDns login prompt or wires up the enable switch and the profile spinner. Changes
 * made with these controls are written to currentFiltrator and sent through SecurityManager.
 */
package com.beldebex.remote.ui.apps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.security.SecurityManager;
import com.beldebex.remote.managers.security.events.ContentFiltratorStatusesEvent;
import com.beldebex.remote.managers.security.models.AbstractContentFiltrator;
import com.beldebex.remote.managers.security.models.SkyDnsContentFiltrator;
import com.beldebex.remote.managers.system.FirmwareUpdateManager;
import com.beldebex.remote.managers.system.events.GetFirmwareInfoEvent;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.network.ConnectedDevicesListActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;
import com.beldebex.remote.ui.widgets.SkyDnsAuthRequestDialog;

import java.util.ArrayList;

public class ContentFiltrationSettingsActivity extends BaseActivity {
    @InjectView(R.id.vsvContentFiltrationSettingsContainer) ViewGroup mainContent;
    @InjectView(R.id.spContentFilterType)                   Spinner spContentFilterType;
    @InjectView(R.id.swIsEnable)                            Switch swIsEnable;
    @InjectView(R.id.llSkyDnsPart)                          LinearLayout llSkyDnsPart;
    @InjectView(R.id.tvTariff)                              TextView tvTariff;
    @InjectView(R.id.llChangeAccount)                       LinearLayout llChangeAccount;
    @InjectView(R.id.llContentFiltrationProfile)            LinearLayout llContentFiltrationProfile;
    @InjectView(R.id.spFiltrationType)                      Spinner spFiltrationProfile;
    @InjectView(R.id.llConnectedDevices)                    LinearLayout llConnectedDevices;
    @InjectView(R.id.llInfoAboutFiltrator)                  LinearLayout llInfoAboutFiltrator;

    /**
     * Taken from the statuses event; updateUi removes entries from this same list, so spinner
     * positions match list indexes.
     */
    private ArrayList<AbstractContentFiltrator> contentFiltrators;
    /**
     * The filter whose settings are shown; each statuses event picks it anew, and the filter
     * spinner replaces it.
     */
    private AbstractContentFiltrator currentFiltrator = null;
    /**
     * Neither flag is ever reset, so after the first pair of events, a later statuses event alone
     * rebuilds the screen.
     */
    private boolean contentFiltratorsReceive = false;
    private boolean firmwareInfoReceive = false;
    // Per spinner: ignore the selection callback that fires after the adapter or selection is set in code
    private Boolean[] isFirstOnItemSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, which looks up every bound view in it.
        setContentView(R.layout.activity_content_filtration_settings);
        ButterKnife.inject(this);

        // INVISIBLE keeps the layout's space while the two replies are awaited.
        mainContent.setVisibility(View.INVISIBLE);

        showDefaultLoading();
        SecurityManager.getContentFiltersStatus();
        FirmwareUpdateManager.getCurrentFirmwareInfo();

        llConnectedDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP returns to an existing instance of the devices screen in the task, if
                // there is one, instead of stacking another.
                startActivity(new Intent(ContentFiltrationSettingsActivity.this, ConnectedDevicesListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        spContentFilterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(isFirstOnItemSelect[0]){
                    isFirstOnItemSelect[0] = false;
                } else {
                    // Position i indexes contentFiltrators directly because the adapter's names
                    // were built from this list after the uninstallable entries were removed.
                    AbstractContentFiltrator filtrator = contentFiltrators.get(i);
                    // Picking a filter without its module shows the install prompt and puts the
                    // selection back on currentFiltrator. The flag is raised first so the callback
                    // from that programmatic setSelection is ignored.
                    if(!filtrator.isModuleInstalled){
                        showInstallModuleAlert(filtrator.getName());
                        isFirstOnItemSelect[0] = true;
                        for(int ii = 0; ii < contentFiltrators.size(); ii++){
                            if(contentFiltrators.get(ii) == currentFiltrator){
                                spContentFilterType.setSelection(ii, false);
                            }
                        }
                    } else {
                        LogHelper.d("spContentFilterType onItemSelected");
                        currentFiltrator = filtrator;
                        // updateUi rebuilds the screen for the new filter and re-arms both skip
                        // flags.
                        updateUi();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spFiltrationProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(isFirstOnItemSelect[1]){
                    isFirstOnItemSelect[1] = false;
                } else {
                    // Position i of the displayed profile list is used as an index into
                    // getFiltrationProfiles, so the two arrays must be in the same order.
                    currentFiltrator.defaultProfile = currentFiltrator.getFiltrationProfiles()[i];
                    SecurityManager.setContentFilteringProfile(currentFiltrator, null, currentFiltrator.defaultProfile);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(ContentFiltratorStatusesEvent e){
        LogHelper.d("onEventMainThread ContentFiltratorStatusesEvent ");
        // The flag is set even when the screen is not visible; the list is then kept only if none
        // is kept yet, so updateUi has one. onAllReceive is only reached while visible.
        contentFiltratorsReceive = true;
        if(isVisible || contentFiltrators == null) {
            // Picks the greatest filter by compareTo: an element replaces the current pick only
            // when the pick compares lower, so with A < B < C the result is C, and on a tie the
            // earlier element stays.
            currentFiltrator = null;
            contentFiltrators = e.contentFiltrators;

            for(int i = 0; i < contentFiltrators.size(); i++){
                if(currentFiltrator == null || currentFiltrator.compareTo(contentFiltrators.get(i)) < 0){
                    currentFiltrator = contentFiltrators.get(i);
                }
            }

            if(isVisible) onAllReceive();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(GetFirmwareInfoEvent e){
        LogHelper.d("onEventMainThread GetFirmwareInfoEvent ");
        firmwareInfoReceive = true;
        if(isVisible) onAllReceive();
    }

    private void onAllReceive(){
        // Whichever of the two events arrives second builds the screen. The content is shown only
        // after updateUi has filled it.
        if(contentFiltratorsReceive && firmwareInfoReceive) {
            updateUi();
            mainContent.setVisibility(View.VISIBLE);
            hideLoading();
        }
    }

    private void updateUi(){
        LogHelper.d("updateUi");
        // Fresh flags make each spinner ignore its next selection callback, which follows the
        // setAdapter and setSelection calls below.
        isFirstOnItemSelect = new Boolean[]{true, true};

        // Shown by default and hidden again on the install and network early returns.
        llInfoAboutFiltrator.setVisibility(View.VISIBLE);

        ArrayList<String> list = new ArrayList<>();
        // Removing an entry steps i back so the next element isn't skipped. With [A can, B can't,
        // C can], B is removed at i = 1, i drops to 0 and then returns to 1, where C is checked;
        // the names are then ["A", "C"].
        for(int i = 0; i < contentFiltrators.size(); i++){
            if(contentFiltrators.get(i).moduleCanBeInstall) {
                list.add(contentFiltrators.get(i).getName());
            } else {
                contentFiltrators.remove(i);
                i--;
            }
        }
        String[] contentFilterTypes = list.toArray(new String[list.size()]);

        spContentFilterType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, contentFilterTypes));

        // Selects the spinner entry whose name equals the current filter's name; the first match
        // wins.
        for(int i = 0; i < contentFilterTypes.length; i++){
            if(contentFilterTypes[i].equals(currentFiltrator.getName())){
                spContentFilterType.setSelection(i);
                break;
            }
        }

        // A missing module stops the setup here, so on this pass the switch and the profile
        // spinner get no new listeners and keep their old state.
        if(!currentFiltrator.isModuleInstalled && currentFiltrator.moduleCanBeInstall) {
            showInstallModuleAlert(currentFiltrator.getName());
            llInfoAboutFiltrator.setVisibility(View.GONE);
            return;
        }

        // Without network access the filter is not configured further; the alert only informs.
        if(!currentFiltrator.isNetworkAvailable) {
            showNetworkUnavailableAlert();
            llInfoAboutFiltrator.setVisibility(View.GONE);
            return;
        }

        swIsEnable.setChecked(currentFiltrator.isEnabled);
        // The listener reads currentFiltrator when it fires, not when it is attached, so it
        // follows later spinner changes.
        swIsEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only one filter may be enabled. If another filter is enabled, the change is held
                // and the alert decides it; until then, the switch stays checked while isEnabled
                // is unchanged. Unchecking is applied directly.
                if(b) {
                    for(AbstractContentFiltrator filtrator : contentFiltrators){
                        if(filtrator != currentFiltrator && filtrator.isEnabled){
                            showAlreadyEnableAnotherFilterAlert(filtrator);
                            return;
                        }
                    }
                }
                currentFiltrator.isEnabled = b;
                SecurityManager.setEnabled(currentFiltrator, b);
            }
        });

        if (currentFiltrator instanceof SkyDnsContentFiltrator){
            llSkyDnsPart.setVisibility(View.VISIBLE);

            llChangeAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogHelper.d("llChangeAccount onClick");
                    // The filter is checked again on click because currentFiltrator may have
                    // changed since this listener was attached.
                    if(currentFiltrator instanceof SkyDnsContentFiltrator) showSkyDnsAuthRequest();
                    else LogHelper.e("Can't change account no sky dns filtrator");
                }
            });

            // With no tariff known, the text view keeps whatever it showed before.
            if(((SkyDnsContentFiltrator) currentFiltrator).currentTariff != null) {
                tvTariff.setText(getString(R.string.activity_content_filtration_settings_skydns_tariff, ((SkyDnsContentFiltrator) currentFiltrator).currentTariff));
            }
        } else {
            llSkyDnsPart.setVisibility(View.GONE);
        }

        // An unauthenticated SkyDns filter gets the login prompt, and its tariff and profile rows
        // stay hidden until a later statuses event rebuilds the screen.
        if (currentFiltrator instanceof SkyDnsContentFiltrator && !((SkyDnsContentFiltrator) currentFiltrator).isAuthCompleted) {
            LogHelper.d("updateUi !isAuthCompleted");
            showSkyDnsAuthRequest();
            tvTariff.setVisibility(View.GONE);
            llContentFiltrationProfile.setVisibility(View.GONE);
            return;
        } else {
            tvTariff.setVisibility(View.VISIBLE);
            llContentFiltrationProfile.setVisibility(View.VISIBLE);
        }

        // Without a default profile the profile spinner keeps its default first item.
        spFiltrationProfile.setAdapter(new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                currentFiltrator.getFiltrationProfilesForDisplay()));
        // The match is found in getFiltrationProfiles, and its index is used as a position in the
        // displayed list, which relies on the same order as the profile listener.
        if(currentFiltrator.defaultProfile != null) {
            String[] filtrationProfiles = currentFiltrator.getFiltrationProfiles();
            for (int i = 0; i < filtrationProfiles.length; i++) {
                if (filtrationProfiles[i].equals(currentFiltrator.defaultProfile)) {
                    spFiltrationProfile.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Resolves a held enable request. Confirming disables the old filter and then enables the
     * current one, both locally and through SecurityManager. Cancel, or dismissing the alert,
     * unchecks the switch instead.
     */
    private void showAlreadyEnableAnotherFilterAlert(final AbstractContentFiltrator oldFiltrator){
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.activity_content_filtration_settings_disable_old_filtrator_message,
                        currentFiltrator.getName(), oldFiltrator.getName()))
                .setPositiveButton(getString(R.string.activity_content_filtration_settings_disable_old_filtrator_ok,
                        oldFiltrator.getName()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        oldFiltrator.isEnabled = false;
                        SecurityManager.setEnabled(oldFiltrator, false);
                        currentFiltrator.isEnabled = true;
                        SecurityManager.setEnabled(currentFiltrator, true);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Unchecking runs the switch listener with false, which also sets the
                        // current filter disabled and sends setEnabled(currentFiltrator, false).
                        swIsEnable.setChecked(false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        swIsEnable.setChecked(false);
                    }
                })
                .show();
    }

    private void showNetworkUnavailableAlert(){
        LogHelper.v("showNetworkUnavailableAlert");
        // The title names the current filter; OK only dismisses the alert.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.activity_content_filtration_settings_network_unavailable_alert_title, currentFiltrator.getName()))
                .setMessage(R.string.activity_content_filtration_settings_network_unavailable_alert_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private void showSkyDnsAuthRequest(){
        LogHelper.v("showSkyDnsAuthRequest");
        // The cast requires the current filter to be a SkyDns one; both callers check this first.
        final SkyDnsContentFiltrator skyDnsContentFiltrator = (SkyDnsContentFiltrator) currentFiltrator;
        SkyDnsAuthRequestDialog dialog = SkyDnsAuthRequestDialog.newInstance(new SkyDnsAuthRequestDialog.OnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(String login, String password) {
                SecurityManager.setSkyDnsAuthData(login, password);
                skyDnsContentFiltrator.login = login;
                // The login is always replaced, but an empty or null password keeps the previously
                // stored one.
                if(password != null && password.length() > 0) skyDnsContentFiltrator.password = password;
                showDefaultLoading();
                // setSkyDnsAuthData reloads the statuses once the account is stored. The resulting
                // event rebuilds the UI with the new auth state.
            }
        });
        // Pre-fills the dialog when either value is known; the other value may be passed as null.
        if(skyDnsContentFiltrator.login != null || skyDnsContentFiltrator.password != null) dialog.setCurrentData(skyDnsContentFiltrator.login, skyDnsContentFiltrator.password);
        dialog.show(getFragmentManager(), "sky dns");
    }

    private void showInstallModuleAlert(String contentFilterName){
        LogHelper.v("showInstallModuleAlert");
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.activity_content_filtration_settings_install_module, contentFilterName))
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the firmware update screen, which is where the missing module can
                        // be installed; this screen stays underneath.
                        startActivity(new Intent(ContentFiltrationSettingsActivity.this, FirmwareUpdateActivity.class));
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }
}
