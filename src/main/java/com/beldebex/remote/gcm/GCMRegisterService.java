package com.beldebex.remote.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.GCMHelper;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Gets this install's push token once and hands it to GCMHelper, which keeps it and passes it to
 * the router library. GCMHelper.startIfNeeded starts it while no token is stored.
 */
public class GCMRegisterService extends IntentService {

    public GCMRegisterService() {
        super("GCMRegisterService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_sender_id), "GCM");
            LogHelper.d("GCM push token received");
            GCMHelper.savePushToken(token);
        } catch (IOException e) {
            LogHelper.w("GCM registration failed: " + e.getMessage());
        }
    }
}
