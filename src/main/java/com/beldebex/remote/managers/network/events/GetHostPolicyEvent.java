/*
 * Event object pairing a host MAC address with its access-deny flag and schedule text, all fixed
 * at construction.
 */
package com.beldebex.remote.managers.network.events;

/**
 * Событие, оповещающее о полученных настройках ограничения доступа хоста
 */

public class GetHostPolicyEvent {
    public final String mac;
    /**
     * Boxed Boolean, so receivers must allow null as well as true and false.
     */
    public final Boolean isAccessDeny;
    public final String hostSchedule;

    public GetHostPolicyEvent(final String mac, final Boolean isAccessDeny,
                              final String hostSchedule) {
        this.mac = mac;
        this.isAccessDeny = isAccessDeny;
        this.hostSchedule = hostSchedule;
    }
}
