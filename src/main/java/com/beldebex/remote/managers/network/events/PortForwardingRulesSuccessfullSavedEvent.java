package com.beldebex.remote.managers.network.events;

/**
 * Event for port forwarding rules, successfully saved
 */

public class PortForwardingRulesSuccessfullSavedEvent {
    /**
     * Carries no data; receiving an event of this type is the whole signal.
     */
    public PortForwardingRulesSuccessfullSavedEvent() {
    }
}
