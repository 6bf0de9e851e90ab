/*
 * Loads and saves one wifi network's settings by adding NDM commands to an NDMRequest and running
 * the batch, keyed by a WifiNetworkInfo.WifiType. Every method works on the shared record returned
 * by WifiNetworkInfo.getWifiNetwork(type). The read methods fill its fields from each command's
 * XML reply through XPath, and config turns the same fields back into set or "no" commands
 * followed by a configuration save. Each command addresses either the radio's interfaceName or the
 * accessPointName, depending on the setting. Results reach listeners only as EventBus events: data
 * updated, configured, and WPS started.
 */
package com.beldebex.remote.managers.network;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceAuthenticationWpaPskCommand;
import com.beldebex.api.commands.NDMInterfaceChannelAutoRescanCommand;
import com.beldebex.api.commands.NDMInterfaceChannelCommand;
import com.beldebex.api.commands.NDMInterfaceChannelWidthCommand;
import com.beldebex.api.commands.NDMInterfaceCompatibilityCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionEnableCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionWpa2Command;
import com.beldebex.api.commands.NDMInterfaceEncryptionWpaCommand;
import com.beldebex.api.commands.NDMInterfaceHideSsidCommand;
import com.beldebex.api.commands.NDMInterfacePowerCommand;
import com.beldebex.api.commands.NDMInterfaceSsidCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMInterfaceWmmCommand;
import com.beldebex.api.commands.NDMInterfaceWpsAutoSelfPinCommand;
import com.beldebex.api.commands.NDMInterfaceWpsButtonCommand;
import com.beldebex.api.commands.NDMInterfaceWpsCommand;
import com.beldebex.api.commands.NDMShowInterfaceChannelsCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.remote.managers.network.events.WifiNetworkConfiguredEvent;
import com.beldebex.remote.managers.network.events.WifiNetworkDataUpdatedEvent;
import com.beldebex.remote.managers.network.events.WpsStartedEvent;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import de.greenrobot.event.EventBus;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds only static methods and keeps no state of its own; all data lives in the WifiNetworkInfo
 * record for each type.
 */
