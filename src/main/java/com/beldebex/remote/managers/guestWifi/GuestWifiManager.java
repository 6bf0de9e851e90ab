/*
 * Reads and writes the router's guest Wi-Fi interface, "GuestWiFi", through batched NDM requests,
 * with the static fields of GuestWifiInfo as the state shared in both directions. info() fills
 * those fields from each command's config response and signals completion with
 * GuestWifiDataUpdatedEvent. config() sends the fields back, saves the configuration and signals
 * with GuestWifiConfiguredEvent. info() also sets the traffic-shape interface name that config()
 * uses, so it should run first.
 */
package com.beldebex.remote.managers.guestWifi;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceAuthenticationWpaPskCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionEnableCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionWpa2Command;
import com.beldebex.api.commands.NDMInterfaceEncryptionWpaCommand;
import com.beldebex.api.commands.NDMInterfaceSsidCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMInterfaceWpsCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.managers.guestWifi.events.GuestWifiConfiguredEvent;
import com.beldebex.remote.managers.guestWifi.events.GuestWifiDataUpdatedEvent;
import com.beldebex.remote.managers.guestWifi.models.GuestWifiInfo;
import com.beldebex.remote.managers.network.TrafficShapeManager;
import com.beldebex.remote.managers.network.WifiNetworkManager;
import com.beldebex.remote.managers.network.events.TrafficShapeForInterfaceCantGettedEvent;

import de.greenrobot.event.EventBus;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.NodeList;

