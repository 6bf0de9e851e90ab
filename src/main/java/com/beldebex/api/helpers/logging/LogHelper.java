package com.beldebex.api.helpers.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The library's log front. Until the app sets a logger, lines go to logcat under one tag; after
 * that, all of them go to the logger. Every level passes through log(), so a logger that reads the
 * stack finds the caller at the same depth for each level.
 */
public class LogHelper {
    private static final String TAG = "BeldebexAPI";

    private enum Level { V, D, I, W, E, IMPORTANT }

    private static AbstractLogger logger;

    public static void setLogger(AbstractLogger newLogger) {
        logger = newLogger;
    }

    public static void v(String msg) {
        log(Level.V, msg);
    }

    public static void d(String msg) {
        log(Level.D, msg);
    }

    public static void i(String msg) {
        log(Level.I, msg);
    }

    public static void w(String msg) {
        log(Level.W, msg);
    }

    public static void e(String msg) {
        log(Level.E, msg);
    }

    public static void important(String msg) {
        log(Level.IMPORTANT, msg);
    }

    public static String getExceptionStringForLog(Throwable throwable) {
        if (throwable == null) {
            return "null";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static void log(Level level, String msg) {
        if (logger == null) {
            String text = msg == null ? "null message" : msg;
            switch (level) {
                case V: Log.v(TAG, text); break;
                case D: Log.d(TAG, text); break;
                case I: Log.i(TAG, text); break;
                case W: Log.w(TAG, text); break;
                default: Log.e(TAG, text); break;
            }
            return;
        }
        switch (level) {
            case V: logger.v(msg); break;
            case D: logger.d(msg); break;
            case I: logger.i(msg); break;
            case W: logger.w(msg); break;
            case E: logger.e(msg); break;
            default: logger.important(msg); break;
        }
    }
}
