/*
 * Static entry point holding the shared connection context and error handler. send queues a
 * command in MAGCommandPool and signals MAGObserver, connect and disconnect go to the observer,
 * and other client code reports failures back through onError. Set the context before sending
 * commands that need authorization, because the sending thread reads it from here.
 */
package com.beldebex.api.MAG;

import com.beldebex.api.MAG.commands.ErrorCommand;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.helpers.logging.LogHelper;

public class MAGClient {

	public static class MAGClientContext {

        /**
         * These are volatile because the sending thread reads and writes them while other threads
         * may touch them too. isAuthorized is set once the client auth command is written, and
         * isSessionStarted is set by the session command's onResult.
         */
        public volatile boolean isAuthorized = false,
                                isSessionStarted = false;

		public String connectionId,
					clientPrivateKey,
					devicePublicKey,
					deviceAESKey;
	}

    private static MAGClientContext currentContext;

    public static void setContext(MAGClientContext context) {
        MAGClient.currentContext = context;
    }

    public static MAGClientContext getContext() {
        return MAGClient.currentContext;
    }

    public static void connect() {
        LogHelper.d("Start MAGClient");
        MAGObserver.start();
    }

    public static void disconnect() {
        MAGObserver.onDisconnect();
    }

    /**
     * Pool entries are keyed by cmd.id, so sending a command whose id is already queued replaces
     * that entry.
     */
    public static void send(AbstractCommand cmd) {
        LogHelper.d("Adding CMD to Pool: " + cmd.getCommand() + "(" + cmd.id + ")");
        MAGCommandPool.add(cmd);
        MAGObserver.onCommandToSend();
    }

    private static MAGClientErrorHandler errorHandler;
    public static void setErrorHandler(MAGClientErrorHandler errorHandler) {
        MAGClient.errorHandler = errorHandler;
    }

    public static void onError(ErrorCommand error) {
        // With no handler set, ErrorCommand reports are dropped and exceptions are only logged.
        if (errorHandler != null) {
            errorHandler.onError(error);
        }
    }

    public static void onError(Exception e, Integer code) {
        LogHelper.e("MAGClient Exception: " + e.getClass().getSimpleName() + ": " + e.getMessage());
        e.printStackTrace();

        if (errorHandler != null) {
            errorHandler.onError(e, code);
        }
    }

}
