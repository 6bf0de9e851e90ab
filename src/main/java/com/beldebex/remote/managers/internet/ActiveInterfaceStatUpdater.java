/*
 * Polls the state of whichever interface is currently active and turns the byte counters into
 * speeds through the base class. It resets the speed trend whenever the active interface changes.
 */
package com.beldebex.remote.managers.internet;

import com.beldebex.remote.managers.internet.events.InterfaceStatEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public class ActiveInterfaceStatUpdater extends InterfaceStatUpdater {

    private Runnable updateInterfaceStateTask = new Runnable() {
        @Override
        public void run() {
            // Once stop() has cleared isStarted, the next tick removes itself and drops the
            // handler instead of posting again.
            if (!isStarted) {
                if (handler != null)
                    handler.removeCallbacks(this);
                handler = null;
                return;
            }
            InternetManager.getActiveInterfaceState();
            // The handler is checked again because stop() may have nulled it during the request.
            if (handler != null)
                handler.postDelayed(updateInterfaceStateTask, UPDATE_INTERVAL);
        }
    };

    private InternetManagerProfile previousInterface = null;

    public ActiveInterfaceStatUpdater(OnDataAvailableListener listener) {
        super(listener);
    }

    @Override
    protected Runnable getUpdateInterfaceStateTask() {
        return updateInterfaceStateTask;
    }

    @Override
    public void onEventMainThread(InterfaceStatEvent e){
        // The profile name changes when a different interface becomes active. Clearing the data
        // then stops a speed from being computed from two interfaces' counters.
        if (previousInterface != null && !previousInterface.name.equals(e.profile.name))
            clearData();

        super.onEventMainThread(e);

        // Recorded after the base class has used the event, so the next event is compared with
        // this one.
        previousInterface = e.profile;
    }

    @Override
    protected void clearData() {
        super.clearData();
        this.previousInterface = null;
    }
}
