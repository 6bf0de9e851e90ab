/*
 * Edits an existing USB modem interface profile or creates a new one. onCreate picks its starting
 * state from the intent extras. With a profile name, it requests that modem's data and hides the
 * form behind a loading indicator until an InterfaceDetailInfoUpdatedEvent for the same name fills
 * it in. With a serialized profile, it fills the form at once. With neither, it leaves a blank
 * form for a new profile. saveData writes the form into the edited profile or a new one, rejects
 * an empty phone for USB modems, saves through InternetManager and then opens the interface list.
 * Field errors held by ErrorHelper are shown as icons on each resume.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.UsbModemHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;
import com.beldebex.remote.ui.internet.InterfacesListActivity;

public class ModemActivity extends BaseManualSettingsActivity {
    @InjectView(R.id.modemContainer)
    ViewGroup vgModemContainer;
    @InjectView(R.id.etInterfaceDescription)
    EditText etInterfaceDescription;
    @InjectView(R.id.swIsActive)
    Switch swIsActive;
    @InjectView(R.id.swIsUsedForInternet)
    Switch swIsUsedForInternet;
    @InjectView(R.id.llMainPart)
    LinearLayout llMainPart;
    @InjectView(R.id.etLogin)
    EditText etLogin;
    @InjectView(R.id.etPassword)
    EditText etPassword;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.etApn)
    EditText etApn;

    /**
     * Set only by setModemData. While it stays null, saveData builds a new profile instead of
     * updating this one.
     */
    private ModemManagerProfile profileForEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_settings_modem);
        ButterKnife.inject(this);

        // The "profileName" extra takes priority over "profile". Change listeners are attached
        // only after the fields hold their starting values, and in the by-name case that happens
        // in the event handler.
        String name = getIntent().getStringExtra("profileName");
        if (name != null) {
            InternetManagerProfileHelper.getModemData(name);
            vgModemContainer.setVisibility(View.GONE);
            showDefaultLoading();
        } else if (getIntent().hasExtra("profile")) {
            setModemData((ModemManagerProfile) getIntent().getSerializableExtra("profile"));
            addOnChangeListeners();
        } else {
            addOnChangeListeners();
        }

        // Highlights the description text while it has focus and greys it out otherwise.
        etInterfaceDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etInterfaceDescription.setTextColor(getResources().getColor(hasFocus ? R.color.zy_azure : R.color.zy_warm_grey));
            }
        });
    }

    /**
     * Opens the interface list. The caller is the valid path of saveData.
     */
    private void nextActivity() {
        final Intent intent = new Intent(this, InterfacesListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");
        showErrorsFromHelper();
    }


    /**
     * Nothing in this class calls this method directly, which is why the unused warning is
     * suppressed.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + event.interfaceName);

        // Events that arrive while the screen is not visible are dropped. The cast throws
        // ClassCastException if the named profile is not a ModemManagerProfile. A profile no
        // longer listed leaves the form hidden, as in the Ethernet editor.
        if (isVisible() && event.interfaceName.equals(getIntent().getStringExtra("profileName"))) {
            ModemManagerProfile profile = (ModemManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
            if (profile == null) return;
            setModemData(profile);
            // The form is shown again only once it has been filled, reversing the hiding done in
            // onCreate.
            vgModemContainer.setVisibility(View.VISIBLE);
            hideLoading();
            addOnChangeListeners();
        }
    }

    /**
     * Keeps the profile for saveData and copies its values into the widgets. Login, password,
     * phone and APN only appear for the USBModem type. A null value among them leaves that field's
     * current text as it is.
     */
    private void setModemData(ModemManagerProfile profile) {
        profileForEdit = profile;

        etInterfaceDescription.setText(profile.description);
        swIsActive.setChecked(profile.isActive);
        swIsUsedForInternet.setChecked(profile.isUsedForInternet);

        if (profile.modemType == UsbModemHelper.ModemType.USBModem) {
            llMainPart.setVisibility(View.VISIBLE);
            if (profile.login != null) etLogin.setText(profile.login);
            if (profile.password != null) etPassword.setText(profile.password);
            if (profile.phone != null) etPhone.setText(profile.phone);
            if (profile.apn != null) etApn.setText(profile.apn);
        } else {
            llMainPart.setVisibility(View.GONE);
        }

        initInfoPart(profile);
    }

    /**
     * Puts an error icon on each modem field named by ErrorHelper.consumeErrors. Parameter names
     * that the switch does not list are ignored.
     */
    private void showErrorsFromHelper() {
        for (ErrorHelper.ParameterName parameterName : ErrorHelper.consumeErrors()) {
            switch (parameterName) {
                case ModemLogin:
                    LayoutHelper.showErrorIcon(etLogin);
                    break;
                case ModemPassword:
                    LayoutHelper.showErrorIcon(etPassword);
                    break;
                case Phone:
                    LayoutHelper.showErrorIcon(etPhone);
                    break;
                case Apn:
                    LayoutHelper.showErrorIcon(etApn);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Registers this activity with DataChangedListenerHelper for each editable widget, so that
     * later user edits are tracked.
     */
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);
        DataChangedListenerHelper.addListenerToChange(this, etLogin);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, etPhone);
        DataChangedListenerHelper.addListenerToChange(this, etApn);
    }

    @Override
    public void saveData() {
        // Only the phone number is validated. For other modem types the login section is neither
        // read nor checked, so the data is always valid.
        boolean isValid = true;
        ModemManagerProfile profile;

        if (profileForEdit == null) {
            profile = new ModemManagerProfile();
            // A new profile takes the next free MODEM interface index, and its name is built from
            // it. For example, index 2 gives "UsbModem2".
            profile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.MODEM);
            profile.name = "UsbModem" + profile.index;
        } else {
            profile = profileForEdit;
        }

        profile.description = etInterfaceDescription.getText().toString();
        profile.isActive = swIsActive.isChecked();
        profile.isUsedForInternet = swIsUsedForInternet.isChecked();

        if (profile.modemType == UsbModemHelper.ModemType.USBModem) {
            profile.login = etLogin.getText().toString();
            profile.password = etPassword.getText().toString();
            profile.phone = etPhone.getText().toString();
            profile.apn = etApn.getText().toString();

            // Only an empty string fails this check; a phone made of spaces passes. The check also
            // sets the icon each time it runs, so an error shown by an earlier attempt is cleared
            // once a phone is entered.
            if (profile.phone.length() == 0) {
                LayoutHelper.showErrorIcon(etPhone);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etPhone);
            }
        }

        // An invalid form is neither saved nor navigated away from. The user stays on the screen
        // with a toast, and each outcome is logged under the same analytics event name.
        if (isValid) {
            AnalyticsHelper.logEvent(getEventName(), "Valid");
            InternetManager.save(profile);
            nextActivity();
        } else {
            AnalyticsHelper.logEvent(getEventName(), "Invalid");
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getEventName() {
        return "ManualConfigParamsModem";
    }

}
