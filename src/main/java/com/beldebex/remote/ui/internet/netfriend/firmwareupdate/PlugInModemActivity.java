/*
 * Asks the user to plug a USB modem into the router. It moves on once the RouterStateHelper
 * statics report a connected modem of known type. First it stores the setup variant from the
 * "type" extra in ModemSettingsHelper. If the modem is already known at creation, it hands off and
 * closes. Otherwise the OK button re-checks that state, and a handler polls NetfriendManager every
 * five seconds until the button is pressed or the activity is destroyed.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.UsbModemHelper;
import com.beldebex.remote.managers.internet.NetfriendManager;
import com.beldebex.remote.netfriend.helpers.ModemSettingsHelper;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

public class PlugInModemActivity extends BaseNetfriendActivity {

    @InjectView(R.id.btnOk) Button btnOk;

    final Handler handler = new Handler();
    private Runnable backgroundCheckIfModemConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plug_in_modem);
        ButterKnife.inject(this);

        // проверяем, на каком варианте настройки стоим
        ModemSettingsHelper.currentSetupType = getIntent().getStringExtra("type");
        LogHelper.d("Type = " + ModemSettingsHelper.currentSetupType);

        // если модем уже вставлен в роутер и готов к работе - стартуем первую активити
        if(RouterStateHelper.isModemConnected != null && RouterStateHelper.isModemConnected
                && RouterStateHelper.typeOfConnectedModem != UsbModemHelper.ModemType.Unknown) {
            // This branch runs only when the Boolean flag is non-null and true, checked before
            // unboxing, and the modem type is not Unknown.
            AnalyticsHelper.logEvent("", "ModemFound");

            ModemSettingsHelper.startFirstModemActivity(this);

            // Finishing here means the polling Runnable is never created on this path.
            finish();
        } else {
            // On a click the statics are read again rather than reusing the onCreate result, since
            // they may be updated after creation.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // если модем вставлен - стартуем первую активитю
                    if(RouterStateHelper.isModemConnected != null && RouterStateHelper.isModemConnected && RouterStateHelper.typeOfConnectedModem != UsbModemHelper.ModemType.Unknown) {
                        // Like the onCreate branch, this path chooses the next screen by
                        // the modem type.
                        AnalyticsHelper.logEvent("", "ModemFound");

                        ModemSettingsHelper.startFirstModemActivity(PlugInModemActivity.this);

                        // Both branches stop the background poll, but neither finishes this
                        // activity, so it stays beneath the next screen.
                        handler.removeCallbacks(backgroundCheckIfModemConnected);
                    } else {
                        // иначе включаем ожидание
                        Intent goToWaitingIntent = new Intent(PlugInModemActivity.this, ModemWaitingActivity.class);
                        // номер попытки подключения
                        goToWaitingIntent.putExtra("numberOfAttempt", 1);
                        PlugInModemActivity.this.startActivity(goToWaitingIntent);

                        handler.removeCallbacks(backgroundCheckIfModemConnected);
                    }
                }
            });

            // After its first immediate run it reposts itself every 5000 ms without any condition,
            // so only removeCallbacks stops it.
            backgroundCheckIfModemConnected = new Runnable() {
                @Override
                public void run() {
                    NetfriendManager.isModemConnected();
                    handler.postDelayed(backgroundCheckIfModemConnected, 5000);
                }
            };

            handler.post(backgroundCheckIfModemConnected);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(backgroundCheckIfModemConnected);
    }
}
