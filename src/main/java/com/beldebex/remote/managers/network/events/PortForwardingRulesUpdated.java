/*
 * Event object delivering a port forwarding rule list. The final field fixes the list reference,
 * but its contents can still be changed.
 */
package com.beldebex.remote.managers.network.events;

import com.beldebex.remote.managers.network.models.PortForwardingRule;

import java.util.ArrayList;

/**
 * Оповестить об обновлении списка правил перенаправлений портов
 */

public class PortForwardingRulesUpdated {

    public final ArrayList<PortForwardingRule> rules;

    public PortForwardingRulesUpdated(final ArrayList<PortForwardingRule> rules) {
        this.rules = rules;
    }
}
