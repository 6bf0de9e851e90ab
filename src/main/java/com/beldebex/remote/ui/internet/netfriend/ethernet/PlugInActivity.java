/*
 * Waits for the WAN cable to be plugged into the router before moving the wizard on. On a non-DSL
 * device where the cable is already known to be connected, onCreate skips ahead at once. Otherwise
 * a runnable polls the port state while the activity is resumed. A
 * NDMShowInterfaceISPIsConnectedEvent that reports a connection also moves on: DSL devices go to
 * FinalCheckInternetConnectionActivity and others to IsProviderRequiredAuthDataActivity.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.managers.internet.NetfriendManager;
import com.beldebex.remote.managers.internet.events.NDMShowInterfaceISPIsConnectedEvent;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.FinalCheckInternetConnectionActivity;

public class PlugInActivity extends BaseNetfriendActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plug_in);
        ButterKnife.inject(this);

        // isWanCableConnected is a Boolean that may be null, meaning the state is unknown; only a
        // known true on a non-DSL device skips this screen. onCreate keeps running after
        // nextActivity, so the runnable is still built.
        if (!ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()
                && RouterStateHelper.isWanCableConnected != null
                && RouterStateHelper.isWanCableConnected) {
            AnalyticsHelper.logEvent(getEventName(), "AutoDetected");
            nextActivity();
        }

        if (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            tvText.setText(R.string.activity_plug_in_dsl_title_text);
        }

        // Polls the port state until the activity is paused
        backgroundCheckIfCableConnected = new Runnable() {
            @Override
            public void run() {
                NetfriendManager.isPortConnected();
                // The runnable reposts itself every CHECK_INTERVAL milliseconds, 5000, until
                // onPause removes it. The result of isPortConnected is not read here.
                handler.postDelayed(backgroundCheckIfCableConnected, CHECK_INTERVAL);
            }
        };
    }

    @InjectView(R.id.textView)
    TextView tvText;

    private static final int CHECK_INTERVAL = 5000;

    Runnable backgroundCheckIfCableConnected;

    private final Handler handler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        // The first check runs right away, not after the interval.
        handler.post(backgroundCheckIfCableConnected);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(backgroundCheckIfCableConnected);
    }

    public void onEventMainThread(NDMShowInterfaceISPIsConnectedEvent event) {
        LogHelper.d("onEventMainThread() NDMShowInterfaceISPIsConnectedEvent, event.isConnected:" + event.isConnected);

        // A report of no connection is ignored, so the screen keeps waiting and polling.
        if (event.isConnected) {
            nextActivity();
        }
    }

    private void nextActivity() {
        Intent intent = null;
        if (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            intent = new Intent(this, FinalCheckInternetConnectionActivity.class);
        } else {
            intent = new Intent(this, IsProviderRequiredAuthDataActivity.class);
        }

        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // finish removes this screen, so going back from the next one does not return to it.
        finish();
    }

    @Override
    public String getEventName() {
        return "CableWAN";
    }
}
