/*
 * Repeats a command until a subclass accepts the answer, an error occurs, or attempts run out.
 * Each run is posted to a Handler on the main looper. The constructor schedules the first run
 * after delay. Each run sends the command in a new NDMRequest whose callbacks either finish the
 * polling or post the next run to the same Handler. Subclasses judge each answer with isSuccess
 * and get the outcome through onSuccess or onError.
 */
package com.beldebex.api.NDM;

import android.os.Handler;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.helpers.logging.LogHelper;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class NDMCommandPolling {
    public abstract void onSuccess(Node node);

    public abstract boolean isSuccess(Node node);

    public abstract void onError(Exception exception);

    /**
     * This counter is never reset, so one instance polls only once.
     */
    private Integer reTryCounter = 0;
    /**
     * The constructor schedules the first run with the initial 5000 ms, so a later change affects
     * only the runs after it.
     */
    public Integer delay = 5000;
    public Integer maxAttempts = 12;
    private Handler runnableHandler = new Handler(KeeneticAPI.getApplication().getMainLooper());
    private Runnable pollingRunnable;

    public NDMCommandPolling(final NDMCommand command) {
        LogHelper.d("Init NDMCommandPolling with command: " + command.getCommandString());
        // Kept because inside the anonymous NDMRequest, this refers to the request.
        final NDMCommandPolling thisPolling = this;
        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                LogHelper.d("Run NDMCommandPolling, attempt number: " + String.valueOf(reTryCounter));
                reTryCounter++;
                // With maxAttempts 12, runs 1 to 11 send a request and run 12 reports the error,
                // about a minute after start plus request time.
                if (reTryCounter < maxAttempts) {
                    NDMRequest request = new NDMRequest() {
                        @Override
                        public void onSuccess(NodeList nodeList) {
                            super.onSuccess(nodeList);
                            // An empty result has already ended the polling through onError
                            // in super.onSuccess.
                            if (nodeList.getLength() == 0) {
                                return;
                            }
                            if (thisPolling.isSuccess(nodeList.item(0))) {
                                thisPolling.onSuccess(nodeList.item(0));
                                runnableHandler.removeCallbacks(pollingRunnable);
                            } else {
                                runnableHandler.postDelayed(pollingRunnable, delay);
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            super.onError(exception);
                            runnableHandler.removeCallbacks(pollingRunnable);
                            thisPolling.onError(exception);
                        }
                    };
                    request.addCommand(command);
                    request.run();
                } else {
                    runnableHandler.removeCallbacks(pollingRunnable);
                    thisPolling.onError(new Exception("Polling stopped because of reTryAmount exceeded"));
                }
            }
        };
        runnableHandler.postDelayed(pollingRunnable, delay);
    }
}
