/*
 * Waits for the WAN cable to be unplugged before moving on to IsProviderRequiredAuthDataActivity,
 * the reverse of the plug-in screen. If the cable is already known to be disconnected, it skips
 * ahead. Otherwise it polls the port every 5000 ms while resumed and moves on when a
 * NDMShowInterfaceISPIsConnectedEvent reports no connection.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.managers.internet.NetfriendManager;
import com.beldebex.remote.managers.internet.events.NDMShowInterfaceISPIsConnectedEvent;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

public class PlugOutActivity extends BaseNetfriendActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plug_out);
        ButterKnife.inject(this);

        // A null isWanCableConnected means unknown and leads to polling, as does a known
        // connection. Only a known false skips ahead, and in that case the runnable is not
        // created.
        if (RouterStateHelper.isWanCableConnected != null && !RouterStateHelper.isWanCableConnected) {
            nextActivity();
        } else {
            // Polls the port state until the activity is paused
            backgroundCheckIfCableConnected = () -> {
                NetfriendManager.isPortConnected();
                handler.postDelayed(backgroundCheckIfCableConnected, CHECK_INTERVAL);
            };
        }
    }

    private static final int CHECK_INTERVAL = 5000;

    Runnable backgroundCheckIfCableConnected;

    private final Handler handler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(backgroundCheckIfCableConnected);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(backgroundCheckIfCableConnected);
    }

    public void onEventMainThread(NDMShowInterfaceISPIsConnectedEvent event) {
        LogHelper.d("onEventMainThread() NDMShowInterfaceISPIsConnectedEvent, event.isConnected:" + event.isConnected);

        // Only a report of no connection advances; a report of a connection keeps the screen
        // waiting.
        if (!event.isConnected) {
            nextActivity();
        }
    }

    private void nextActivity() {
        Intent intent = new Intent(this, IsProviderRequiredAuthDataActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Received extras are forwarded and this screen is finished, so going back from the next
        // screen does not return here.
        finish();
    }

    @Override
    public String getEventName() {
        return "CableWAN";
    }
}
