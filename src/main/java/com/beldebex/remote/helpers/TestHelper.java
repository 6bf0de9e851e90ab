/*
 * Returns a fresh Handler bound to the calling thread's Looper on each call.
 */
package com.beldebex.remote.helpers;

import android.os.Handler;

public class TestHelper {
    public static Handler getHandler() {
        return new Handler();
    }
}
