/*
 * Sends named analytics events with string attributes to Firebase Analytics and sets Crashlytics
 * custom keys describing the current activity and connected device.
 */
package com.beldebex.remote.helpers;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;

public class FabricHelper {

    @SafeVarargs
    public static void logEvent(String eventName, Pair<String, String> ... attributes) {
        Bundle bundle = new Bundle();
        for (Pair<String, String> attribute : attributes) {
            // Each pair becomes a string entry; a repeated key keeps only its last value, and
            // passing no pairs sends the event with an empty bundle.
            bundle.putString(attribute.first, attribute.second);
        }
        FirebaseAnalytics.getInstance(RemoteApplication.getContext()).logEvent(eventName, bundle);
        LogHelper.d("CrashliticsHelper, Event: " + eventName);
    }

    public static void setCurrentActivity(String activityName) {
        FirebaseCrashlytics.getInstance().setCustomKey("last_activity", activityName);
    }

    public static void setCurrentDeviceInfo(Connection connection) {
        FirebaseCrashlytics.getInstance().setCustomKey("hwid", connection.deviceHWId);
        FirebaseCrashlytics.getInstance().setCustomKey("version", connection.deviceRelease.toCanonicalString());
        // Records whether the connection has a connection id, not the id itself.
        FirebaseCrashlytics.getInstance().setCustomKey("is_connection_id_null", connection.connectionID == null);
        Boolean isInLocalMode = ConnectionHelper.isInLocalMode(connection);

        // ConnectionHelper.isInLocalMode can return null, and in that case the is_in_local_mode
        // key is not touched.
        if (isInLocalMode != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("is_in_local_mode", isInLocalMode);
        }
    }
}
