package com.beldebex.remote;

public class Flags {
    /**
     * Remote access through the cloud relay: connect from outside the router's Wi-Fi, and turn
     * the router's cloud control on after a local connect.
     */
    public static final boolean IS_CLOUD_ENABLE = true;
}
