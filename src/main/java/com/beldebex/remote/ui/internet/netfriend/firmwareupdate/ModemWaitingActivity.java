/*
 * Shows a 60-second countdown while waiting for a USB modem to reach the router. A Runnable on the
 * main-thread handler ticks once per second, updates the circular progress bar, polls the modem
 * state every fifth tick and reschedules itself. At the limit it opens ModemNotFoundActivity and
 * finishes. A connected-modem event that arrives first stops the ticks, records the modem in the
 * RouterStateHelper statics and hands off to ModemSettingsHelper.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.managers.internet.NetfriendManager;
import com.beldebex.remote.netfriend.events.NDMShowInterfaceIsModemConnectedEvent;
import com.beldebex.remote.netfriend.helpers.ModemSettingsHelper;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;
import com.beldebex.remote.ui.widgets.CircularProgressBar;

public class ModemWaitingActivity extends BaseNetfriendActivity {

    /**
     * The first tick runs right away, so tick n happens about n-1 seconds after waitForModem.
     */
    Integer elapsedSeconds = 0;
    private final Integer SECONDS_FOR_WAIT = 60;

    final Handler handler = new Handler();
    Runnable checkIfModemConnected;

    @InjectView(R.id.pbWaitingProgress)
    CircularProgressBar pbWaitingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modem_waiting);
        ButterKnife.inject(this);

        waitForModem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the countdown cannot touch views or open ModemNotFoundActivity
        // after the activity is gone.
        handler.removeCallbacks(checkIfModemConnected);
    }

    public void waitForModem() {
        pbWaitingProgress.setMax(SECONDS_FOR_WAIT);
        pbWaitingProgress.setProgress(0);

        checkIfModemConnected = new Runnable() {
            @Override
            public void run() {
                // Example: ticks 1 to 60 show titles 59 down to 0, and ticks 5, 10 ... 60 each
                // call isModemConnected, twelve polls in all.
                elapsedSeconds++;

                pbWaitingProgress.setTitle(String.valueOf(SECONDS_FOR_WAIT
                        - elapsedSeconds));
                pbWaitingProgress.setProgress(elapsedSeconds);

                //Каждые 5 секунд проверяем, включился ли модем
                if (elapsedSeconds % 5 == 0) {
                    // опрашиваем состояние модема сейчас
                    NetfriendManager.isModemConnected();
                }

                // Tick 60 does not repost, so its poll is sent in the same run that leaves for
                // ModemNotFoundActivity.
                if (elapsedSeconds < SECONDS_FOR_WAIT) {
                    handler.postDelayed(checkIfModemConnected, 1000);
                } else {
                    elapsedSeconds = 0;
                    // стоп. модем так и не появился
                    handler.removeCallbacks(checkIfModemConnected);
                    ModemWaitingActivity.this.startActivity(new Intent(ModemWaitingActivity.this, ModemNotFoundActivity.class));
                    finish();
                }
            }
        };

        handler.post(checkIfModemConnected);
    }

    // We got info that USB modem connected
    public void onEventMainThread(NDMShowInterfaceIsModemConnectedEvent event) {
        // Disconnected results, and events that arrive while isVisible is false, are ignored, and
        // the countdown keeps running.
        if(event.isConnected && isVisible) {
            // Запоминаем "модем подключен"
            RouterStateHelper.isModemConnected = event.isConnected;
            RouterStateHelper.typeOfConnectedModem = event.typeOfConnectedModem;

            // Останавливаем отсчёт ожидания
            handler.removeCallbacks(checkIfModemConnected);

            ModemSettingsHelper.startFirstModemActivity(ModemWaitingActivity.this);
        }
    }
}
