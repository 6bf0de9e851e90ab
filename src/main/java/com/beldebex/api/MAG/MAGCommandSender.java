/*
 * One background thread drains MAGCommandPool. For each command next() returns, it first performs
 * the client handshake if the command asks for one, then writes the command's JSON to MAGSocket;
 * it sleeps 100 ms when nothing is due. Authorization writes a ClientAuthCommand only while
 * context.isAuthorized is false. Session start writes a CallThisDeviceCommand and blocks this
 * thread on monitor for up to 25 s until that command's onResult or onError fires. Both steps use
 * the shared MAGClient context and report failures through MAGClient.onError with codes 1501 and
 * 1502.
 */
package com.beldebex.api.MAG;

import android.util.Base64;

import com.beldebex.api.MAG.commands.CallThisDeviceCommand;
import com.beldebex.api.MAG.commands.ClientAuthCommand;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.MAG.exceptions.MAGSocketException;
import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class MAGCommandSender {

    protected static Boolean isRunning = false;
    private static SendingThread sendingThread = null;

    public static Boolean isRunning() {
        return isRunning;
    }

    public static synchronized void run() {
        // A thread that has TERMINATED after a failure is replaced here. The thread never reads
        // isRunning itself; the flag only gates this start.
        if (!isRunning || (sendingThread != null && sendingThread.getState() == Thread.State.TERMINATED)) {
            LogHelper.v("SendingAsyncTask try to start");
            sendingThread = new SendingThread();
            sendingThread.start();
        }
        isRunning = true;
    }

    public static synchronized void stop() {
        isRunning = false;
        if(sendingThread!=null){
            // The thread stops at its next interrupt check. An ongoing session wait ends at once,
            // and the command in hand is then not written.
            sendingThread.interrupt();
            sendingThread = null;
        }
    }

    private static class SendingThread extends Thread{
        @Override
        public void run() {
            LogHelper.v("SendingAsyncTask start");

            while (true) {

                if (this.isInterrupted()) {
                    LogHelper.i("SendingAsyncTask stopped");
                    break;
                }

                // next() also purges expired entries and fires their onError callbacks on this
                // thread.
                AbstractCommand cmd = MAGCommandPool.next();
                if (cmd != null) {
                    LogHelper.d("MAGClient: GOT THE NEXT COMMAND FROM MAGCommandPool: " + cmd.toJSON());
                    try {
                        auth(cmd);
                        startSession(cmd);

                        // Checked again after the handshakes, since an interrupted session wait
                        // returns with the flag set. Breaking here leaves the command picked but
                        // unsent, so next() can return it again after 5 s.
                        if (this.isInterrupted()) {
                            LogHelper.i("SendingAsyncTask stopped");
                            break;
                        }

                        try {
                            MAGSocket.writeDataToSocket(cmd.toJSON());
                        } catch (MAGSocketException e) {
                            // A failed write resets the entry so the next thread offers it at
                            // once, and this thread then ends; a later run() call sees it
                            // TERMINATED and starts another.
                            MAGCommandPool.reQueue(cmd.id);
                            LogHelper.i("SendingAsyncTask stopped by exception");
                            break;
                        }
                    } catch (IOException can_be_ignored) {
                        if (this.isInterrupted()) {
                            LogHelper.i("SendingAsyncTask stopped");
                        }
                        break;
                    }
                } else {
                    try {
                        Thread.currentThread().sleep(100);
                    } catch (InterruptedException e) {
                        LogHelper.i("SendingAsyncTask stopped by Thread Interrupted: " + e.getMessage());
                        break;
                    }
                }

                if (this.isInterrupted()) {
                    LogHelper.i("SendingAsyncTask stopped");
                    break;
                }
            }
            LogHelper.v("SendingAsyncTask end");
        }
    }

    /**
     * Does nothing unless the command implements RequiresAuthorization. Otherwise it checks the
     * command's connection id against the context and, if not yet authorized, writes a
     * ClientAuthCommand carrying device info and that id.
     */
    private static void auth(AbstractCommand cmd) throws IOException {
        if (cmd instanceof CommandInterface.RequiresAuthorization) {
            try {
                String clientConnectionId = ((CommandInterface.RequiresAuthorization)cmd).getConnectionId();

                MAGClient.MAGClientContext context = MAGClient.getContext();
                if (context == null) {
                    throw new Exception("No context is given to send command: " + cmd.getCommand());
                }
                // A null context.connectionId throws NullPointerException here, which is reported
                // with 1501 like the other checks.
                if (!context.connectionId.equals(clientConnectionId)) {
                    throw new Exception("Command ConnectionId is invalid, context: " + context.connectionId + ", given: " + clientConnectionId);
                }

                if (context.isAuthorized) return;

                Map<String, String> info = new HashMap<String, String>();
                info.put("appVersion", MobileHelper.getVersion());
                info.put("model", MobileHelper.getDeviceName());
                info.put("os", MobileHelper.getOS());
                info.put("mid", MobileHelper.getMID());
                info.put("locale", MobileHelper.getLocale());

                Map<String, Object> paramsForClientAuthCommand = new HashMap<>();
                paramsForClientAuthCommand.put("info", info);
                paramsForClientAuthCommand.put("connectionID", clientConnectionId);

                AbstractCommand auth = new ClientAuthCommand();
                auth.setAttributes(paramsForClientAuthCommand);
                // Registered as already sent, so it sits in the pool under its id while next()
                // never returns it.
                MAGCommandPool.addAsSent(auth);
                MAGSocket.writeDataToSocket(auth.toJSON());
                // Set right after the write, without waiting for a reply, so later commands on
                // this context skip the handshake.
                context.isAuthorized = true;
            } catch (IOException error) {
                // An IOException is reported and then rethrown to stop the sending thread. Any
                // other exception is only reported with 1501 and auth returns, so the caller goes
                // on to startSession and writes the command.
                MAGClient.onError(error, 1501);
                throw error;
            } catch (Exception error) {
                MAGClient.onError(error, 1501);
            }
        }
    }

    /**
     * monitor and ready are shared between the wait below and the session command's two callbacks.
     */
    protected final static Object monitor = new Object();
    private static boolean ready = false;
    private static void startSession(AbstractCommand cmd) {
        if (cmd instanceof CommandInterface.RequiresSession) {

            LogHelper.d("Trying to start session for " + cmd.getCommand());

            final MAGClient.MAGClientContext context = MAGClient.getContext();
            if (context == null) {
                MAGClient.onError(new Exception("No context is given to send command: " + cmd.getCommand()), 1502);
                return;
            }

            // The cast holds because RequiresSession extends RequiresAuthorization.
            String clientConnectionId =  ((CommandInterface.RequiresAuthorization)cmd).getConnectionId();
            if (!context.connectionId.equals(clientConnectionId)) {
                MAGClient.onError(new Exception("Command ConnectionId is invalid, context: " + context.connectionId + ", given: " + clientConnectionId), 1502);
                return;
            }

            if (context.isSessionStarted) {
                LogHelper.v("Session already started");
                return;
            }
            // Cleared before the command goes out, so only a reply arriving after this point can
            // set it, and the wait below sees that.
            ready = false;

            AbstractCommand startSession= new CallThisDeviceCommand() {
                @Override
                public void onError(AbstractCommand error) {
                    synchronized (monitor) {
                        LogHelper.d("MAGClient.SessionStart: Wake up!");
                        ready = true;
                        monitor.notifyAll();
                    }

                    LogHelper.e("Error while sending MAGClient.SessionStart: " + error.getDataPropertyAsString("msg"));
                }

                @Override
                public void onResult(AbstractCommand cmd) {
                    synchronized (monitor) {
                        LogHelper.d("MAGClient.SessionStart: Wake up!");
                        ready = true;
                        monitor.notifyAll();
                    }
                    context.isSessionStarted = true;
                    LogHelper.d("MAGClient.SessionStart.OnResult: " + cmd.toJSON());
                }
            };

            // udpCallMsg wraps the connection id in a small JSON object, Base64-encoded on a
            // single line (NO_WRAP).
            startSession.setAttributes(
                    "connectionID", clientConnectionId,
                    "udpCallMsg", Base64.encodeToString(("{\"cid\":\"" + clientConnectionId + "\"}").getBytes(), Base64.NO_WRAP),
                    "startSessionMsg", Base64.encodeToString("{\"key\":\"\",\"iv\":\"\"}".getBytes(), Base64.NO_WRAP)
            );

            LogHelper.d("Sending MAGClient.SessionStart!!!");
            MAGCommandPool.addAsSent(startSession);
            try {
                MAGSocket.writeDataToSocket(startSession.toJSON());
            } catch (MAGSocketException e) {
                e.printStackTrace();
                LogHelper.e("MAGClientInterruptedException " + e.getMessage());
                // Clearing isRunning lets the next run() start a fresh thread. This one returns
                // without waiting and goes on to write the command.
                isRunning = false;
                LogHelper.i("SendingAsyncTask stopped");
                return;
            }

            // wait until the session start command gets a result or an error
            synchronized (monitor) {
                // Testing ready under the lock catches a reply that arrived before the wait began,
                // which would otherwise leave this thread sleeping for the full 25 s.
                if (!ready) {
                    try {
                        LogHelper.d("MAGClient.SessionStart: Wait, zzzz");
                        monitor.wait(25000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restoring the interrupt flag lets the check after startSession stop the
                        // loop.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // A failed or timed-out session is only logged; the caller still writes the command.
            if (!context.isSessionStarted) {
                LogHelper.e("MAGClient.SessionStart: Disconnect because Session start failed");
            } else {
                LogHelper.d("MAGClient.SessionStart: Session started.");
            }
        }
    }

}
