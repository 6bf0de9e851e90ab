/*
 * Drives a periodic poll of interface state and turns successive byte counters into bit rates for
 * a listener. start() registers on EventBus and runs the subclass's task, which fetches state and
 * reschedules itself on the shared handler. Each InterfaceStatEvent is compared with the previous
 * sample to compute rates. stop() unregisters, cancels pending ticks and clears isStarted, which
 * the task checks so that it stops itself.
 */
package com.beldebex.remote.managers.internet;

import android.os.Handler;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.managers.internet.events.InterfaceStatEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

import de.greenrobot.event.EventBus;

public abstract class InterfaceStatUpdater {

    /**
     * Poll period in milliseconds, so a new sample is requested about every 3 seconds.
     */
    protected static final int UPDATE_INTERVAL = 3000;

    /**
     * Non-null only while polling. start() uses it to avoid running a second loop.
     */
    protected Handler handler;

    /**
     * The previous sample. The three fields are null until the first event arrives and again after
     * clearData().
     */
    protected Long previousRxBytes = null;
    private Long previousTxBytes = null;
    protected Double previousTimestamp = null;

    protected boolean isStarted = false;

    protected final OnDataAvailableListener listener;

    public InterfaceStatUpdater(OnDataAvailableListener listener) {
        this.listener = listener;
    }

    /**
     * Calling this again while already running only re-registers if needed. The task runs again
     * only if the handler has been cleared.
     */
    public void start() {
        isStarted = true;
        LogHelper.v("Updater start");
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (handler == null) {
            handler = RemoteApplication.getHandler();
            getUpdateInterfaceStateTask().run();
        }
    }

    public void stop() {
        LogHelper.v("Updater stop");
        // Unregistered first, so that no further events are delivered while the loop is being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (handler != null)
            handler.removeCallbacks(this.getUpdateInterfaceStateTask());
        handler = null;
        isStarted = false;
    }

    public void onEventMainThread(InterfaceStatEvent e) {
        // A null profile is reported as success with no data, and the previous sample is kept.
        if(e.profile == null) {
            listener.onDataAvailable(null, true, null, null, null, null, null);
            return;
        }

        LogHelper.d("onEvent() InterfaceStatEvent " + e.profile.getName() + " " + e.rxBytes + " " + e.txBytes + " " + e.timeStamp);

        // Timestamps are in seconds. If the event has none, the current time in seconds is used,
        // for example 1500 ms becomes 1.5.
        final Double timeStamp = (e.timeStamp != null) ? e.timeStamp : System.currentTimeMillis() / 1000d;

        if (this.previousRxBytes != null) {
            // Worked example: rx going from 1000 to 4000 over 3 s gives 1000 B/s. Multiplied by 8,
            // that reports 8000 bit/s.
            Double dt = timeStamp - this.previousTimestamp;
            // A zero interval means the same sample arrived twice. Counters are still reported,
            // but no rate is computed, which avoids dividing by zero.
            if (dt != 0) {
                Long rxSpeed = Math.round((e.rxBytes - this.previousRxBytes) / dt);
                Long txSpeed = Math.round((e.txBytes - this.previousTxBytes) / dt);

                if (listener != null) {
                    listener.onDataAvailable(
                            e.profile, true, (e.timeStamp != null) ? e.timeStamp.longValue() : null,
                            rxSpeed * 8, txSpeed * 8, e.rxBytes, e.txBytes);
                }
            } else {
                // Пришло дублирующее состояние
                if (listener != null)
                    listener.onDataAvailable(e.profile, true, (e.timeStamp != null) ? e.timeStamp.longValue() : null, null, null, e.rxBytes, e.txBytes);
            }
        } else {
            // нет тренда
            listener.onDataAvailable(e.profile, true, (e.timeStamp != null) ? e.timeStamp.longValue() : null, null, null, e.rxBytes, e.txBytes);
        }
        // Stored in every case that has a profile, so the next event measures from this sample.
        this.previousRxBytes = e.rxBytes;
        this.previousTxBytes = e.txBytes;
        this.previousTimestamp = timeStamp;
    }

    /**
     * Forgets the trend, so the next event reports counters only and not rates.
     */
    protected void clearData(){
        this.previousRxBytes = null;
        this.previousTxBytes = null;
        this.previousTimestamp = null;
    }

    protected abstract Runnable getUpdateInterfaceStateTask();

    public interface OnDataAvailableListener {
        void onDataAvailable(InternetManagerProfile interfaceProfile, boolean success, Long timestamp,
                             Long rxRateParam, Long txRateParam, Long rxBytes, Long txBytes);
    }
}
