/*
 * Event object that passes a DyDnsInfo settings object. Its field is public and not final, so
 * receivers can reassign it.
 */
package com.beldebex.remote.managers.network.events;

import com.beldebex.remote.managers.network.models.DyDnsInfo;

/**
 * Оповестить об обновлении данных DyDns
 */

public class GetDyDnsInfoEvent {

    public DyDnsInfo info;

    public GetDyDnsInfoEvent(DyDnsInfo info) {
        this.info = info;
    }

}
