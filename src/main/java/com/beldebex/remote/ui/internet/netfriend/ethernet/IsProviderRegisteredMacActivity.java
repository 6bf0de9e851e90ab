/*
 * Asks whether the provider has registered a MAC address, then sends the received profile to MAC
 * entry or onward toward connecting. The buttons forward only the 'profile' extra, so type and
 * connectionType go no further on those paths.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;
import com.beldebex.remote.ui.internet.netfriend.NetfriendSelectConnectionTypeActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.FinalCheckInternetConnectionActivity;

public class IsProviderRegisteredMacActivity extends BaseNetfriendActivity {

    @InjectView(R.id.btnYes)
    Button btnYes;
    @InjectView(R.id.btnNo)
    Button btnNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_provider_registered_mac);
        ButterKnife.inject(this);

        // A missing extra reads as -1 and never matches. The value 1 is shared by ADSL, VDSL and
        // modem, so any of them skips the question and goes to the final check with profile and
        // connectionType. finish does not return, so the listeners below are still attached.
        if(getIntent().getIntExtra("connectionType", -1) == NetfriendSelectConnectionTypeActivity.MODEM_CONNECTION) {
            startActivity(new Intent(this, FinalCheckInternetConnectionActivity.class)
                    .putExtra("profile",getIntent().getSerializableExtra("profile"))
                    .putExtra("connectionType",getIntent().getIntExtra("connectionType", -1)));
            finish();
        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IsProviderRegisteredMacActivity.this, SetMacAddressActivity.class).putExtra("profile", getIntent().getSerializableExtra("profile")));
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Native DSL devices go to PlugInActivity next, and others go straight to
                // FinalCheckInternetConnectionActivity.
                startActivity(new Intent(IsProviderRegisteredMacActivity.this, (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? PlugInActivity.class : FinalCheckInternetConnectionActivity.class)).putExtra("profile", getIntent().getSerializableExtra("profile")));
            }
        });
    }
}
