/*
 * Stand-in for Google Play services' GcmListenerService (com.google.android.gms.gcm; push
 * delivery needs Google's servers, which aren't part of this build). A push message reaches the
 * app's subclass as an Intent started with startService: its extras are the message data, and the
 * extra "from" names the sender. Each message is handed to onMessageReceived(from, data) on the
 * main thread.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
