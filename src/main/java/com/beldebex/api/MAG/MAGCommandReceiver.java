/*
 * A single background thread reads messages from MAGSocket in a loop, parses each one as a JSON
 * object with Gson, builds a command through MAGCommandFactory and hands it to MAGObserver. Empty
 * reads, socket errors and malformed JSON are skipped. The loop ends when the thread is
 * interrupted or when stop clears isRunning.
 */
package com.beldebex.api.MAG;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.MAG.exceptions.MAGSocketException;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.Map;

class MAGCommandReceiver {

	protected static Boolean isRunning = false;
	private static ReceivingThread receivingThread = null;

	public static Boolean isRunning() {
        return isRunning;
    }

	public static synchronized void run() {
		// Also restarts when the previous thread has TERMINATED, so a call made after the loop
		// died brings reading back. isRunning is set before start so that the new thread's first
		// check doesn't make it exit.
		if (! isRunning || (receivingThread != null && receivingThread.getState() == Thread.State.TERMINATED)) {
			LogHelper.v("ReceivingAsyncTask try to start");
			isRunning = true;
			receivingThread = new ReceivingThread();
			receivingThread.start();
		}
	}

	public static synchronized void stop() {
		isRunning = false;
		if(receivingThread!=null) {
			LogHelper.v("ReceivingAsyncTask try to interrupt");
			receivingThread.interrupt();
			receivingThread = null;
		}
	}

	private static class ReceivingThread extends Thread{
		@Override
		public void run() {
			LogHelper.v("ReceivingAsyncTask start");
			while (true) {

				if (this.isInterrupted() || !isRunning) {
					LogHelper.i("ReceivingAsyncTask stopped");
					break;
				}

				String data = null;
				try {
					data = MAGSocket.readDataFromSocket();
				} catch (MAGSocketException e) {
					LogHelper.i("MAGSocketException: " + e.code + " - " + e.getLocalizedMessage());

					// On a socket error data stays null, so unless the thread is stopping, the
					// empty-data check below moves straight on to the next read.
					if (this.isInterrupted() || !isRunning) {
						LogHelper.i("ReceivingAsyncTask stopped");
						break;
					}
				}

				if (data == null || data.length() <= 0) {
					LogHelper.v("MAGCommandReceiver: Receiving data from MAG: Empty String. Skipping.");
					continue;
				}

				LogHelper.d("MAGCommandReceiver: Receiving data from MAG: " + data);

				Map<String, Object> cmdData;
				try {
					// Into an untyped Map, Gson turns JSON numbers into Double and nested objects
					// into maps, which is what MAGCommandFactory casts "data" to.
					cmdData = new Gson().fromJson(data, new TypeToken<Map<String, Object>>() {
					}.getType());
				} catch (JsonSyntaxException e) {
					LogHelper.e("MAGCommandReceiver: Cannot READ JSON: " + data + ", caused by: " + e.getMessage());
					continue;
				}

				AbstractCommand cmd = MAGCommandFactory.build(cmdData);
				// cmd is null when the factory failed, and it is passed on anyway.
				MAGObserver.onCommandReceived(cmd);
			}
			LogHelper.v("ReceivingAsyncTask end");
		}
	}
}
