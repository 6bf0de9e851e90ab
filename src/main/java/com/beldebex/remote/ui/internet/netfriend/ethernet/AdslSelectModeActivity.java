/*
 * Lets the user choose between ADSL and VDSL after a DSL connection type was picked, and passes
 * the wizard's extras on to the next step. ADSL goes to SetAdslDataActivity with the extras
 * unchanged. VDSL first builds a ready profile and then moves to the provider authentication
 * question.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

public class AdslSelectModeActivity extends BaseNetfriendActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adsl_select_mode);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.btnAdsl2)
    public void adsl(View v) {
        Intent intent = new Intent(this, SetAdslDataActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
    }

    @OnClick(R.id.btnVdsl)
    public void vdsl() {
        VdslManagerProfile vdslProfile = new VdslManagerProfile();
        vdslProfile.index = 0;
        // The name and description follow isNativeDslSupportDevice: Dsl0 and Dsl Internet when it
        // is true, UsbDsl0 and UsbDsl Internet otherwise.
        vdslProfile.name = ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? "Dsl0" : "UsbDsl0";
        vdslProfile.description = ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? "Dsl Internet" : "UsbDsl Internet";
        vdslProfile.isActive = true;
        vdslProfile.isUsedForInternet = true;
        vdslProfile.setOperatingMode(OperatingMode.INET);

        Intent intent = new Intent(this, IsProviderRequiredAuthDataActivity.class)
                .putExtra("profile", vdslProfile);
        // The incoming extras are copied after the profile, so an incoming 'profile' key would
        // replace this one. The extras from the connection-type screen carry only type and
        // connectionType.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
    }
}
