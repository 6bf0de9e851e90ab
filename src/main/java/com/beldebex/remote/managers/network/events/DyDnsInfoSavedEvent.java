package com.beldebex.remote.managers.network.events;

/**
 * Событие, оповещающее об успешном сохранении настроек DyDns
 */

public class DyDnsInfoSavedEvent {
    /**
     * Carries no data; receiving an event of this type is the whole signal.
     */
    public DyDnsInfoSavedEvent() {
    }
}
