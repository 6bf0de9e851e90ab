/*
 * Loads the call history and clears it, both as one-shot Rx results.
 */
package com.beldebex.remote.ui.newui.managers.calls;

import io.reactivex.Single;

import java.util.List;

public interface CallManager {
    Single<List<Call>> getCalls();
    Single<Integer> clear();
}
