/*
 * Shows the success screen once the wizard finds a working internet connection; the OK button
 * leaves the wizard. The isUpdateAvailable extra, which the connection-check screen sets from the
 * update check result, picks the destination. It is either the firmware update screen stacked on
 * the network page, or the interface list.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;
import com.beldebex.remote.ui.networkPage.NetworkPageActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;

public class FinalInternetConnectedActivity extends BaseNetfriendActivity {

    @InjectView(R.id.btnOk)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_internet_connected);
        ButterKnife.inject(this);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing extra counts as no update being available.
                if (getIntent().getBooleanExtra("isUpdateAvailable", false)) {
                    AnalyticsHelper.logEvent(getEventName(), "FirmwareUpdateAvailable");
                    // The network page is reached with CLEAR_TOP and the update screen is placed
                    // over it, so Back from the update screen lands on the network page.
                    Intent[] intents = new Intent[]{
                            new Intent(FinalInternetConnectedActivity.this, NetworkPageActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                            new Intent(RemoteApplication.getContext(), FirmwareUpdateActivity.class)};

                    startActivities(intents);
                } else {
                    startActivity(new Intent(FinalInternetConnectedActivity.this, InterfacesListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });
    }
}
