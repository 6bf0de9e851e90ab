/*
 * Immutable-by-interface holder for one NAT connection row: source and destination labels, a
 * service name and a transferred-bytes string, all set once in the constructor and read through
 * getters.
 */
package com.beldebex.remote.ui.newui.managers.nat;

public class NatConnection {
    private String source;
    private String destination;
    private String service;
    private String transfered;

    public NatConnection(String source,
                         String destination,
                         String service,
                         String transfered){
        this.source = source;
        this.destination = destination;
        this.service = service;
        this.transfered = transfered;
    }

    public String getSource() {
        return source;
    }

    public String getDestination() {
        return destination;
    }

    public String getService() {
        return service;
    }

    public String getTransfered() {
        // A null byte count is replaced by "0" on first read and stored, so callers never get null
        // here even when the constructor received null.
        if (transfered == null) transfered = "0";
        return transfered;
    }
}
