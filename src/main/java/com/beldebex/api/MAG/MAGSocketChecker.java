package com.beldebex.api.MAG;

import android.os.AsyncTask;

import com.beldebex.api.helpers.logging.LogHelper;

/**
 * Singleton-класс, проверяющий состояние сокета и при необходимости запускающий подключение к нему в фоне.
 */
public class MAGSocketChecker {
    /**
     * Set by run and cleared by stop, both under the class lock.
     */
    protected static Boolean isRunning = false;

    /**
     * Проверка запущен ли процесс
     *
     * @return true, если запущен
     */
    public static Boolean isRunning() {
        return isRunning;
    }

    /**
     * Проверяем состояние сокета - включен или выключен.
     *
     * @return true, если включен
     * @see {@link MAGSocket#isConnected()}
     * @see {@link MAGSocket#connect()}
     */
    public static Boolean isSocketUp() {
        return MAGSocket.isConnected();
    }

    /**
     * Запуск сокета (если надо) и пометка процесса как запущенного
     */
    public synchronized static void run() {
        LogHelper.d("SocketChecker.run()");
        // A connect is attempted before the checker is marked as running.
        MAGSocketChecker.startSocket();
        isRunning = true;
    }

    /**
     * Запуск сокета (попытка присоединиться), если надо
     */
    public synchronized static void startSocket() {
        LogHelper.d("startSocket, MAGSocket.isConnected() = " + MAGSocket.isConnected() + " MAGSocket.isConnectingInProgress() = " + MAGSocket.isConnectingInProgress());
        // Skips when connected or already connecting, so repeated calls do not start parallel
        // connects through this path.
        if (!MAGSocket.isConnected() && !MAGSocket.isConnectingInProgress()) {
            LogHelper.v("startSocket try to start");
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    LogHelper.v("startSocket start");
                    MAGSocket.connect();
                    LogHelper.v("startSocket end");
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Остановка отслеживания состояния сокета
     */
    public synchronized static void stop() {
        LogHelper.d("SocketChecker.stop()");
        isRunning = false;
        // stop also disconnects, which calls onSocketDown and stops the sender and receiver.
        MAGSocket.disconnect();
    }
}
