/*
 * This screen is the ADSL step of the connection wizard. It fills the encapsulation spinner from a
 * string array. When next is pressed, it builds a new ADSL profile from the VPI, VCI and chosen
 * encapsulation and marks each out-of-range field with an error icon. Only when both numbers pass
 * is the profile sent to the provider-authentication screen, along with the extras this screen was
 * started with. Otherwise an "Invalid" analytics event is logged and a toast is shown.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

public class SetAdslDataActivity extends BaseNetfriendActivity {

    @InjectView(R.id.etVpi) EditText etVpi;
    @InjectView(R.id.etVci) EditText etVci;
    @InjectView(R.id.spEncapsulation) Spinner spEncapsulation;
    @InjectView(R.id.btnNext) Button btnNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the window and the inflated
        // views use it.
        setTheme(R.style.TransparentAppThemeWithWhiteControls);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netfriend_adsl);
        ButterKnife.inject(this);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays true only if every check below passes. Each check still runs after an
                // earlier failure, so all bad fields get their icon at once.
                Boolean isOk = true;

                AdslManagerProfile profile = new AdslManagerProfile();
                // These values are fixed for the single DSL connection. The name and description
                // depend on whether the current device supports native DSL.
                profile.index = 0;
                profile.name = ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? "Dsl0/Pvc0" : "UsbDsl0/Pvc0";
                profile.description = ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? "Dsl Internet" : "UsbDsl Internet";
                profile.isActive = true;
                profile.isUsedForInternet = true;

                String vpi = etVpi.getText().toString();
                // The VPI must pass the positive-integer check and be at most 255. For example,
                // "8" is stored as 8, while "256" or "abc" marks the field.
                if (ValidationHelper.isPositiveInteger(vpi) && Integer.valueOf(vpi) <= 255) {
                    LayoutHelper.hideErrorIcon(etVpi);
                    profile.vpi = Integer.valueOf(vpi);
                }else{
                    isOk = false;
                    LayoutHelper.showErrorIcon(etVpi);
                }

                String vci = etVci.getText().toString();
                // The VCI is accepted from 32 to 65534 inclusive: "35" passes, while "31" and
                // "65535" are rejected.
                if (ValidationHelper.isPositiveInteger(vci) && Integer.valueOf(vci) >= 32 && Integer.valueOf(vci) <= 65534) {
                    LayoutHelper.hideErrorIcon(etVci);
                    profile.vci = Integer.valueOf(vci);
                }else{
                    isOk = false;
                    LayoutHelper.showErrorIcon(etVci);
                }
                // Indexes the same array that feeds the spinner adapter, so the selected position
                // maps to its label text, which is what gets stored.
                profile.encapsulation = getResources().getStringArray(R.array.activity_manual_adsl_encapsulation_list)[spEncapsulation.getSelectedItemPosition()];

                // The operating mode is always ADSL2+; the user cannot pick it.
                profile.operatingMode = AdslManagerProfile.OperatingMode.ADSL2_PLUS;
                if (isOk) {
                    AnalyticsHelper.logEvent(getEventName(), "Valid");
                    Intent intent = new Intent(SetAdslDataActivity.this, IsProviderRequiredAuthDataActivity.class).putExtra("profile", profile);
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);
                }else{
                    AnalyticsHelper.logEvent(getEventName(), "Invalid");
                    Toast.makeText(SetAdslDataActivity.this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
                }
            }
        });

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.activity_manual_adsl_encapsulation_list, R.layout.spinner_white_element);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spEncapsulation.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
