/*
 * Shows the MAC address stored in preferences inside a formatted message and offers two actions.
 * One continues to FinalCheckInternetConnectionActivity, carrying over the connectionType and
 * provider extras when present. The other goes back. Both buttons log an analytics event under the
 * inherited event name before acting.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.others.Prefs;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.FinalCheckInternetConnectionActivity;

public class NeedMacRegistrationActivity extends BaseNetfriendActivity {

    @InjectView(R.id.tvCurrentMac)
    TextView tvCurrentMac;

    @InjectView(R.id.btnCheckConnection)
    Button btnCheckConnection;

    @InjectView(R.id.btnBackToSettings)
    Button btnBackToSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that it takes effect
        // when the window and views are created.
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_mac_registration);
        ButterKnife.inject(this);

        // The resource string is a format pattern, and its placeholder receives the value stored
        // under PREFS_MAC_ADDRESS.
        tvCurrentMac.setText(String.format(getResources().getString(R.string.activity_need_mac_registration), Prefs.getStringProperty("PREFS_MAC_ADDRESS")));

        btnCheckConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.logEvent(getEventName(), "Check");
                Intent intent = new Intent(NeedMacRegistrationActivity.this, FinalCheckInternetConnectionActivity.class);

                // Extras are copied only when the incoming Intent has them, so the next screen can
                // tell an absent connectionType from the fallback 0 used here.
                if (getIntent().hasExtra("connectionType"))
                    intent.putExtra("connectionType", getIntent().getIntExtra("connectionType", 0));

                if (getIntent().hasExtra("provider"))
                    intent.putExtra("provider", getIntent().getStringExtra("provider"));

                startActivity(intent);
                // finish removes this screen, so going back from the check screen does not return
                // here.
                finish();
            }
        });

        btnBackToSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.logEvent(getEventName(), "Back");
                // Delegates to the normal back handling, so this button behaves like the system
                // back key.
                onBackPressed();
            }
        });
    }
}
