/*
 * Collects parameter names that failed validation in a static list shared by all callers, which
 * consumeErrors returns as an array and then empties; only the name from each addError call is
 * kept.
 */
package com.beldebex.remote.helpers;

import java.util.ArrayList;

public class ErrorHelper {
    private final static ArrayList<ParameterName> errors = new ArrayList<>();

    public static void addError(ParameterName name, String error) {
        errors.add(name);
    }

    public static ParameterName[] consumeErrors() {
        // Duplicates and insertion order are kept; a second call with no new addError calls
        // returns an empty array.
        ParameterName[] result = errors.toArray(new ParameterName[errors.size()]);

        errors.clear();

        return result;
    }

    public enum ParameterName {
        // Ethernet
        EthernetIpAddress,
        EthernetMask,
        EthernetGateway,
        EthernetDns1,
        EthernetDns2,
        EthernetMac,
        EthernetMtu,
        EthernetHostname,

        // VPN
        ServiceName,
        HubName,
        Username,
        Password,
        IpAddress,
        Mask,
        Gateway,
        RemoteIpAddress,
        ServiceAddress,
        Dns1,
        Dns2,
        Dns3,
        InterfaceName,

        // modem
        ModemLogin,
        ModemPassword,
        Phone,
        Apn,
        Vpi,
        Vci,

        //wifi
        Ssid
    }
}
