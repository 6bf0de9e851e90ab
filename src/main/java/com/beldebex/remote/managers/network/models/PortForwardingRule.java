/*
 * Describes one port forwarding rule and keeps the full rule list in a static field, which
 * getRules filters per device. A rule targets a device by IP or MAC and covers one port or a
 * range, depending on which port fields are set. Protocol converts to and from lowercase text.
 */
package com.beldebex.remote.managers.network.models;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

import java.util.ArrayList;

public class PortForwardingRule {

    public String forwardingInterface;
    public String toAddress;
    public String toMac;
    public Protocol forwardingProtocol;
    public Integer port = null;
    public Integer portEnd = null;
    public Integer destinationPort;
    public String description = "";

    public PortForwardingRule() {
    }

    /**
     * Stays null until assigned elsewhere; getRules treats null as an empty rule set.
     */
    public static ArrayList<PortForwardingRule> allPortForwardingRules;

    public enum InputPortType {
        ONE_PORT, PORT_RANGE, UNKNOWN
    }

    /**
     * portEnd alone does not make a range: port null with portEnd 90 gives UNKNOWN, and port 80
     * with portEnd 90 gives PORT_RANGE.
     */
    public InputPortType getInputPortType() {
        if (port != null) {
            if (portEnd != null) {
                return InputPortType.PORT_RANGE;
            } else {
                return InputPortType.ONE_PORT;
            }
        }
        return InputPortType.UNKNOWN;
    }

    public enum Protocol {
        ALL, TCP, UDP;
        @Override
        public String toString() {
            // ALL renders as a localized string, so passing that string to fromString hits the
            // default branch and returns ALL again.
            switch (this) {
                case TCP:
                    return "tcp";
                case UDP:
                    return "udp";
                case ALL:
                default:
                    return RemoteApplication.getContext().getString(R.string.activity_one_connected_device_port_forwarding_protocol_all);
            }
        }

        /**
         * Matching is case-sensitive, so "TCP" returns ALL. A null string throws
         * NullPointerException.
         */
        public static Protocol fromString(String string) {
            switch (string) {
                case "tcp": return TCP;
                case "udp": return UDP;
                default: return ALL;
            }
        }
    }

    /**
     * A rule matches when either its address or its MAC equals the argument. Both arguments must
     * be non-null, since equals is called on them.
     */
    public static ArrayList<PortForwardingRule> getRules(final String address, final String mac) {
        final ArrayList<PortForwardingRule> rules = new ArrayList<>();
        if (allPortForwardingRules == null) {
            LogHelper.w("No rules");
            return rules;
        }
        for (PortForwardingRule rule : allPortForwardingRules)
            if (address.equals(rule.toAddress) || mac.equals(rule.toMac))
                rules.add(rule);
        return rules;
    }

    @Override
    public String toString() {
        return "PortForwardingRule{" +
                "forwardingInterface='" + forwardingInterface + '\'' +
                ", toAddress='" + toAddress + '\'' +
                ", toMac='" + toMac + '\'' +
                ", forwardingProtocol=" + forwardingProtocol +
                ", port=" + port +
                ", portEnd=" + portEnd +
                ", destinationPort=" + destinationPort +
                ", description='" + description + '\'' +
                '}';
    }
}
