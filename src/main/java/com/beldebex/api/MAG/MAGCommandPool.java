/*
 * Process-wide store of outgoing commands keyed by id, used by MAGClient.send, the sending thread
 * and the handshake code. Each entry carries a pick count and timestamps. During the same scans
 * that hand commands out, next() also drops expired entries, stale sent entries and over-retried
 * entries, calling the command's onError with code 1303, 1304 or 1305 when the command listens for
 * errors. markAsSent and reQueue move an entry between waiting for a reply and waiting to be sent.
 */
package com.beldebex.api.MAG;

import com.googlecode.concurrentlinkedhashmap.ConcurrentLinkedHashMap;
import com.beldebex.api.MAG.commands.ErrorCommand;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.MAG.helpers.TimeHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class MAGCommandPool {

	/**
	 * All periods are in milliseconds on TimeHelper's clock; MAX_PICK_ATTEMPTS caps how many times
	 * next() returns one command.
	 */
	public static final Integer 
		MAX_PICK_ATTEMPTS = 3,
		RESEND_PERIOD = 5000,
		EXPIRATION_PERIOD = 60000,
		GARBAGE_PERIOD = 25000;
	
	/**
	 * Bookkeeping for one pooled command. sent marks it as awaiting a reply, so next() won't
	 * return it; sendTime is the time of the last pick, or null; createTime starts the 60 s
	 * expiry.
	 */
	private static class QueueElement {
		public AbstractCommand cmd;
		public Integer pickAttempts = 0;
		public Long sendTime = null;
		public Long createTime = null;
		public boolean sent = false;

		public QueueElement(AbstractCommand cmd) {
			this.cmd = cmd;
			createTime = TimeHelper.getTimeForMeasurementInMilliseconds();
		}
	}
	
	/**
	 * With the default weigher each entry weighs one, so the map holds at most 500 commands; the
	 * library evicts entries beyond that without calling onError.
	 */
	private static ConcurrentLinkedHashMap<String, QueueElement> pool = new ConcurrentLinkedHashMap.Builder<String, QueueElement>()
			.maximumWeightedCapacity(500)
			.build();

    /**
     * Returns a snapshot list. A step that throws ConcurrentModificationException is skipped
     * rather than ending the walk.
     */
    public static List<AbstractCommand> getAllCommands() {
        List<AbstractCommand> list = new ArrayList<>();
        Iterator<QueueElement> iter = pool.values().iterator();

        while (iter.hasNext()) {
            QueueElement element;
            try {
                element = iter.next();
            } catch (ConcurrentModificationException e) {
                LogHelper.e(e.getMessage() != null ? e.getMessage() : "ConcurrentModificationException");
                continue;
            }

            list.add(element.cmd);
        }
        return list;
    }
	
	public static void add(final AbstractCommand cmd) {
		// put replaces any entry with the same id, so re-adding a command resets its pick count,
		// sent flag and creation time.
		pool.put(cmd.id, new QueueElement(cmd));
		LogHelper.d("MAGCommandPool: amount of cmd in Pool: " + pool.size());
	}
    public static void addAsSent(final AbstractCommand cmd) {
        // Handshake commands go in already sent, so next() won't return them but get still finds
        // them by id. Their sendTime stays null, so only the 60 s expiry or remove takes them out.
        QueueElement q = new QueueElement(cmd);
        q.sent = true;
        pool.put(cmd.id, q);
    }

	public static boolean hasNext() {
		// True while any entry exists, including sent ones and ones not yet due, so callers may be
		// told there is work when next() returns null.
		return pool.size() > 0;
	}

	/**
	 * Up to four passes: pass n returns the first due, unsent command picked at most n times, so
	 * fresh commands go before retried ones. A pick sets sendTime, hiding the command for
	 * RESEND_PERIOD.
	 */
	public static AbstractCommand next() {
		if (pool.size() == 0) {
			return null;
		}

		Integer attempt = 0;
		while (attempt <= MAX_PICK_ATTEMPTS) {
			QueueElement element = getNextForAttempt(attempt);
			if (element != null) {
				// Trace: a new entry is returned in pass 0 and its pickAttempts becomes 1. If it
				// is still unsent 5 s later, it qualifies only from pass 1 on and the count goes
				// to 2, then 3. On the fourth pick the count reaches 4, exceeds the cap, and the
				// entry is dropped with code 1305, so each command is returned at most three
				// times.
				element.pickAttempts++;
				element.sendTime = TimeHelper.getTimeForMeasurementInMilliseconds();
								
				if (element.pickAttempts > MAX_PICK_ATTEMPTS) {
					LogHelper.d("Removing command from MAGCommandPool, because of max pick attempts reached: " + element.cmd.getCommand() + "(" + element.cmd.id +")");
					raiseCMDOnError(element.cmd, 1305);
					remove(element.cmd.id);
					// retry the same attempt level after dropping the command
					continue;
				} else {
                    return element.cmd;
                }
			}
			attempt++;
		}

		return null;
	}

	/**
	 * Walks the pool once for the given pass and removes dead entries as it goes. The order of the
	 * checks matters: a recently picked entry is skipped before the expiry test, so its expiry
	 * waits until 5 s after its last pick.
	 */
	private static QueueElement getNextForAttempt(final Integer attempt) {
		Iterator<QueueElement> iter = pool.values().iterator();

		while (iter.hasNext()) {
            QueueElement element;
            try {
                element = iter.next();
            } catch(ConcurrentModificationException e) {
                LogHelper.e(e.getMessage() != null ? e.getMessage() : "ConcurrentModificationException");
                continue;
			}

			Long now = TimeHelper.getTimeForMeasurementInMilliseconds();
			LogHelper.v("Pool " + now + " " + (element.sendTime != null ? element.sendTime : ""));
			//1. Skip commands sent less than RESEND_PERIOD ago
			if (element.sendTime != null && now - element.sendTime < RESEND_PERIOD) {
				continue;
			}
			
			//2. If value is older than EXPIRATION_PERIOD, it is removed
			if (element.createTime != null && now - element.createTime >= EXPIRATION_PERIOD) { 
				LogHelper.d("Removing command from MAGCommandPool, because of expiration: " + element.cmd.getCommand() + "(" + element.cmd.id +")");
				raiseCMDOnError(element.cmd, 1303);
				remove(element.cmd.id);
				
				//3. To free memory, old values are removed from the queue of sent commands
			} else if (element.sent) {
				// A sent entry is dropped 25 s after its last pick with code 1304; otherwise it is
				// left in place and never returned.
				if (element.sendTime != null && now - element.sendTime >= GARBAGE_PERIOD) { 
					LogHelper.d("Removing command from MAGCommandPool, because of garbage collection: " + element.cmd.getCommand() + "(" + element.cmd.id +")");
					raiseCMDOnError(element.cmd, 1304);
					remove(element.cmd.id);
				}
			} else if (element.pickAttempts <= attempt) {
				return element;
			}
		}
		return null;
	}

	private static void raiseCMDOnError(AbstractCommand cmd, Integer error) {
		// Only commands implementing OnErrorListener hear about the removal. The callback runs
		// synchronously on the thread that called next(), and the ErrorCommand carries the removed
		// command's id and the code.
		if (cmd instanceof CommandInterface.OnErrorListener) {
			ErrorCommand errorCommand = new ErrorCommand();
			errorCommand.setAttributes(
				"id", cmd.id,
				"code", error,
				"msg", "Message removed from Pool because of Expiration. See 'code' " + error + " for details."
			);

			((CommandInterface.OnErrorListener)cmd).onError(errorCommand);
		}
	}

	public static AbstractCommand get(String cmdid) {
		QueueElement cmdq = pool.get(cmdid);
		if (cmdq == null) {
			return null;
		} else {
			return cmdq.cmd;
		}
	}

	public static void remove(String cmdid) {
		pool.remove(cmdid);
	}

	public static void markAsSent(String cmdid) {
		LogHelper.d("markAsSent id = " + cmdid);
		QueueElement element = pool.get(cmdid);
		if (element != null) {
			element.sent = true;
		}
	}
	/**
	 * Makes the entry eligible again at once: clearing sendTime skips the 5 s wait, and zeroing
	 * pickAttempts lets pass 0 return it with a fresh retry budget. Unknown ids are ignored.
	 */
	public static void reQueue(String cmdid) {
		QueueElement element = pool.get(cmdid);
		if (element != null) {
			element.sent = false;
			element.sendTime = null;
			element.pickAttempts = 0;
		}
	}

	public static void clear() {
        LogHelper.d("MAGCommandPool: !!!CLEAR!!!");
		// Drops every entry without calling any onError.
		pool.clear();
	}
}
