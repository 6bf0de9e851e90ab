/*
 * Shows and edits the router's dynamic DNS settings. onCreate hides the form, shows a loading view
 * and requests the state through DyDnsManager. The answer arrives as a GetDyDnsInfoEvent, which
 * fills the form through updateUi and only then attaches the change listeners. saveData validates
 * the form, builds a DyDnsInfo and saves it; the DyDnsInfoSavedEvent handler then confirms and
 * reads the state again, so the form reloads from the router after each save. The interfaces list
 * is shared by reference with the list adapter, whose checkboxes replace its items, and saveData
 * sends that same list.
 */
package com.beldebex.remote.ui.network;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.managers.network.DyDnsManager;
import com.beldebex.remote.managers.network.events.DyDnsInfoSavedEvent;
import com.beldebex.remote.managers.network.events.GetDyDnsInfoEvent;
import com.beldebex.remote.managers.network.models.DyDnsInfo;
import com.beldebex.remote.managers.network.models.DyDnsOneProfileInfo;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

import java.util.ArrayList;

public class DyDnsActivity extends BaseActivityWithSaveLogic {

    @InjectView(R.id.dyDnsContainer)
    ViewGroup dyDnsContainer;

    @InjectView(R.id.spService)
    Spinner spService;
    @InjectView(R.id.llUrl)
    ViewGroup llUrl;
    @InjectView(R.id.etUrl)
    EditText etUrl;
    @InjectView(R.id.etDomainName)
    EditText etDomainName;
    @InjectView(R.id.etUsername)
    EditText etUsername;
    @InjectView(R.id.etPassword)
    EditText etPassword;
    @InjectView(R.id.cbGuessIp)
    CheckBox cbGuessIp;
    @InjectView(R.id.lvInterfaces)
    ListView lvInterfaces;

    @InjectView(R.id.btnDeleteSettings)
    Button btnDeleteSettings;

    /**
     * Set from each GetDyDnsInfoEvent. It is the same list the DyDnsInterfaceAdapter edits, so
     * checkbox changes reach saveData without any copying. It stays null until the first event
     * arrives.
     */
    private ArrayList<DyDnsOneProfileInfo> interfaces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_dns);
        ButterKnife.inject(this);

        spService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only spinner position 3 shows the URL row. saveData checks the URL only while
                // that row is visible, so this visibility decides whether the URL is validated and
                // stored.
                llUrl.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnDeleteSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting saves a freshly constructed DyDnsInfo; the form reloads once the save
                // is done (DyDnsInfoSavedEvent), and the GetDyDnsInfoEvent hides the loading view.
                DyDnsInfo dyDnsInfo = new DyDnsInfo();
                DyDnsManager.save(dyDnsInfo);
                showDefaultLoading();
            }
        });

        // Stays hidden until updateUi has filled the form from the router's answer.
        dyDnsContainer.setVisibility(View.INVISIBLE);

        showDefaultLoading();

        // The reply is handled by onEventMainThread(GetDyDnsInfoEvent), which fills and reveals
        // the form.
        DyDnsManager.getDyDnsState();
    }

    @Override
    public void saveData() {
        DyDnsInfo dyDnsInfo = new DyDnsInfo();

        boolean isValid = true;

        // The spinner position maps to a Type by ordinal, and updateUi reverses this with
        // setSelection(ordinal), so the spinner entries must stay in the enum's order.
        dyDnsInfo.type = DyDnsInfo.Type.fromOrdinal(spService.getSelectedItemPosition());

        if (llUrl.getVisibility() == View.VISIBLE) {
            if (etUrl.getText().toString().length() == 0 || (!etUrl.getText().toString().startsWith("http://") && !etUrl.getText().toString().startsWith("https://"))) {
                LayoutHelper.showErrorIcon(etUrl);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etUrl);
                dyDnsInfo.url = etUrl.getText().toString();
            }
        }

        // The Custom type skips the username and domain checks and clears any error icon left from
        // an earlier attempt.
        if (DyDnsInfo.Type.fromOrdinal(spService.getSelectedItemPosition()) != DyDnsInfo.Type.Custom) {
            if (etUsername.getText().toString().length() == 0) {
                LayoutHelper.showErrorIcon(etUsername);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etUsername);
            }

            if (etDomainName.getText().toString().length() == 0) {
                LayoutHelper.showErrorIcon(etDomainName);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etDomainName);
            }
        } else {
            LayoutHelper.hideErrorIcon(etUsername);
            LayoutHelper.hideErrorIcon(etDomainName);
        }

        // Empty fields are left unset on the DyDnsInfo rather than stored as empty strings, and
        // the password is not required for any type.
        if (etUsername.getText().toString().length() > 0) {
            dyDnsInfo.username = etUsername.getText().toString();
        }

        if (etDomainName.getText().toString().length() > 0) {
            dyDnsInfo.domainName = etDomainName.getText().toString();
        }

        if (etPassword.getText().toString().length() > 0) {
            dyDnsInfo.password = etPassword.getText().toString();
        }

        dyDnsInfo.isGuessIp = cbGuessIp.isChecked();
        dyDnsInfo.interfaces = interfaces;

        // Every field is checked before this point, so all error icons are updated in one pass; an
        // invalid form sends nothing and only shows a toast.
        if (isValid) {

            AnalyticsHelper.logEvent(getEventName(), "Valid");

            DyDnsManager.save(dyDnsInfo);
            showLoading(R.string.saving);
        } else {

            AnalyticsHelper.logEvent(getEventName(), "Invalid");

            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Called from updateUi after the fields are filled, so the setText, setSelection and
     * setChecked calls there happen before these listeners are attached. Each updateUi call adds
     * them again.
     */
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, spService);
        DataChangedListenerHelper.addListenerToChange(this, etUrl);
        DataChangedListenerHelper.addListenerToChange(this, etDomainName);
        DataChangedListenerHelper.addListenerToChange(this, etUsername);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, cbGuessIp);
        DataChangedListenerHelper.addListenerToChange(this, lvInterfaces);
    }

    public void updateUi(DyDnsInfo info) {
        spService.setSelection(info.type.ordinal());
        etDomainName.setText(info.domainName);
        etUsername.setText(info.username);
        etUrl.setText(info.url);
        cbGuessIp.setChecked(info.isGuessIp);
        dyDnsContainer.setVisibility(View.VISIBLE);

        // A new adapter over info.interfaces is created on every update, and
        // setListViewHeightBasedOnChildren then sizes the list to fit its rows.
        DyDnsInterfaceAdapter adapter = new DyDnsInterfaceAdapter(info.interfaces, DyDnsActivity.this);

        lvInterfaces.setAdapter(adapter);
        LayoutHelper.setListViewHeightBasedOnChildren(lvInterfaces);

        hideLoading();
        addOnChangeListeners();
    }

    public void onEventMainThread(GetDyDnsInfoEvent event) {
        // The log line reads interfaces.size(), so the event's info must carry a non-null
        // interface list.
        LogHelper.d("onEventMainThread GetDyDnsInfoEvent " + event.info.interfaces.size());
        updateUi(event.info);
        // The field is assigned from the same list the adapter was just given, so saveData sends
        // the entries the adapter shows and edits.
        interfaces = event.info.interfaces;
    }

    public void onEventMainThread(DyDnsInfoSavedEvent event) {
        LogHelper.d("onEventMainThread DyDnsInfoSavedEvent");
        Toast.makeText(this, R.string.activity_dy_dns_settings_saved, Toast.LENGTH_LONG).show();
        hideLoading();
        // read after the save, not beside it: a read sent with it can reach the router first
        DyDnsManager.getDyDnsState();
    }
}
