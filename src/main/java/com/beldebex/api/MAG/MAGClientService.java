/*
 * Android service that drives two repeating tasks on the main thread's Handler for as long as it
 * exists. Every 5 s it calls MAGObserver.start, and every 30 s it sends a version query as a
 * keep-alive when the connection is not local. onDestroy cancels both tasks.
 */
package com.beldebex.api.MAG;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.beldebex.api.commands.NDMShowVersionCommand;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.logging.LogHelper;

public class MAGClientService extends Service {

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable keepObserverAliveTask;
    private Runnable keepConnectionAliveTask;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.w("MAGClientService: onCreate");

        //OBSERVER KEEP ALIVE TASK
        keepObserverAliveTask = new Runnable() {
            @Override
            public void run() {
                // Rescheduling before the body runs keeps a fixed 5 s spacing between the starts
                // of the task.
                handler.postDelayed(keepObserverAliveTask, 5000);
                MAGObserver.start();
            }
        };
        handler.post(keepObserverAliveTask);

        //ROUTER KEEP ALIVE TASK
        keepConnectionAliveTask = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(keepConnectionAliveTask, 30000);
                Boolean isLocal = ConnectionHelper.isInLocalMode();
                // A null result skips the ping, just as true does; only an explicit false sends
                // it.
                if (isLocal != null && !isLocal) {
                    LogHelper.d("Send keep alive packet");
                    new NDMShowVersionCommand().run();
                }
            }
        };
        handler.post(keepConnectionAliveTask);
    }

    @Override
    public void onDestroy() {
        LogHelper.w("MAGClientService: onDestroy");
         // Removing the pending callbacks stops both loops, since each run continues only by
         // reposting itself.
         handler.removeCallbacks(keepObserverAliveTask);
         handler.removeCallbacks(keepConnectionAliveTask);
    }

}