public class WifiNetworkManager {
    /**
     * Reads the full set of settings for one network type in a single request and stores each
     * reply in the shared record. It posts WifiNetworkDataUpdatedEvent from the request-level
     * success handler, so listeners hear about it once for the whole batch, not once per setting.
     */
    public static void getWifiInfo(final WifiNetworkInfo.WifiType type) {
        // Both names are read once here, so every command below that uses these locals targets the
        // interface and access point the record held at call time.
        String interfaceName = WifiNetworkInfo.getWifiNetwork(type).interfaceName;
        String accessPointName = WifiNetworkInfo.getWifiNetwork(type).accessPointName;
        new NDMRequest() {
            @Override
            public void onSuccess(NodeList response) {
                // super runs first, so the base request finishes its own success handling before
                // listeners are told the record can be read.
                super.onSuccess(response);
                EventBus.getDefault().post(new WifiNetworkDataUpdatedEvent(type));
            }
        }
                .addCommand(new NDMShowInterfaceChannelsCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // Each channel element under channels becomes one WifiChannel, in reply
                        // order; an empty channel list produces a zero-length array rather than
                        // null.
                        NodeList channels = (NodeList) xpath.evaluate("channels/channel", node, XPathConstants.NODESET);
                        WifiNetworkInfo.WifiChannel[] wifiChannels = new WifiNetworkInfo.WifiChannel[channels.getLength()];
                        for (int i = 0; i < channels.getLength(); i++) {
                            Node channelNode = channels.item(i);
                            // A missing or non-numeric number element evaluates to NaN under
                            // XPath, and Double.intValue of NaN is 0, so such a channel is stored
                            // as channel 0.
                            Integer channelNumber = ((Double) xpath.evaluate("number", channelNode, XPathConstants.NUMBER)).intValue();
                            // XPath STRING yields an empty string for a missing element, so an
                            // absent flag compares unequal to "yes" and reads as false. Only the
                            // exact lowercase text "yes" counts as true.
                            String vht80 = (String) xpath.evaluate("vht-80",channelNode, XPathConstants.STRING);
                            String ext40Above = (String) xpath.evaluate("ext-40-above",channelNode, XPathConstants.STRING);
                            String ext40Below = (String) xpath.evaluate("ext-40-below",channelNode, XPathConstants.STRING);
                            String w8080 = (String) xpath.evaluate("wave2-80-80",channelNode, XPathConstants.STRING);
                            String w160 = (String) xpath.evaluate("wave2-160",channelNode, XPathConstants.STRING);
                            // The constructor takes the flags in the order ext-40-above,
                            // ext-40-below, vht-80, 80+80, 160, which differs from the order they
                            // are read above, so reordering these arguments silently swaps
                            // capabilities.
                            wifiChannels[i] = new WifiNetworkInfo.WifiChannel(channelNumber,
                                    ext40Above != null && ext40Above.equals("yes"),
                                    ext40Below != null && ext40Below.equals("yes"),
                                    vht80 != null && vht80.equals("yes"),
                                    w8080 != null && w8080.equals("yes"),
                                    w160 != null && w160.equals("yes"));
                            // These three capability flags are only raised here and never lowered
                            // in this method. A single supporting channel, for example one of 13
                            // channels with vht-80 set to yes, marks the whole network.
                            if (wifiChannels[i].isSupportVht80)
                                WifiNetworkInfo.getWifiNetwork(type).isAutoSupportVht80 = true;
                            if (wifiChannels[i].is80Plus80)
                                WifiNetworkInfo.getWifiNetwork(type).isSupport80Plus80 = true;
                            if (wifiChannels[i].is160)
                                WifiNetworkInfo.getWifiNetwork(type).isSupport160 = true;
                        }
                        // The array is fully built before it is assigned, so the record never
                        // holds a partly filled channel list.
                        WifiNetworkInfo.getWifiNetwork(type).channels = wifiChannels;
                    }
                }.name(interfaceName))
                .addCommand(new NDMInterfaceChannelCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // A missing config/channel evaluates to NaN and is stored as 0. config
                        // later sends that 0 back as the channel, and because it is not positive,
                        // it may also add a rescan interval.
                        WifiNetworkInfo.getWifiNetwork(type).selectedChannelNumber =
                                ((Double) xpath.evaluate("config/channel", node, XPathConstants.NUMBER)).intValue();
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(interfaceName))
                .addCommand(new NDMInterfaceUpCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // Enablement is read from the access point, not the radio interface, which
                        // matches where config writes isEnabled.
                        WifiNetworkInfo.getWifiNetwork(type).isEnabled = XmlHelper.ifEnabled(xpath, node, "config/enabled");

                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceSsidCommand() {

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // An absent ssid element is stored as an empty string, not null.
                        WifiNetworkInfo.getWifiNetwork(type).ssid = xpath.evaluate("config/ssid", node, XPathConstants.STRING).toString();
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceHideSsidCommand() {

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // This handler reads the same config/enabled path as the up handler, but
                        // from the hide-SSID reply, so true here means the SSID is hidden.
                        WifiNetworkInfo.getWifiNetwork(type).isSsidHidden = XmlHelper.ifEnabled(xpath, node, "config/enabled");
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceEncryptionEnableCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // Only disabled encryption forces OPEN. When encryption is on, the stored
                        // value is left for the WPA and WPA2 handlers below to refine.
                        if (!XmlHelper.ifEnabled(xpath, node, "config/enabled")) {
                            WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.OPEN;
                        }
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceEncryptionWpaCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // The presence of the element decides the case, not its text: any
                        // config/enabled node at all counts as WPA being on.
                        if (((NodeList) xpath.evaluate("config/enabled", node, XPathConstants.NODESET)).getLength() != 0) {
                            WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.WPA;
                        } else if (WifiNetworkInfo.getWifiNetwork(type).security == WifiNetworkInfo.WifiNetworkSecurity.WPA) {
                            // Turning a WPA left over from an earlier read into WPA2 stops the
                            // WPA2 handler from merging it into WPA_WPA2 when only WPA2 is now on.
                            WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.WPA2;
                        }
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceEncryptionWpa2Command() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        if (((NodeList) xpath.evaluate("config/enabled", node, XPathConstants.NODESET)).getLength() != 0) {
                            // The WPA2 handler reads the value the WPA handler just wrote, so
                            // these three security handlers must stay in this order. With WPA and
                            // WPA2 both present the result is WPA_WPA2; with only WPA2 it is WPA2.
                            // If encryption is on but neither element is present, the previous
                            // security value is kept, except that an earlier WPA becomes WPA2.
                            if (WifiNetworkInfo.getWifiNetwork(type).security == WifiNetworkInfo.WifiNetworkSecurity.WPA) {
                                WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2;
                            } else {
                                WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.WPA2;
                            }
                        }
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceAuthenticationWpaPskCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // The pre-shared key text is copied into the record as read; a missing
                        // element gives an empty string, which config would send back through
                        // psk().
                        WifiNetworkInfo.getWifiNetwork(type).password = xpath.evaluate("config/psk", node, XPathConstants.STRING).toString();
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceCompatibilityCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // The annex value is stored verbatim, and config sends the same string
                        // back through annex().
                        WifiNetworkInfo.getWifiNetwork(type).mode = xpath.evaluate("config/annex", node, XPathConstants.STRING).toString();
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(interfaceName))
                .addCommand(new NDMInterfacePowerCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // Power is parsed as a number and truncated, so a reply of 75.9 stores 75
                        // and a missing value stores 0.
                        WifiNetworkInfo.getWifiNetwork(type).power = ((Double) xpath.evaluate("config/power", node, XPathConstants.NUMBER)).intValue();
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(interfaceName))
                .addCommand(new NDMInterfaceWpsCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // WPS state is read from the access point, the same name config uses when
                        // it writes isWpsEnabled.
                        WifiNetworkInfo.getWifiNetwork(type).isWpsEnabled = XmlHelper.ifEnabled(xpath, node, "config/enabled");
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceWmmCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        WifiNetworkInfo.getWifiNetwork(type).isWmmEnabled = XmlHelper.ifEnabled(xpath, node, "config/enabled");
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceChannelWidthCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // The width text goes to fromString exactly as read, including an empty
                        // string when the element is missing; the mapping is decided there.
                        WifiNetworkInfo.getWifiNetwork(type).width = WifiNetworkInfo.WifiNetworkChannelWidth.fromString(
                                xpath.evaluate("config/width", node, XPathConstants.STRING).toString());
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(interfaceName))
                .addCommand(new NDMInterfaceUpCommand() {
                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(interfaceName + "/WifiStation0"))
                .addCommand(new NDMInterfaceSsidCommand() {
                    @Override
                    public String getCommandType() {
                        return "config";
                    }

                    // This empty handler discards the station sub-interface's SSID reply, so the
                    // record keeps the access point SSID read earlier in the batch.
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {

                    }
                }.name(interfaceName + "/WifiStation0"))
                .addCommand(new NDMShowInterfaceCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        // The channel comes from a direct child element matched by local name
                        // rather than by XPath. If several such children exist, the last one wins.
                        NodeList childs = node.getChildNodes();
                        for (int i = 0; i < childs.getLength(); i++) {
                            Node current = childs.item(i);
                            if ("channel".equals(current.getLocalName())) {
                                // Integer.parseInt throws NumberFormatException for empty text,
                                // non-integer text, or text with surrounding whitespace.
                                WifiNetworkInfo.getWifiNetwork(type).currentChannel = Integer.parseInt(current.getTextContent());
                            }
                        }
                    }
                }.name(interfaceName))
                .addCommand(new NDMInterfaceChannelAutoRescanCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // A missing interval evaluates to NaN and becomes 0 before it is passed to
                        // getByInterval.
                        int interval = ((Double) xpath.evaluate("config/interval", node, XPathConstants.NUMBER)).intValue();
                        WifiNetworkInfo.getWifiNetwork(type).wifiRescan =
                                WifiNetworkInfo.WifiRescan.getByInterval(interval);
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(WifiNetworkInfo.getWifiNetwork(type).interfaceName))
                .run();
    }

    /**
     * Lighter read for a summary view that fetches only enablement, security and SSID and leaves
     * every other field of the record as it was. The update event is posted from the SSID handler
     * instead of the request, so it fires when that reply is handled, after the handlers added
     * before it.
     */
    public static void getWifiInfoForDashboard(final WifiNetworkInfo.WifiType type) {
        String accessPointName = WifiNetworkInfo.getWifiNetwork(type).accessPointName;
        new NDMRequest()
                .addCommand(new NDMInterfaceUpCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // Same access-point enablement read as in the full load, so both paths
                        // keep isEnabled consistent.
                        WifiNetworkInfo.getWifiNetwork(type).isEnabled = XmlHelper.ifEnabled(xpath, node, "config/enabled");

                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceEncryptionEnableCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // As in the full read, enabled encryption leaves the stored security value
                        // for the two handlers that follow to refine.
                        if (!XmlHelper.ifEnabled(xpath, node, "config/enabled")) {
                            WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.OPEN;
                        }
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceEncryptionWpaCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        if (((NodeList) xpath.evaluate("config/enabled", node, XPathConstants.NODESET)).getLength() != 0) {
                            WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.WPA;
                        } else if (WifiNetworkInfo.getWifiNetwork(type).security == WifiNetworkInfo.WifiNetworkSecurity.WPA) {
                            // This handler keeps the same stale-WPA rule as the full load;
                            // dropping it would let a previous WPA combine with a WPA2-only reply
                            // into WPA_WPA2.
                            WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.WPA2;
                        }
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceEncryptionWpa2Command() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        // This mirrors the full read: WPA plus WPA2 gives WPA_WPA2, and WPA2 alone
                        // gives WPA2.
                        if (((NodeList) xpath.evaluate("config/enabled", node, XPathConstants.NODESET)).getLength() != 0) {
                            if (WifiNetworkInfo.getWifiNetwork(type).security == WifiNetworkInfo.WifiNetworkSecurity.WPA) {
                                WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2;
                            } else {
                                WifiNetworkInfo.getWifiNetwork(type).security = WifiNetworkInfo.WifiNetworkSecurity.WPA2;
                            }
                        }
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                }.name(accessPointName))
                .addCommand(new NDMInterfaceSsidCommand() {
                    @Override
                    public String getCommandType() {
                        return "config";
                    }

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPath xpath = XPathFactory.newInstance().newXPath();
                        WifiNetworkInfo.getWifiNetwork(type).ssid = xpath.evaluate("config/ssid", node, XPathConstants.STRING).toString();
                        // Posting here ties the event to this one reply. If this success handler
                        // does not run, no update event is sent for this request.
                        EventBus.getDefault().post(new WifiNetworkDataUpdatedEvent(type));
                    }
                }.name(accessPointName))
                .run();
    }

    /**
     * Writes every editable setting in the record back to the device in one request and ends with
     * a configuration save. Each boolean field becomes either the plain command or its no() form,
     * so it is always sent in one direction or the other.
     */
    public static void config(WifiNetworkInfo.WifiType type) {
        WifiNetworkInfo wifiNetwork = WifiNetworkInfo.getWifiNetwork(type);
        NDMRequest command = new NDMRequest();
        // isEnabled drives the access point's up state; false sends the no() form instead of
        // leaving the command out.
        if (wifiNetwork.isEnabled) {
            command.addCommand(new NDMInterfaceUpCommand()
                    .name(wifiNetwork.accessPointName));
        } else {
            command.addCommand(new NDMInterfaceUpCommand()
                    .name(wifiNetwork.accessPointName)
                    .no());
        }
        // The SSID is sent exactly as stored, including an empty string if the record was never
        // filled.
        command.addCommand(new NDMInterfaceSsidCommand()
                .name(wifiNetwork.accessPointName)
                .ssid(wifiNetwork.ssid));

        // true sends the plain hide command, and false sends its no() form to show the SSID again.
        if (wifiNetwork.isSsidHidden) {
            command.addCommand(new NDMInterfaceHideSsidCommand()
                    .name(wifiNetwork.accessPointName));
        } else {
            command.addCommand(new NDMInterfaceHideSsidCommand()
                    .name(wifiNetwork.accessPointName)
                    .no());
        }

        // Each security level sets all three encryption switches explicitly. For example, WPA2
        // sends encryption on, WPA off and WPA2 on, so an earlier WPA_WPA2 setting is fully
        // replaced. A null security throws NullPointerException here, as any Java enum switch
        // does.
        switch (wifiNetwork.security) {
            case OPEN:
                command.addCommand(new NDMInterfaceEncryptionEnableCommand()
                        .name(wifiNetwork.accessPointName)
                        .no());
                command.addCommand(new NDMInterfaceEncryptionWpaCommand()
                        .name(wifiNetwork.accessPointName)
                        .no());
                command.addCommand(new NDMInterfaceEncryptionWpa2Command()
                        .name(wifiNetwork.accessPointName)
                        .no());
                break;
            case WPA:
                command.addCommand(new NDMInterfaceEncryptionEnableCommand()
                        .name(wifiNetwork.accessPointName));
                command.addCommand(new NDMInterfaceEncryptionWpaCommand()
                        .name(wifiNetwork.accessPointName));
                command.addCommand(new NDMInterfaceEncryptionWpa2Command()
                        .name(wifiNetwork.accessPointName)
                        .no());
                break;
            case WPA2:
                command.addCommand(new NDMInterfaceEncryptionEnableCommand()
                        .name(wifiNetwork.accessPointName));
                command.addCommand(new NDMInterfaceEncryptionWpaCommand()
                        .name(wifiNetwork.accessPointName)
                        .no());
                command.addCommand(new NDMInterfaceEncryptionWpa2Command()
                        .name(wifiNetwork.accessPointName));
                break;
            case WPA_WPA2:
                command.addCommand(new NDMInterfaceEncryptionEnableCommand()
                        .name(wifiNetwork.accessPointName));
                command.addCommand(new NDMInterfaceEncryptionWpaCommand()
                        .name(wifiNetwork.accessPointName));
                command.addCommand(new NDMInterfaceEncryptionWpa2Command()
                        .name(wifiNetwork.accessPointName));
                break;
        }

        // The channel is sent as decimal text, so 6 becomes "6" and a stored 0 becomes "0".
        command.addCommand(new NDMInterfaceChannelCommand()
                .name(wifiNetwork.interfaceName)
                .channel(String.valueOf(wifiNetwork.selectedChannelNumber)));
        // An interval is sent only for a non-positive channel whose rescan choice is not
        // WHEN_ENABLED. For example, channel 0 with any other rescan choice sends
        // interval(getInterval()), while channel 11, or WHEN_ENABLED with any channel, sends the
        // no() form.
        if (wifiNetwork.selectedChannelNumber <= 0 && wifiNetwork.wifiRescan != WifiNetworkInfo.WifiRescan.WHEN_ENABLED) {
            NDMInterfaceChannelAutoRescanCommand ndmInterfaceChannelAutoRescanCommand =
                    new NDMInterfaceChannelAutoRescanCommand();
            ndmInterfaceChannelAutoRescanCommand.name(wifiNetwork.interfaceName);
            // The interval number is sent as its decimal text, the same way the channel is.
            ndmInterfaceChannelAutoRescanCommand.interval(String.valueOf(wifiNetwork.wifiRescan.getInterval()));
            command.addCommand(ndmInterfaceChannelAutoRescanCommand);
        } else {
            command.addCommand(new NDMInterfaceChannelAutoRescanCommand()
                    .name(wifiNetwork.interfaceName)
                    .no());
        }

        // OPEN adds no psk command at all, so the stored password is not sent for an open network.
        if (wifiNetwork.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN) {
            command.addCommand(new NDMInterfaceAuthenticationWpaPskCommand()
                    .name(wifiNetwork.accessPointName)
                    .psk(wifiNetwork.password));
        }
        // The compatibility mode and power target the radio interface, not the access point,
        // matching where getWifiInfo reads them.
        command.addCommand(new NDMInterfaceCompatibilityCommand()
                .name(wifiNetwork.interfaceName)
                .annex(wifiNetwork.mode));
        // The stored integer power is passed straight through; a value of 0 read back from a
        // missing element would be sent as 0.
        command.addCommand(new NDMInterfacePowerCommand()
                .name(wifiNetwork.interfaceName)
                .power(wifiNetwork.power));
        // WMM follows the same plain-or-no() pattern on the access point as the other boolean
        // switches.
        if (wifiNetwork.isWmmEnabled) {
            command.addCommand(new NDMInterfaceWmmCommand()
                    .name(wifiNetwork.accessPointName));
        } else {
            command.addCommand(new NDMInterfaceWmmCommand()
                    .name(wifiNetwork.accessPointName)
                    .no());
        }
        // Only WPS enablement is written here; starting a WPS session is done separately by
        // runWps.
        if (wifiNetwork.isWpsEnabled) {
            command.addCommand(new NDMInterfaceWpsCommand()
                    .name(wifiNetwork.accessPointName));
        } else {
            command.addCommand(new NDMInterfaceWpsCommand()
                    .name(wifiNetwork.accessPointName)
                    .no());
        }
        // WifiNetworkConfiguredEvent is posted from the width reply, the last setting before the
        // save, so it does not wait for the save step's own result. width.toString() runs while
        // the request is built, so a null width throws before anything is sent.
        command.addCommand(new NDMInterfaceChannelWidthCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        EventBus.getDefault().post(new WifiNetworkConfiguredEvent());
                    }
                }
                        .name(wifiNetwork.interfaceName)
                                .width(wifiNetwork.width.toString()));
        // The save comes after every setting so that it stores the values just sent in this batch.
        command.addCommand(new NDMSystemConfigurationSaveCommand());

        command.run();
    }

    /**
     * Enables WPS on the given name, turns auto self PIN off, sends the WPS button command with
     * direction "send", then saves. The name is used as passed and is not looked up from a
     * WifiNetworkInfo record.
     */
    public static void runWps(String name) {
        new NDMRequest()
                .addCommand(new NDMInterfaceWpsCommand()
                        .name(name))
                .addCommand(new NDMInterfaceWpsAutoSelfPinCommand()
                        .name(name)
                        .no())
                .addCommand(new NDMInterfaceWpsButtonCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        // A successful button reply posts WpsStartedEvent without an error code.
                        EventBus.getDefault().post(new WpsStartedEvent());
                    }

                    // On failure the event carries the error code, so listeners tell success from
                    // failure by whether a code is present.
                    @Override
                    public void onError(Integer code, Node node) throws XPathExpressionException {
                        EventBus.getDefault().post(new WpsStartedEvent(code));
                    }
                }.name(name).direction("send"))
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .setNotFailOnAnyCommandError()
                .run();
    }
}
