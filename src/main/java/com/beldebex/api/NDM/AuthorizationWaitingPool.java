/*
 * Holds NDMRequest objects in one static ConcurrentLinkedQueue. Only this package can add to it or
 * read it, and the getter returns the live queue itself; clear is public.
 */
package com.beldebex.api.NDM;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AuthorizationWaitingPool {
    private static ConcurrentLinkedQueue<NDMRequest> ndmRequestsQueue = new ConcurrentLinkedQueue<>();

    static void addToQueue(NDMRequest ndmRequest) {
        AuthorizationWaitingPool.ndmRequestsQueue.add(ndmRequest);
    }

    static Queue<NDMRequest> getNdmRequestsQueue() {
        return AuthorizationWaitingPool.ndmRequestsQueue;
    }

    public static void clear() {
        ndmRequestsQueue.clear();
    }
}
