/*
 * Event carrying one MAC address string in a final field.
 */
package com.beldebex.remote.managers.internet.events;

public class ShowInterfaceGetMacAddressEvent {
    public final String mac;

    public ShowInterfaceGetMacAddressEvent(String mac) {
        this.mac = mac;
    }
}
