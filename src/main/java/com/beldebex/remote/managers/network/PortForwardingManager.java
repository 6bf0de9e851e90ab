/*
 * Translates PortForwardingRule objects to and from the router's "ip static" commands and reports
 * results on the default EventBus. getAllPortForwardingRules parses every stored entry into rules
 * and posts PortForwardingRulesUpdated. The write methods build the same command fields from a
 * rule: interface, optional comment, target address or host depending on firmware, and ports
 * unless the protocol is ALL. Delete negates that command, bulk save queues a bare negated command
 * ahead of every rule, and single save adds one. Writes end with a configuration save, so the
 * field mapping must stay identical in all three places.
 */
package com.beldebex.remote.managers.network;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMIpStaticCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.remote.managers.network.events.PortForwardingRulesSuccessfullSavedEvent;
import com.beldebex.remote.managers.network.events.PortForwardingRulesUpdated;
import com.beldebex.remote.managers.network.models.PortForwardingRule;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PortForwardingManager {

    /**
     * The negated command repeats the rule's fields so the device can identify which entry to
     * remove. No event is posted afterward.
     */
    public static void deletePortForwardingRule(PortForwardingRule rule) {
        NDMIpStaticCommand ndmIpStaticCommand = new NDMIpStaticCommand();
        ndmIpStaticCommand.Interface(rule.forwardingInterface);
        if (rule.description != null && rule.description.length() > 0)
            ndmIpStaticCommand.comment(rule.description);
        // Firmware older than 2.8 targets by IP address (toAddress). Newer firmware targets by
        // host MAC (toMac).
        if (DeviceVersion.versionLess(2,8)) {
            ndmIpStaticCommand.to_address(rule.toAddress);
        } else {
            ndmIpStaticCommand.to_host(rule.toMac);
        }
        // For protocol ALL no protocol or port fields are sent, mirroring the parser, which reads
        // ports only for non-ALL rules.
        if (rule.forwardingProtocol != PortForwardingRule.Protocol.ALL) {
            ndmIpStaticCommand.protocol(rule.forwardingProtocol.toString());
            ndmIpStaticCommand.port(rule.port);
            if (rule.portEnd != null)
                ndmIpStaticCommand.end_port(rule.portEnd);
            if (rule.destinationPort != null)
                ndmIpStaticCommand.to_port(rule.destinationPort);
        }
        new NDMRequest()
                .addCommand(ndmIpStaticCommand.no())
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    public static void getAllPortForwardingRules() {
        new NDMRequest().addCommand(new NDMIpStaticCommand() {
            @Override
            public String getCommandType() {
                return "config";
            }
            @Override
            public void onSuccess(final Node node) throws XPathExpressionException {
                final XPath xPath = XPathFactory.newInstance().newXPath();
                // Each "config" element is one stored rule. With none, an empty list is still
                // posted.
                final NodeList list = (NodeList) xPath.evaluate("config", node, XPathConstants.NODESET);
                final ArrayList<PortForwardingRule> rules = new ArrayList<>();
                for(int i = 0; i < list.getLength(); i++) {
                    final Node n = list.item(i);
                    final PortForwardingRule rule = new PortForwardingRule();
                    rule.forwardingInterface = xPath.evaluate("interface", n, XPathConstants.STRING).toString();
                    rule.forwardingProtocol = PortForwardingRule.Protocol.fromString(
                            xPath.evaluate("protocol", n, XPathConstants.STRING).toString());
                    if (rule.forwardingProtocol != PortForwardingRule.Protocol.ALL) {
                        // A NUMBER evaluation of a missing port gives NaN, and intValue turns that
                        // into 0.
                        rule.port = ((Double) xPath.evaluate("port", n, XPathConstants.NUMBER)).intValue();
                        String portEnd = xPath.evaluate("end-port", n, XPathConstants.STRING).toString();
                        // to-port is read only when end-port is empty, so a rule carries either
                        // portEnd or destinationPort, never both. Non-numeric text makes
                        // Integer.valueOf throw NumberFormatException.
                        if (portEnd != null && portEnd.length() > 0) {
                            rule.portEnd = Integer.valueOf(portEnd);
                        } else {
                            String destinationPort = xPath.evaluate("to-port", n, XPathConstants.STRING).toString();
                            if (destinationPort != null && destinationPort.length() > 0)
                                rule.destinationPort = Integer.valueOf(destinationPort);
                        }
                    }
                    rule.description = xPath.evaluate("comment", n, XPathConstants.STRING).toString();
                    // Both target fields are read regardless of firmware. The write side picks one
                    // with versionLess(2,8).
                    rule.toAddress = xPath.evaluate("to-address", n, XPathConstants.STRING).toString();
                    rule.toMac = xPath.evaluate("to-host", n, XPathConstants.STRING).toString();

                    rules.add(rule);
                }
                EventBus.getDefault().post(new PortForwardingRulesUpdated(rules));
            }
        }).run();
    }

    /**
     * The bare negated command is queued ahead of every rule, then each rule is re-added from the
     * list, all in one batch. PortForwardingRulesSuccessfullSavedEvent is posted on batch success.
     */
    public static void savePortForwardingRules(ArrayList<PortForwardingRule> rules) {
        NDMRequest ndmRequest = new NDMRequest(){
            @Override
            public void onSuccess(NodeList packNodes) {
                super.onSuccess(packNodes);
                EventBus.getDefault().post(new PortForwardingRulesSuccessfullSavedEvent());
            }
        }.addCommand(new NDMIpStaticCommand().no());

        for(PortForwardingRule rule : rules) {
            NDMIpStaticCommand ndmIpStaticCommand = new NDMIpStaticCommand();
            ndmIpStaticCommand.Interface(rule.forwardingInterface);
            if(rule.description != null && rule.description.length() > 0)
                ndmIpStaticCommand.comment(rule.description);
            if (DeviceVersion.versionLess(2,8)) {
                ndmIpStaticCommand.to_address(rule.toAddress);
            } else {
                ndmIpStaticCommand.to_host(rule.toMac);
            }
            if(rule.forwardingProtocol != PortForwardingRule.Protocol.ALL) {
                ndmIpStaticCommand.protocol(rule.forwardingProtocol.toString());
                ndmIpStaticCommand.port(rule.port);
                if(rule.portEnd != null)
                    ndmIpStaticCommand.end_port(rule.portEnd);
                if(rule.destinationPort != null)
                    ndmIpStaticCommand.to_port(rule.destinationPort);
            }

            // Each rule becomes its own command, in list order. An empty list sends only the
            // leading negated command and the save.
            ndmRequest.addCommand(ndmIpStaticCommand);
        }

        ndmRequest.addCommand(new NDMSystemConfigurationSaveCommand());
        ndmRequest.run();
    }

    /**
     * Adds or updates one rule. The saved event is posted from this command's own success
     * callback, which does not call super.onSuccess, rather than from the request.
     */
    public static void savePortForwardingRule(PortForwardingRule rule) {
        NDMIpStaticCommand ndmIpStaticCommand =  new NDMIpStaticCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                EventBus.getDefault().post(new PortForwardingRulesSuccessfullSavedEvent());
            }
        };
        ndmIpStaticCommand.Interface(rule.forwardingInterface);
        if(rule.description != null && rule.description.length() > 0)
            ndmIpStaticCommand.comment(rule.description);
        if (DeviceVersion.versionLess(2,8)) {
            ndmIpStaticCommand.to_address(rule.toAddress);
        } else {
            ndmIpStaticCommand.to_host(rule.toMac);
        }

        if(rule.forwardingProtocol != PortForwardingRule.Protocol.ALL) {
            ndmIpStaticCommand.protocol(rule.forwardingProtocol.toString());
            ndmIpStaticCommand.port(rule.port);
            if(rule.portEnd != null)
                ndmIpStaticCommand.end_port(rule.portEnd);
            if(rule.destinationPort != null)
                ndmIpStaticCommand.to_port(rule.destinationPort);
        }

        // The configuration save is queued after the rule, so the saved event fires on the rule
        // command's success, not after the save.
        new NDMRequest().addCommand(ndmIpStaticCommand)
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }


}
