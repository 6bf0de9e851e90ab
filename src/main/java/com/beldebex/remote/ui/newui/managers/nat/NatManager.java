/*
 * Contract for fetching the current NAT connection list asynchronously.
 */
package com.beldebex.remote.ui.newui.managers.nat;

import io.reactivex.Single;

import java.util.List;

public interface NatManager {
    Single<List<NatConnection>> getConnections();
}
