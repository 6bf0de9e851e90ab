/*
 * Polls the state of one fixed profile every UPDATE_INTERVAL and passes the results to the base
 * class, which computes speeds. Unlike the active-interface variant, it never clears the trend on
 * its own.
 */
package com.beldebex.remote.managers.internet;

import com.beldebex.remote.managers.internet.events.InterfaceStatEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public class CustomInterfaceStatUpdater extends InterfaceStatUpdater {

    private Runnable updateInterfaceStateTask = new Runnable() {
        @Override
        public void run() {
            // After stop(), the pending tick removes itself and drops the handler so that the loop
            // ends.
            if (!isStarted) {
                if (handler != null)
                    handler.removeCallbacks(this);
                handler = null;
                return;
            }
            // Always queries the profile given to the constructor, whatever interface is active.
            InternetManager.getInterfaceState(profile);
            if (handler != null)
                handler.postDelayed(updateInterfaceStateTask, UPDATE_INTERVAL);
        }
    };

    private final InternetManagerProfile profile;

    public CustomInterfaceStatUpdater(InternetManagerProfile profile, OnDataAvailableListener listener) {
        super(listener);
        this.profile = profile;
    }

    @Override
    protected Runnable getUpdateInterfaceStateTask() {
        return updateInterfaceStateTask;
    }

    @Override
    public void onEventMainThread(InterfaceStatEvent e) {
        super.onEventMainThread(e);
    }

    @Override
    protected void clearData() {
        super.clearData();
    }
}
