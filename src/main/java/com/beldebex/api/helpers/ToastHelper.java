/*
 * Shows toast messages from any thread by posting them to a handler on the application's main
 * looper, created when the class is first loaded. Texts longer than 40 characters get the long
 * duration, and the debug variant also centres the toast on screen.
 */
package com.beldebex.api.helpers;

import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.beldebex.api.KeeneticAPI;

public class ToastHelper{
    private static Handler mHandler = new Handler(KeeneticAPI.getApplication().getMainLooper());

    public static void showToast(final String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(KeeneticAPI.getApplication(), text,
                        text.length() > 40?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showDebugToast(final String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(KeeneticAPI.getApplication(), text,
                        text.length() > 40?Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
    }
}
