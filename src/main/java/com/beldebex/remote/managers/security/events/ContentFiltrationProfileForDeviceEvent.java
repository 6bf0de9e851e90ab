/*
 * Pairs a profile string with a device MAC; both filtrator lookups post it on EventBus.
 */
package com.beldebex.remote.managers.security.events;

public class ContentFiltrationProfileForDeviceEvent {
    public final String profile;
    public final String mac;

    public ContentFiltrationProfileForDeviceEvent(String profile, String mac) {
        this.profile = profile;
        this.mac = mac;
    }
}
