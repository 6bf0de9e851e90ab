/*
 * Collects PPTP connection settings for the setup wizard, checks them and passes a new
 * PPTPManagerProfile on to IsManualIpAddressActivity. onCreate binds the widgets and attaches
 * change listeners; when the incoming "profile" extra is a PPTP profile, it also fills the form
 * from it. onResume marks the fields that ErrorHelper names with error icons. saveData builds the
 * profile and flags each empty required field. On success it makes any incoming profile the new
 * profile's via link and starts the next screen with all incoming extras.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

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
import com.beldebex.remote.managers.internet.models.profiles.PPTPManagerProfile;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

public class NetfriendPPTPActivity extends BaseActivityWithSaveLogic {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netfriend_pptp);
        // Injection must come before addOnChangeListeners and setPptpData, since both use widget
        // fields that stay null until this call.
        ButterKnife.inject(this);

        addOnChangeListeners();
        // Only a PPTPManagerProfile fills the form. Any other profile type is left for saveData,
        // which later uses it as the via link.
        final InternetManagerProfile profile =  (InternetManagerProfile)getIntent().getSerializableExtra("profile");
        if (profile != null && profile instanceof PPTPManagerProfile)
            setPptpData((PPTPManagerProfile)profile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");
        showErrorsFromHelper();
    }

    private void showErrorsFromHelper(){
        // Only ServiceAddress, Username and Password have a matching widget; any other parameter
        // name falls through the switch without effect.
        for (ErrorHelper.ParameterName err : ErrorHelper.consumeErrors()) {
            switch (err) {
                case ServiceAddress:
                    LayoutHelper.showErrorIcon(etServiceAddress);
                    break;
                case Username:
                    LayoutHelper.showErrorIcon(etUsername);
                    break;
                case Password:
                    LayoutHelper.showErrorIcon(etPassword);
                    break;
            }
        }
    }

    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etServiceAddress);
        DataChangedListenerHelper.addListenerToChange(this, etUsername);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, cbIsEncryptionEnabled);
        DataChangedListenerHelper.addListenerToChange(this, spAuthenticationMethod);
        DataChangedListenerHelper.addListenerToChange(this, cbIsCppEnabled);
    }

    @InjectView(R.id.etServiceAddress)
    EditText etServiceAddress;

    @InjectView(R.id.spAuthenticationMethod)
    Spinner spAuthenticationMethod;

    @InjectView(R.id.etUsername)
    EditText etUsername;

    @InjectView(R.id.etPassword)
    EditText etPassword;

    @InjectView(R.id.cbIsEncryptionEnabled)
    CheckBox cbIsEncryptionEnabled;

    @InjectView(R.id.cbIsCppEnabled)
    CheckBox cbIsCppEnabled;

    @Override
    public void saveData(){
        PPTPManagerProfile profile = new PPTPManagerProfile();
        Boolean isValid = true;
        // For example, if the next free PPTP index is 2, the profile is named PPTP2.
        profile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.PPTP);
        profile.name = "PPTP" + profile.index;
        profile.type = "PPTP";
        profile.autoTcpmss = true;
        profile.description = "Internet (EasyConfig)";
        profile.isActive = true;
        profile.isUsedForInternet = true;

        // Each required text field is checked on its own and isValid is never set back to true, so
        // every empty field gets an icon in one pass. A field holding only spaces counts as
        // filled.
        profile.serviceAddress = etServiceAddress.getText().toString();
        if (profile.serviceAddress.length() == 0) {
            LayoutHelper.showErrorIcon(etServiceAddress);
            isValid = false;
        } else {
            LayoutHelper.hideErrorIcon(etServiceAddress);
        }

        profile.username = etUsername.getText().toString();
        if (profile.username.length() == 0) {
            LayoutHelper.showErrorIcon(etUsername);
            isValid = false;
        } else {
            LayoutHelper.hideErrorIcon(etUsername);
        }

        profile.password = etPassword.getText().toString();
        if (profile.password.length() == 0) {
            LayoutHelper.showErrorIcon(etPassword);
            isValid = false;
        } else {
            LayoutHelper.hideErrorIcon(etPassword);
        }

        // The spinner position indexes the same string array that setPptpData searches, so the
        // spinner's entries must stay in that array's order.
        profile.authenticationMethod = getResources().getStringArray(R.array.wifi_authentication_method_list)[spAuthenticationMethod.getSelectedItemPosition()];
        profile.isEncryptionEnabled = cbIsEncryptionEnabled.isChecked();
        profile.isCppEnabled = cbIsCppEnabled.isChecked();

        if (isValid) {
            AnalyticsHelper.logEvent(getEventName(), "Valid");

            if (getIntent().getSerializableExtra("profile") != null) {
                LogHelper.d("Add via to profile");
                // The incoming profile becomes the underlying link of the PPTP profile. Its own
                // internet flag is cleared so that only the new profile is marked as the internet
                // connection.
                profile.via = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
                profile.via.isUsedForInternet = false;
            }

            Intent intent = new Intent(this, IsManualIpAddressActivity.class);
            if (getIntent().getExtras() != null) {
                // Incoming extras are copied first, so the "profile" put next replaces the
                // received one with the new PPTP profile.
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("profile", profile);

            startActivity(new Intent(intent));
        } else {
            AnalyticsHelper.logEvent(getEventName(), "Invalid");
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getEventName() {
        return "NetfriendConfigParamsPPTP";
    }

    /**
     * Copies a stored profile into the form. A null text field or a null method leaves the current
     * widget contents unchanged, while both check boxes are always set.
     */
    private void setPptpData(PPTPManagerProfile profile){

        if(profile.serviceAddress != null) {
            etServiceAddress.setText(profile.serviceAddress);
        }
        cbIsCppEnabled.setChecked(profile.isCppEnabled);
        cbIsEncryptionEnabled.setChecked(profile.isEncryptionEnabled);
        if(profile.username != null) {
            etUsername.setText(profile.username);
        }
        if(profile.password != null) {
            etPassword.setText(profile.password);
        }
        if(profile.authenticationMethod != null) {
            LogHelper.d("Authentication Method: " + profile.authenticationMethod);
            String[] authenticationMethods = RemoteApplication.getContext().getResources().getStringArray(R.array.wifi_authentication_method_list);
            // Match ignoring case and spaces
            for (int i = 0; i < authenticationMethods.length; i++) {
                // The loop does not stop on a match, so if two entries normalise to the same text,
                // the later index wins. A stored method with no match leaves the spinner where it
                // was. For example, "Ab C" and "ABC" both become "abc" and match.
                if (authenticationMethods[i].toLowerCase().replace(" ","")
                        .equals(profile.authenticationMethod.toLowerCase().replace(" ",""))){
                    spAuthenticationMethod.setSelection(i);
                }
            }
        }
    }

}
