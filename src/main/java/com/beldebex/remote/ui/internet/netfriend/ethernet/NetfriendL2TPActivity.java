/*
 * Collects L2TP connection settings: server address, username, password and authentication method.
 * When all three text fields are non-empty, it builds an L2TPManagerProfile and hands it to
 * IsManualIpAddressActivity. An incoming profile extra is used two ways: an L2TP profile prefills
 * the form in onCreate, and in saveData any non-null incoming profile becomes the new profile's
 * via, with its internet flag cleared. Errors queued in ErrorHelper are shown as field icons on
 * every resume, and change listeners are registered on all four inputs through
 * DataChangedListenerHelper.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.L2TPManagerProfile;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

public class NetfriendL2TPActivity extends BaseActivityWithSaveLogic {

    @InjectView(R.id.etServiceAddress)
    EditText etServiceAddress;

    @InjectView(R.id.etUsername)
    EditText etUsername;

    @InjectView(R.id.etPassword)
    EditText etPassword;

    @InjectView(R.id.spAuthenticationMethod)
    Spinner spAuthenticationMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netfriend_l2tp);
        ButterKnife.inject(this);

        // The cast accepts any InternetManagerProfile. Only an L2TP one prefills the form; a
        // profile of another type is used only as via when saving.
        InternetManagerProfile profile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
        if (profile != null && profile instanceof L2TPManagerProfile) {
            setL2tpData((L2TPManagerProfile) profile);
        }

        // Listeners are added after the prefill, so the setText and setSelection calls in
        // setL2tpData happen before any listener is attached.
        addOnChangeListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");

        // Runs on every resume, not only on creation, so errors queued while this screen was not
        // in front appear when it returns.
        showErrorsFromHelper();
    }

    private void showErrorsFromHelper() {
        // consumeErrors is read once per call. A parameter name with no case below, such as
        // HubName, falls through the switch without effect.
        List<ErrorHelper.ParameterName> errors = java.util.Arrays.asList(ErrorHelper.consumeErrors());
        for (ErrorHelper.ParameterName error: errors) {
            switch (error) {
                case ServiceAddress: LayoutHelper.showErrorIcon(etServiceAddress); break;
                case Username: LayoutHelper.showErrorIcon(etUsername); break;
                case Password: LayoutHelper.showErrorIcon(etPassword); break;
            }
        }
    }

    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etServiceAddress);
        DataChangedListenerHelper.addListenerToChange(this, etUsername);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, spAuthenticationMethod);
    }

    @Override
    public void saveData() {
        // The flag starts true and each empty text field clears it. All three fields are therefore
        // checked and marked before the decision, instead of stopping at the first error.
        Boolean isValid = true;
        L2TPManagerProfile l2tpManagerProfile = new L2TPManagerProfile();
        // The index is the next free L2TP interface slot and also forms the name; for example,
        // index 0 gives the name L2TP0.
        l2tpManagerProfile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.L2TP);
        l2tpManagerProfile.name = "L2TP" + l2tpManagerProfile.index;
        l2tpManagerProfile.type = "L2TP";
        l2tpManagerProfile.autoTcpmss = true;
        l2tpManagerProfile.description = "Internet (EasyConfig)";

        l2tpManagerProfile.isActive = true;
        l2tpManagerProfile.isUsedForInternet = true;

        l2tpManagerProfile.serviceAddress = etServiceAddress.getText().toString();
        if (l2tpManagerProfile.serviceAddress.length() == 0) {
            LayoutHelper.showErrorIcon(etServiceAddress);
            isValid = false;
        } else {
            LayoutHelper.hideErrorIcon(etServiceAddress);
        }

        l2tpManagerProfile.username = etUsername.getText().toString();
        if (l2tpManagerProfile.username.length() == 0) {
            LayoutHelper.showErrorIcon(etUsername);
            isValid = false;
        } else {
            LayoutHelper.hideErrorIcon(etUsername);
        }

        l2tpManagerProfile.password = etPassword.getText().toString();
        if (l2tpManagerProfile.password.length() == 0) {
            LayoutHelper.showErrorIcon(etPassword);
            isValid = false;
        } else {
            LayoutHelper.hideErrorIcon(etPassword);
        }

        // Stores the array entry at the spinner's selected position, so the spinner's entries must
        // line up with this array in order.
        l2tpManagerProfile.authenticationMethod = getResources().getStringArray(R.array.wifi_authentication_method_list)[spAuthenticationMethod.getSelectedItemPosition()];

        if (isValid) {
            AnalyticsHelper.logEvent(getEventName(), "Valid");

            // An incoming profile of any type becomes the underlying link. Its isUsedForInternet
            // is cleared because the new L2TP profile, set true above, takes that role.
            if (getIntent().getSerializableExtra("profile") != null) {
                LogHelper.d("Add via to profile");
                l2tpManagerProfile.via = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
                l2tpManagerProfile.via.isUsedForInternet = false;
            }

            Intent isManualIpAddressActivityIntent = new Intent(NetfriendL2TPActivity.this, IsManualIpAddressActivity.class);
            // All incoming extras are forwarded first, then the profile key is overwritten with
            // the new L2TP profile, so the next screen receives the other extras unchanged.
            if (getIntent().getExtras() != null) {
                isManualIpAddressActivityIntent.putExtras(getIntent().getExtras());
            }
            isManualIpAddressActivityIntent.putExtra("profile", l2tpManagerProfile);
            // A copy of the prepared Intent is started. This screen is not finished, so going back
            // returns to the filled form.
            startActivity(new Intent(isManualIpAddressActivityIntent));
        } else {
            AnalyticsHelper.logEvent(getEventName(), "Invalid");
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies only the non-null fields of the given profile; any field that is null keeps its
     * layout default.
     */
    private void setL2tpData(L2TPManagerProfile profile) {
        if (profile.serviceAddress != null) {
            etServiceAddress.setText(profile.serviceAddress);
        }

        if (profile.username != null) {
            etUsername.setText(profile.username);
        }

        if (profile.password != null) {
            etPassword.setText(profile.password);
        }

        if (profile.authenticationMethod != null) {
            LogHelper.d("Authentication Method: " + profile.authenticationMethod);
            final String[] mAuthenticationMethodsList = RemoteApplication.getContext().getResources().getStringArray(R.array.wifi_authentication_method_list);
            for (int i = 0; i < mAuthenticationMethodsList.length; i++) {
                // Matching ignores letter case and spaces, so a stored value that differs only in
                // those still selects the entry. The loop does not break, so if several entries
                // match, the last one wins.
                if(mAuthenticationMethodsList[i].toLowerCase().replace(" ", "").equals(profile.authenticationMethod.toLowerCase().replace(" ", ""))) {
                    spAuthenticationMethod.setSelection(i);
                }
            }
        }
    }

    @Override
    public String getEventName() {
        // Used as the event name for the Valid and Invalid analytics events logged in saveData.
        return "NetfriendConfigParamsL2TP";
    }
}
