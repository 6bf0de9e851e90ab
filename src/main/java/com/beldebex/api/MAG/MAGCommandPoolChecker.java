/*
 * A background thread calls MAGObserver.onCommandToSend every 250 ms while MAGCommandPool holds
 * any entry. The synchronized run and stop methods start and interrupt that one thread.
 */
package com.beldebex.api.MAG;

import com.beldebex.api.helpers.logging.LogHelper;

class MAGCommandPoolChecker {

	protected static Boolean isRunning = false; 
	private static PoolCheckerThread poolCheckerThread = null;

	public static Boolean isRunning() {
        return isRunning;
    }
	public static synchronized void run() {
		// Only the first run after a stop starts a thread; later calls just keep isRunning true.
		if (! isRunning) {
			LogHelper.v("PoolCheckerAsyncTask try to start");
			poolCheckerThread = new PoolCheckerThread();
			poolCheckerThread.start();
		}
		isRunning = true;
	}

	public static synchronized void stop() {
		isRunning = false;
		if(poolCheckerThread!=null){
			// The interrupt either trips the check at the top of the loop or wakes the sleep, and
			// both paths end the thread.
			poolCheckerThread.interrupt();
			poolCheckerThread = null;
		}
	}

	private static class PoolCheckerThread extends Thread{
		@Override
		public void run() {
			LogHelper.v("PoolCheckerAsyncTask start");
			while (true){
				if(this.isInterrupted())break;
				if (MAGCommandPool.hasNext()) {
					MAGObserver.onCommandToSend();
				}

				try {
					Thread.currentThread().sleep(250);
				} catch (InterruptedException e) {
					LogHelper.e("PoolChecker Thread Interrupted: " + e.getMessage());
					break;
				}
			}
			LogHelper.v("PoolCheckerAsyncTask end");
		}
	}
}