public class GuestWifiManager {
    /**
     * Gathers every setting into one request sent by a single run() call. The success handler
     * calls super first and only then posts GuestWifiConfiguredEvent.
     */
    public static void config() {
        final NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList responses) {
                super.onSuccess(responses);
                EventBus.getDefault().post(new GuestWifiConfiguredEvent());
            }
        };

        // When the flag is false, the same up command is sent with no() appended.
        if (GuestWifiInfo.isEnabled)
            request.addCommand(new NDMInterfaceUpCommand().name("GuestWiFi"));
        else
            request.addCommand(new NDMInterfaceUpCommand().name("GuestWiFi").no());

        request.addCommand(new NDMInterfaceSsidCommand().name("GuestWiFi").ssid(GuestWifiInfo.ssid));

        // OPEN negates encryption, WPA, WPA2 and WPA-PSK authentication. Any other security value
        // enables encryption, WPA2 and a PSK taken from the stored password, and leaves the WPA
        // command out.
        if (GuestWifiInfo.security == GuestWifiInfo.GuestWifiSecurity.OPEN) {
            request.addCommand(new NDMInterfaceEncryptionEnableCommand().name("GuestWiFi").no())
                    .addCommand(new NDMInterfaceEncryptionWpaCommand().name("GuestWiFi").no())
                    .addCommand(new NDMInterfaceEncryptionWpa2Command().name("GuestWiFi").no())
                    .addCommand(new NDMInterfaceAuthenticationWpaPskCommand().name("GuestWiFi").no());
        } else {
            request.addCommand(new NDMInterfaceEncryptionEnableCommand().name("GuestWiFi"))
                    .addCommand(new NDMInterfaceEncryptionWpa2Command().name("GuestWiFi"))
                    .addCommand(new NDMInterfaceAuthenticationWpaPskCommand().name("GuestWiFi").psk(GuestWifiInfo.password));
        }

        // isSupportTrafficShape is a nullable Boolean, so the null check comes first. Shaping is
        // added only when the flag is true and DeviceVersion.versionLess(2, 5) is false, and it
        // targets interfaceNameForSetTrafficShape, which info() fills.
        if (GuestWifiInfo.isSupportTrafficShape != null && GuestWifiInfo.isSupportTrafficShape && !DeviceVersion.versionLess(2, 5)) {
            TrafficShapeManager.addSetTrafficShapeForInterface(request, GuestWifiInfo.interfaceNameForSetTrafficShape, GuestWifiInfo.trafficShapeRate);
        }

        if (GuestWifiInfo.isWpsEnabled)
            request.addCommand(new NDMInterfaceWpsCommand().name("GuestWiFi"));
        else
            request.addCommand(new NDMInterfaceWpsCommand().name("GuestWiFi").no());

        // Added after every setting command, so the save is the last command in the batch.
        request.addCommand(new NDMSystemConfigurationSaveCommand());

        request.run();
    }

    /**
     * Queues one request of guest interface queries, and each anonymous command parses its own
     * response into GuestWifiInfo. Their order matters: the first handler clears the shared state
     * and the last one sends the completion event.
     */
    public static void info() {
        LogHelper.d("Guest info.");
        new NDMRequest()
                .addCommand(new NDMShowInterfaceCommand() {
                    @Override
                    public void onSuccess(org.w3c.dom.Node target) throws XPathExpressionException {
                        GuestWifiInfo.clear();
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        String groupName = xPath.evaluate("group", target, XPathConstants.STRING).toString();
                        GuestWifiInfo.interfaceNameForSetTrafficShape = groupName.length() > 0 ? groupName : "GuestWiFi";
                    }
                }.name("GuestWiFi"))
                .addCommand(new NDMInterfaceUpCommand() {
                    @Override
                    public void onSuccess(org.w3c.dom.Node target) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        GuestWifiInfo.isEnabled = XmlHelper.ifEnabled(xPath, target, "config/enabled");
                    }

                    // Each command below overrides getCommandType to return "config", and its
                    // handler reads under the config/ path of the response.
                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name("GuestWiFi"))
                .addCommand(new NDMInterfaceSsidCommand() {
                    @Override
                    public void onSuccess(org.w3c.dom.Node target) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        GuestWifiInfo.ssid = xPath.evaluate("config/ssid", target, XPathConstants.STRING).toString();
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name("GuestWiFi"))
                .addCommand(new NDMInterfaceEncryptionEnableCommand() {
                    // The encryption-enable and WPA queries have no response handler here, so
                    // their results leave GuestWifiInfo unchanged.
                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name("GuestWiFi"))
                .addCommand(new NDMInterfaceEncryptionWpaCommand() {
                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name("GuestWiFi"))
                .addCommand(new NDMInterfaceEncryptionWpa2Command() {
                    @Override
                    public void onSuccess(org.w3c.dom.Node target) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        NodeList infoNodes = (NodeList) xPath.evaluate("config/enabled", target, XPathConstants.NODESET);
                        if (infoNodes.getLength() != 0)
                            GuestWifiInfo.security = GuestWifiInfo.GuestWifiSecurity.WPA2;
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name("GuestWiFi"))
                .addCommand(new NDMInterfaceWpsCommand() {
                    @Override
                    public void onSuccess(org.w3c.dom.Node target) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        GuestWifiInfo.isWpsEnabled = XmlHelper.ifEnabled(xPath, target, "config/enabled");
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name("GuestWiFi"))
                .addCommand(new NDMInterfaceAuthenticationWpaPskCommand() {
                    @Override
                    public void onSuccess(org.w3c.dom.Node target) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        GuestWifiInfo.password = xPath.evaluate("config/psk", target, XPathConstants.STRING).toString();

                        LogHelper.d("Guest info updated, send event.");

                        if (GuestWifiInfo.isSupportTrafficShape != null && GuestWifiInfo.isSupportTrafficShape && !DeviceVersion.versionLess(2, 5)) {
                            // Success and error both post GuestWifiDataUpdatedEvent, so listeners
                            // hear of completion even when the shape query fails.
                            NDMRequest request = new NDMRequest() {
                                @Override
                                public void onSuccess(NodeList responses) {
                                    super.onSuccess(responses);
                                    EventBus.getDefault().post(new GuestWifiDataUpdatedEvent());
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    EventBus.getDefault().post(new GuestWifiDataUpdatedEvent());
                                }
                            };

                            TrafficShapeManager.addGetTrafficShapeForInterface(request, GuestWifiInfo.interfaceNameForSetTrafficShape);
                            request.run();
                        } else {
                            // Without shaping support, listeners first get the cannot-read event
                            // for the shape interface, then the data-updated event.
                            EventBus.getDefault().post(new TrafficShapeForInterfaceCantGettedEvent(GuestWifiInfo.interfaceNameForSetTrafficShape));
                            EventBus.getDefault().post(new GuestWifiDataUpdatedEvent());
                        }
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name("GuestWiFi"))
                .run();
    }

    /**
     * Starts WPS on the guest interface through WifiNetworkManager.
     */
    public static void runWps() {
        WifiNetworkManager.runWps("GuestWiFi");
    }
}
