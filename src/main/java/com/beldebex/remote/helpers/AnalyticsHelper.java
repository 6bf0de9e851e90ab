/*
 * Sends screen views and simple events to the analytics object returned by RemoteApplication's
 * getFB.
 */
package com.beldebex.remote.helpers;

import android.app.Activity;
import android.os.Bundle;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;

public class AnalyticsHelper {
    public static void logScreen(Activity a, String tag) {
        RemoteApplication.getContext().getFB().setCurrentScreen(a, tag, null);

        LogHelper.d("AnalyticsHelper Screen" + tag);
    }
    public static void logEvent(String type, String id)
    {
        Bundle bundle = new Bundle();
        // The type becomes the bundle key and the id its value; a null or empty id logs
        // "view_item" with an empty bundle.
        if (id != null && !id.isEmpty()) bundle.putString(type, id);
        RemoteApplication.getContext().getFB().logEvent("view_item", bundle);
    }
}
