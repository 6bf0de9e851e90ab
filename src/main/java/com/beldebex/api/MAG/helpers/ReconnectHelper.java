/*
 * Counts socket failures in shared static state. After three calls without clearCounter, it resets
 * the stored address to the default node and port through ServerAddressHelper, or reports error
 * 1402 if the default is already in use.
 */
package com.beldebex.api.MAG.helpers;

import com.beldebex.api.MAG.MAGObserver;
import com.beldebex.api.helpers.logging.LogHelper;

public class ReconnectHelper {
    private static final int MAX_NUMBER_OF_ERROR = 3;

    private static int errorsAmount;

    public static void clearCounter() {
        errorsAmount = 0;
    }

    public static void onSocketDown() {
        // The count is logged before it grows, so the third failure logs attempt 2.
        LogHelper.d("ReconnectHelper.onSocketDown, attempt: " + errorsAmount);
        errorsAmount++;
        if (errorsAmount >= MAX_NUMBER_OF_ERROR)
            setNewCurrentNode();
    }

    private static void setNewCurrentNode() {
        final String currentNode = ServerAddressHelper.getNode() + ":" + ServerAddressHelper.getPort();
        final String defaultNode = ServerAddressHelper.getDefaultNode() + ":" + ServerAddressHelper.getDefaultPort();
        if (currentNode.equals(defaultNode)) {
            LogHelper.w("Max attempts of reconnect on default node: " + defaultNode);
            // The counter is not reset on this path, so every later failure reports 1402 again
            // until clearCounter is called.
            MAGObserver.onError(new Exception("Failed to Reconnect to MAG Server default node"), 1402);
            return;
        }

        ServerAddressHelper.setPort(null);
        ServerAddressHelper.setNode(null);
        errorsAmount = 0;
    }
}
