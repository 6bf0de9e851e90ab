/*
 * Stand-in for Loggly's Android client (com.inrista.loggliest, not served by any registry). The log
 * upload service isn't rebuilt: the builder takes its settings and every entry is dropped; nothing
 * is sent anywhere.
 */
package com.inrista.loggliest;

import android.content.Context;

public final class Loggly {

    private Loggly() {
    }

    public static Builder with(Context context, String token) {
        return new Builder();
    }

    public static void v(String key, String msg) {
    }

    public static void d(String key, String msg) {
    }

    public static void i(String key, String msg) {
    }

    public static void w(String key, String msg) {
    }

    public static void e(String key, String msg) {
    }

    public static final class Builder {

        public Builder uploadIntervalSecs(int seconds) {
            return this;
        }

        public Builder idleSecs(int seconds) {
            return this;
        }

        public Builder maxSizeOnDisk(long bytes) {
            return this;
        }

        public Builder appendStickyInfo(String key, String value) {
            return this;
        }

        public Builder tag(String tag) {
            return this;
        }

        public void init() {
        }
    }
}
