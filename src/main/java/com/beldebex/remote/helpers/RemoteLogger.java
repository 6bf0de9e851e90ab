/*
 * Writes log lines to Android logcat and to a remote log service through the Loggly client. The
 * constructor configures the static Loggly client, and the static logMessage then formats text and
 * forwards it at a matching severity. Null messages and important always reach both sinks; other
 * text reaches the remote side only when debug is true. getTag names the calling class, method and
 * line from the current stack.
 */
package com.beldebex.remote.helpers;

import android.content.Context;
import android.util.Log;

import com.inrista.loggliest.Loggly;
import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.api.helpers.logging.AbstractLogger;

import java.util.logging.Level;

public class RemoteLogger implements AbstractLogger {
    private static final String LOGGLY_TOKEN = "YOUR_LOGGLY_TOKEN";
    private static final Boolean debug = false;

    public RemoteLogger(Context context) {

        // Buffered lines upload every 30 seconds, 60 idle seconds count as idle, at most 1024 *
        // 1024 bytes stay on disk, and os, mid and app are attached as sticky fields.
        Loggly.with(context, LOGGLY_TOKEN)
                .uploadIntervalSecs(30)
                .idleSecs(60)
                .maxSizeOnDisk(1024 * 1024)        //1 Mb
                .appendStickyInfo("os", MobileHelper.getOS())
                .appendStickyInfo("mid", MobileHelper.getMID())
                .appendStickyInfo("app", MobileHelper.getApp())
                .tag("Android")
                .init();
    }

    /**
     * SEVERE, WARNING, INFO and CONFIG map to Loggly e, w, i and d, while FINE, FINER and FINEST
     * all map to v; any other Level, such as ALL or OFF, sends nothing.
     */
    public static void logMessage(Level level, String TAG, String msg) {
        // Newlines are dropped and each % doubled before the tag is prefixed: TAG "Net" with msg
        // "a\nb 5%" becomes "Net:ab 5%%". A null msg would throw here, and every caller below
        // passes the literal "null message" instead.
        msg = TAG + ":" + msg.replace("\n", "").replace("%", "%%");
        if (level == Level.SEVERE) Loggly.e("message", msg);
        else if (level == Level.WARNING) Loggly.w("message", msg);
        else if (level == Level.INFO) Loggly.i("message", msg);
        else if (level == Level.CONFIG) Loggly.d("message", msg);
        else if (level == Level.FINE) Loggly.v("message", msg);
        else if (level == Level.FINER) Loggly.v("message", msg);
        else if (level == Level.FINEST) Loggly.v("message", msg);
    }

    @Override
    public void v(String msg) {
        // For v, only a null message reaches the remote log; text goes to logcat alone, and only
        // while debug is true.
        if (msg == null) {
            Log.v(getTag(), "null message");
            logMessage(Level.FINE, getTag(), "null message");
        } else {

            if (debug) {
                Log.v(getTag(), msg);
            }
        }
    }

    @Override
    public void d(String msg) {
        if (msg == null) {
            Log.d(getTag(), "null message");
            logMessage(Level.CONFIG, getTag(), "null message");
        } else {
            if (debug) {
                // Logcat gets 1000-character pieces: a 2500-character message runs i from 0 to
                // 2500 / 1000 = 2, giving 0–1000, 1000–2000 and 2000–2500.
                for (int i = 0; i <= msg.length() / 1000; i++) {
                    Log.d(getTag(), msg.substring(i * 1000, (i + 1) * 1000 > msg.length() ? msg.length() : (i + 1) * 1000));
                }
                logMessage(Level.CONFIG, getTag(), msg);
            }
        }
    }

    @Override
    public void i(String msg) {
        if (msg == null) {
            Log.i(getTag(), "null message");
            logMessage(Level.INFO, getTag(), "null message");
        } else {
            if (debug) {
                Log.i(getTag(), msg);
                logMessage(Level.INFO, getTag(), msg);
            }
        }
    }

    @Override
    public void w(String msg) {
        if (msg == null) {
            Log.w(getTag(), "null message");
            logMessage(Level.WARNING, getTag(), "null message");
        } else {
            Log.w(getTag(), msg);
            if (debug) logMessage(Level.WARNING, getTag(), msg);
        }
    }

    @Override
    public void e(String msg) {
        if (msg == null) {
            Log.e(getTag(), "null message");
            logMessage(Level.SEVERE, getTag(), "null message");
        } else {
            Log.e(getTag(), msg);
            if (debug) logMessage(Level.SEVERE, getTag(), msg);
        }
    }

    @Override
    public void wtf(String msg) {
        if (msg == null) {
            Log.wtf(getTag(), "null message");
            logMessage(Level.SEVERE, getTag(), "null message");
        } else {
            Log.wtf(getTag(), msg);
            if (debug) logMessage(Level.SEVERE, getTag(), msg);
        }
    }

    /**
     * important is the only method that sends non-null text to the remote log whatever debug is,
     * always at SEVERE.
     */
    @Override
    public void important(String msg) {
        if (msg == null) {
            Log.e(getTag(), "null message");
            logMessage(Level.SEVERE, getTag(), "null message");
        } else {
            Log.e(getTag(), msg);
            logMessage(Level.SEVERE, getTag(), msg);
        }
    }

    private static String getTag() {
        String tag;
        // Index 5 counts from the top of the stack, which holds getStackTrace itself, getTag and
        // the logging method, so the frame named depends on how many calls sit between the caller
        // and getTag; one wrapper more or fewer names a different frame.
        String[] parsed = Thread.currentThread().getStackTrace()[5].getClassName().split("\\.");
        // The class name needs at least three dot-separated parts;
        // "com.beldebex.remote.helpers.SwitchHelper" called from addSwitch gives
        // "NDM.remote.SwitchHelper.addSwitch():<line>".
        tag = "NDM." + parsed[2] + "." + parsed[parsed.length - 1];
        tag += "." +
                Thread.currentThread().getStackTrace()[5].getMethodName() +
                "()" +
                ":" +
                Thread.currentThread().getStackTrace()[5].getLineNumber()
        ;
        return tag;
    }

}
