/*
 * Thread pool keeping five core threads and allowing up to ten, where extra idle threads end after
 * 5000 ms and tasks wait in an unbounded first-in, first-out queue.
 */
package com.beldebex.api.NDM;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestExecutor extends ThreadPoolExecutor {
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 10;
    private static final long KEEP_ALIVE_TIME = 5000;

    public RequestExecutor() {
        super(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
        		new LinkedBlockingQueue<Runnable>());
    }
}
