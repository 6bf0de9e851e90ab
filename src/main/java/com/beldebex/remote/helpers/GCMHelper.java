/*
 * Keeps the push token in Prefs under "GCM_PUSH_TOKEN" and passes it to MobileHelper;
 * startIfNeeded starts GCMRegisterService when no token is stored, and otherwise re-sends the
 * stored token.
 */
package com.beldebex.remote.helpers;

import android.app.Activity;
import android.content.Intent;

import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.remote.gcm.GCMRegisterService;
import com.beldebex.remote.others.Prefs;

public class GCMHelper {
    public static String getPushToken() {
        return Prefs.getStringProperty("GCM_PUSH_TOKEN");
    }

    public static void savePushToken(String pushToken) {
        // Storing first means setPushTokenToApi reads back the new token.
        Prefs.addStringProperty("GCM_PUSH_TOKEN", pushToken);

        setPushTokenToApi();
    }

    public static void setPushTokenToApi() {
        MobileHelper.setPushToken(getPushToken());
    }

    public static void startIfNeeded(Activity activity) {
        if (getPushToken() == null) {
            Intent registerService = new Intent(activity, GCMRegisterService.class);
            activity.startService(registerService);
        }
        else {
            setPushTokenToApi();
        }
    }
}
