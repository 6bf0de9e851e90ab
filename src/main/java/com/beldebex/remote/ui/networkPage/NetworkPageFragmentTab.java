/*
 * Base class for network page tabs that refreshes a tab's data on a timer. Once the fragment has
 * started, startUpdateTab posts a task to the application handler. That task calls the subclass's
 * updateTabData and reposts itself every 7000 ms. stopUpdateTab removes the task and clears the
 * handler so that a later start can begin a new loop.
 */
package com.beldebex.remote.ui.networkPage;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;

public abstract class NetworkPageFragmentTab extends Fragment {

    private boolean isStarted = false;

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        startUpdateTab();
    }

    int UPDATE_INTERVAL = 7000;
    private Handler handler;
    /**
     * The task reposts itself only while handler is non-null, so stopUpdateTab clearing the field
     * ends the cycle.
     */
    private Runnable updateTask = new Runnable() {
        public void run() {
            LogHelper.v("update tab " + NetworkPageFragmentTab.this.getClass().getSimpleName());
            updateTabData();
            if(handler != null)
                handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    void startUpdateTab() {
        LogHelper.v("startUpdateTab " + NetworkPageFragmentTab.this.getClass().getSimpleName());
        if (!isStarted)
            return;
        // A non-null handler means a loop is already scheduled, so a second call does not add a
        // second repeating task.
        if (handler == null) {
            handler = RemoteApplication.getHandler();
            handler.post(updateTask);
        }
    }

    abstract void updateTabData();

    void stopUpdateTab() {
        LogHelper.v("stopUpdateTab " + NetworkPageFragmentTab.this.getClass().getSimpleName());
        if(handler != null)
            handler.removeCallbacks(updateTask);
        handler = null;
    }
}
