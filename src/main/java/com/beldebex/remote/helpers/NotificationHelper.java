/*
 * Posts auto-cancelling notifications with the default sound plus vibration, using the application
 * context, so no activity is needed. The Intent overload wraps its Intent in an activity
 * PendingIntent and hands it to the PendingIntent overload.
 */
package com.beldebex.remote.helpers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

public class NotificationHelper {

    /**
     * The id is both the PendingIntent request code and the notification id, so calls with
     * different ids keep separate pending intents.
     */
    public static void showNotification(String title, String text, Intent contentIntent, int id) {
        showNotification(title, text, PendingIntent.getActivity(RemoteApplication.getContext(), id, contentIntent, Intent.FLAG_ACTIVITY_NEW_TASK), id);
    }

    public static void showNotification(String title, String text, PendingIntent contentIntent, int id) {
        final Context context = RemoteApplication.getContext();
        final NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification notification  = new NotificationCompat.Builder(context)
                .setSmallIcon(getNotificationIconResource())
                .setContentTitle(title)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setContentText(text)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .build();
        // Adds vibration to the built notification's defaults without clearing the other flags;
        // notify then replaces any notification already shown with the same id.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        nManager.notify(id, notification);
    }

    private static int getNotificationIconResource() {
        int iconId;
        // API 21 and above uses the silhouette icon, and older versions use the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iconId = R.drawable.ic_launcher_silhouette;
        } else {
            iconId = R.drawable.ic_launcher;
        }
        return iconId;
    }

}
