/*
 * Collects PPPoE settings and, when username and password are both non-empty, builds a
 * PPPoEManagerProfile and passes it with the incoming extras to IsManualIpAddressActivity. Service
 * name and hub name are optional and stored as typed, including empty text. A PPPoE profile in the
 * incoming extras prefills the form in onCreate, while any incoming profile becomes the new
 * profile's via during saveData. Each resume shows errors queued in ErrorHelper as field icons.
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
import com.beldebex.remote.managers.internet.models.profiles.PPPoEManagerProfile;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

public class NetfriendPPPoEActivity extends BaseActivityWithSaveLogic {

    @InjectView(R.id.etServiceName)
    EditText etServiceName;

    @InjectView(R.id.etHubName)
    EditText etHubName;

    @InjectView(R.id.etUsername)
    EditText etUsername;

    @InjectView(R.id.etPassword)
    EditText etPassword;

    @InjectView(R.id.spAuthenticationMethod)
    Spinner spAuthenticationMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netfriend_pppoe);
        ButterKnife.inject(this);

        InternetManagerProfile profile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
        // Only a PPPoE profile prefills the form. A profile of another type stays in the Intent
        // and is picked up as via when saving.
        if (profile != null && profile instanceof PPPoEManagerProfile) {
            setPppoeData((PPPoEManagerProfile) profile);
        }

        // Registered after the prefill, so the setText and setSelection calls in setPppoeData come
        // before the listeners exist.
        addOnChangeListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");

        showErrorsFromHelper();
    }

    private void showErrorsFromHelper() {
        // Errors are consumed on each resume. This switch also maps ServiceName and HubName, while
        // a name such as ServiceAddress has no case here and is skipped.
        List<ErrorHelper.ParameterName> errors = java.util.Arrays.asList(ErrorHelper.consumeErrors());
        for (ErrorHelper.ParameterName error: errors) {
            switch (error) {
                case ServiceName: LayoutHelper.showErrorIcon(etServiceName); break;
                case HubName: LayoutHelper.showErrorIcon(etHubName); break;
                case Username: LayoutHelper.showErrorIcon(etUsername); break;
                case Password: LayoutHelper.showErrorIcon(etPassword); break;
            }
        }
    }

    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etServiceName);
        DataChangedListenerHelper.addListenerToChange(this, etHubName);
        DataChangedListenerHelper.addListenerToChange(this, etUsername);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, spAuthenticationMethod);
    }

    @Override
    public void saveData() {
        // Starts true and is cleared by an empty username or password; both are checked and marked
        // before the decision.
        Boolean isValid = true;
        PPPoEManagerProfile pppoeManagerProfile = new PPPoEManagerProfile();
        // The next free PPPoE interface index also forms the name; for example, index 1 gives
        // PPPoE1.
        pppoeManagerProfile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.PPPOE);
        pppoeManagerProfile.name = "PPPoE" + pppoeManagerProfile.index;
        pppoeManagerProfile.type = "PPPoE";
        pppoeManagerProfile.autoTcpmss = true;
        pppoeManagerProfile.description = "Internet (EasyConfig)";

        pppoeManagerProfile.isActive = true;
        pppoeManagerProfile.isUsedForInternet = true;

        // Service name and hub name have no emptiness check, so empty text is stored as an empty
        // string and their error icons are left as they are.
        pppoeManagerProfile.serviceName = etServiceName.getText().toString();

        pppoeManagerProfile.hubName = etHubName.getText().toString();

        pppoeManagerProfile.username = etUsername.getText().toString();
        if (pppoeManagerProfile.username.length() == 0) {
            isValid = false;
            LayoutHelper.showErrorIcon(etUsername);
        } else {
            LayoutHelper.hideErrorIcon(etUsername);
        }

        pppoeManagerProfile.password = etPassword.getText().toString();
        if (pppoeManagerProfile.password.length() == 0) {
            isValid = false;
            LayoutHelper.showErrorIcon(etPassword);
        } else {
            LayoutHelper.hideErrorIcon(etPassword);
        }

        // Stores the array entry at the selected spinner position, so the spinner's entries must
        // follow this array's order.
        pppoeManagerProfile.authenticationMethod = getResources().getStringArray(R.array.wifi_authentication_method_list)[spAuthenticationMethod.getSelectedItemPosition()];

        if (isValid) {
            AnalyticsHelper.logEvent(getEventName(), "Valid");

            // Any non-null incoming profile becomes the underlying link, and its isUsedForInternet
            // is cleared because the new PPPoE profile is marked as the one used for internet.
            if (getIntent().getSerializableExtra("profile") != null) {
                LogHelper.d("Add via to profile");
                pppoeManagerProfile.via = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
                pppoeManagerProfile.via.isUsedForInternet = false;
            }

            Intent isManualIpAddressActivityIntent = new Intent(NetfriendPPPoEActivity.this, IsManualIpAddressActivity.class);
            // Incoming extras such as connectionType are forwarded first; the profile key is then
            // replaced by the new PPPoE profile.
            if (getIntent().getExtras() != null) {
                isManualIpAddressActivityIntent.putExtras(getIntent().getExtras());
            }
            isManualIpAddressActivityIntent.putExtra("profile", pppoeManagerProfile);
            // Starts a copy of the prepared Intent and keeps this screen open, so going back
            // returns to the form.
            startActivity(new Intent(isManualIpAddressActivityIntent));
        } else {
            AnalyticsHelper.logEvent(getEventName(), "Invalid");
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies each non-null field of the given profile into the form, leaving the rest at their
     * layout defaults.
     */
    private void setPppoeData(PPPoEManagerProfile profile) {
        if (profile.serviceName != null) {
            etServiceName.setText(profile.serviceName);
        }

        if (profile.hubName != null) {
            etHubName.setText(profile.hubName);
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
                // Compares with letter case and spaces ignored. Without a break, the last matching
                // entry decides the selection.
                if(mAuthenticationMethodsList[i].toLowerCase().replace(" ", "").equals(profile.authenticationMethod.toLowerCase().replace(" ", ""))) {
                    spAuthenticationMethod.setSelection(i);
                }
            }
        }
    }

    @Override
    public String getEventName() {
        // Used as the event name for the Valid and Invalid analytics events logged in saveData.
        return "NetfriendConfigParamsPPPoE";
    }
}
