/*
 * Event wrapping a map of capabilities keyed by string; the getter returns the same map reference
 * the constructor received.
 */
package com.beldebex.remote.managers.internet.events;

import com.beldebex.remote.managers.internet.models.profiles.dsl.Capability;

import java.util.Map;

public class CapabilitiesLoadEvent {
    private Map<String, Capability> capabilityMap;

    public CapabilitiesLoadEvent(Map<String, Capability> capabilityMap) {
        this.capabilityMap = capabilityMap;
    }

    public Map<String, Capability> getCapabilityMap() {
        return capabilityMap;
    }
}
