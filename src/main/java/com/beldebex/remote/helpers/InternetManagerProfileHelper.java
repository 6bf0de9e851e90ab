/*
 * Reads an internet connection profile's settings from the router into the shared profile objects
 * kept by InternetManagerProfile, with one static loader per connection kind, and also picks the
 * next free interface index. Each loader finds its profile, builds one NDMRequest, adds one
 * command per setting and then runs the request. Each command's onSuccess handler writes its part
 * of the reply into fields of that profile. The request's own onSuccess first calls the base
 * handling and then posts an InterfaceDetailInfoUpdatedEvent with the profile name on the default
 * EventBus, so listeners know to read the profile again. A few handlers depend on each other. The
 * WISP loader passes a WPA flag to the WPA2 handler, and several VDSL handlers write the same
 * fields, so the order of addCommand calls matters in those two loaders.
 */
package com.beldebex.remote.helpers;

import android.util.Pair;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceAuthenticationIdentityCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationPasswordCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationWpaPskCommand;
import com.beldebex.api.commands.NDMInterfaceCcpCommand;
import com.beldebex.api.commands.NDMInterfaceChannelCommand;
import com.beldebex.api.commands.NDMInterfaceChannelWidthCommand;
import com.beldebex.api.commands.NDMInterfaceCommand;
import com.beldebex.api.commands.NDMInterfaceDescriptionCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionMppeCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionWpa2Command;
import com.beldebex.api.commands.NDMInterfaceEncryptionWpaCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressDhcpCommand;
import com.beldebex.api.commands.NDMInterfaceIpAdjustTtlCommand;
import com.beldebex.api.commands.NDMInterfaceIpDhcpClientHostnameCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMInterfaceIpRemoteCommand;
import com.beldebex.api.commands.NDMInterfaceIpTcpAdjustMssCommand;
import com.beldebex.api.commands.NDMInterfaceMacAddressCommand;
import com.beldebex.api.commands.NDMInterfacePeerCommand;
import com.beldebex.api.commands.NDMInterfacePppoeServiceCommand;
import com.beldebex.api.commands.NDMInterfaceSsidCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMIpNameServerCommand;
import com.beldebex.api.commands.NDMIpRouteCommand;
import com.beldebex.api.commands.NDMShowInterfaceChannelsCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.adsl.NDMInterfaceOlrCommand;
import com.beldebex.api.commands.adsl.NDMInterfacePvcEncapsulationCommand;
import com.beldebex.api.commands.usb.NDMInterfaceModemConnectCommand;
import com.beldebex.api.commands.usb.NDMInterfaceUsbApnCommand;
import com.beldebex.api.commands.vdsl.NDMInterfaceVdslCarrierCommand;
import com.beldebex.api.commands.vdsl.NDMInterfaceVdslProfileCommand;
import com.beldebex.api.commands.vdsl.NDMInterfaceVdslPsdMaskCommand;
import com.beldebex.api.commands.vdsl.NDMShowInterfaceDslCapabilitiesCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.remote.helpers.parsing.SegmentParser;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.deviceControl.InterfacesList;
import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.L2TPManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPoEManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPTPManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.WispManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.FrequencyType;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ipSettings.IpSettingsType;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Has no fields of its own; every method reads and writes state held elsewhere: the profile list,
 * the WifiNetworkInfo radio entries and InterfacesList.
 */
public class InternetManagerProfileHelper {

    /**
     * Returns one more than the highest index among profiles of the given type, or 0 when there
     * are none, and then lifts ETHERNET results to a floor. Example: ETHERNET profiles with
     * indexes 0 and 3 give 4, and no floor applies. With no ETHERNET profiles on a device without
     * native DSL, 0 is raised to 2. A null type matches no profile, and the enum switch below then
     * throws a NullPointerException, so callers must pass a type.
     */
    public static Integer getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType type) {
        Integer index = 0;
        for (InternetManagerProfile profile : InternetManagerProfile.getProfiles()) {
            if (profile.interfaceType == type) {
                // Only the maximum counts, so gaps are never reused: indexes 0 and 5 give 6, not
                // 1.
                if (profile.index >= index) {
                    index = profile.index + 1;
                }
            }
        }

        // Only ETHERNET has a case. Every other type leaves the switch with the raw max-plus-one
        // value.
        switch (type) {
            case ETHERNET:
                // On a native DSL device, an empty ETHERNET set yields 1. Every other case takes
                // the else branch, which lifts 0 or 1 to 2. That includes a native DSL device that
                // already has index 0, because index is then 1 rather than 0. So 1 is only
                // returned in that single empty case, and anything 2 or above passes through
                // unchanged.
                if (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() && index == 0) {
                    index = 1;
                } else {
                    if (index <= 1) {
                        index = 2;
                    }
                }
                break;
        }
        return index;
    }

    /**
     * Appends the shared Ethernet-style read commands to the caller's request and returns that
     * same request object; it does not run it. It looks the profile up again by name. If none is
     * found, it logs and returns the request with none of these commands added.
     */
    private static NDMRequest addEthernetDataRequest(NDMRequest request, String profileNameForEdit) {
        final EthernetManagerProfile ethernetManagerProfile = (EthernetManagerProfile) InternetManagerProfile.getProfile(profileNameForEdit);
        if (ethernetManagerProfile == null) {
            LogHelper.e("Null profile.");
            return request;
        }

        // Plain interface command added first, with no onSuccess override, so nothing from its
        // reply is stored here.
        request.addCommand(new NDMInterfaceCommand().name(profileNameForEdit));
        // Overriding getCommandType to "config" goes with the "config/" prefix on every path in
        // this handler. The show-interface command at the end keeps its default type and reads
        // top-level elements such as "mtu" instead. Address and mask both come from this one
        // reply.
        request.addCommand(new NDMInterfaceIpAddressCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                // A new XPath is made for each reply; XPath objects are not thread-safe, so none
                // is shared between handlers.
                XPath xPath = XPathFactory.newInstance().newXPath();
                // With XPathConstants.STRING, a missing element evaluates to an empty string, not
                // null, so ip and mask become empty when the reply lacks them. The toString call
                // only restates the String that evaluate already returns.
                ethernetManagerProfile.ip = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
                ethernetManagerProfile.mask = xPath.evaluate("config/mask", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The route query is narrowed with the Interface and Default builder calls, and only the
        // gateway is taken from its reply.
        request.addCommand(new NDMIpRouteCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                ethernetManagerProfile.gateway = xPath.evaluate("config/gateway", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit).Default());

        // All config/address nodes come back as one node set, and only the first two are kept, in
        // reply order, as dns1 and dns2. With no nodes, both fields keep their earlier values.
        // With one node, dns2 keeps its earlier value, so a second read can leave an old dns2 next
        // to a new dns1.
        request.addCommand(new NDMIpNameServerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList dnss = (NodeList) xPath.evaluate("config/address", node,
                        XPathConstants.NODESET);
                LogHelper.d("Dnss size " + dnss.getLength());
                if (dnss.getLength() > 0) {
                    ethernetManagerProfile.dns1 = dnss.item(0).getTextContent();
                    if (dnss.getLength() > 1)
                        ethernetManagerProfile.dns2 = dnss.item(1).getTextContent();
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit));

        // The MAC address is read from config/mac of this interface.
        request.addCommand(new NDMInterfaceMacAddressCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                ethernetManagerProfile.mac = xPath.evaluate("config/mac", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));


        // The DHCP client hostname is taken from config/hostname.
        request.addCommand(new NDMInterfaceIpDhcpClientHostnameCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                ethernetManagerProfile.hostname = xPath.evaluate("config/hostname", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // This flag is read from config/value, not the config/enabled path used by the other
        // on/off settings in this class.
        request.addCommand(new NDMInterfaceIpAdjustTtlCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                ethernetManagerProfile.isNoDecrementTtl = XmlHelper.ifEnabled(xPath, node, "config/value");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // XPath NUMBER conversion gives NaN for a missing mtu element, and Double.intValue turns
        // NaN into 0, so an absent MTU becomes 0 rather than an error.
        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                ethernetManagerProfile.mtu = ((Double) xPath.evaluate("mtu", node, XPathConstants.NUMBER)).intValue();
            }
        }.name(profileNameForEdit));
        return request;
    }

    /**
     * Reads an Ethernet profile in one request. It first adds the active, description and
     * used-for-internet settings, then the address, route, DNS, MAC, hostname, TTL and MTU
     * commands through addEthernetDataRequest. The request is built before the profile lookup. If
     * no profile has that name, the request is dropped without running and no event is posted.
     */
    public static void getEthernetData(final String profileNameForEdit) {
        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                // The base handling runs before the event is posted, so whatever NDMRequest does
                // with the reply is finished by the time listeners react.
                super.onSuccess(nodeList);

                // The event carries only the profile name; listeners must look the profile up
                // themselves.
                EventBus.getDefault().post(new InterfaceDetailInfoUpdatedEvent(profileNameForEdit));
            }
        };

        // The cast assumes the name belongs to an EthernetManagerProfile. A profile of another
        // class under this name makes the cast throw ClassCastException, while a missing profile
        // gives null and is handled below.
        final EthernetManagerProfile ethernetManagerProfile = (EthernetManagerProfile) InternetManagerProfile.getProfile(profileNameForEdit);
        if (ethernetManagerProfile == null) {
            LogHelper.e("Null profile.");
            return;
        }

        request.addCommand(new NDMInterfaceUpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                // Every on/off setting in this class is turned into a boolean through
                // XmlHelper.ifEnabled with a path into the config reply.
                ethernetManagerProfile.isActive = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        request.addCommand(new NDMInterfaceDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                ethernetManagerProfile.description = xPath.evaluate("config/description", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Read into isUsedForInternet from config/enabled of the global-IP command.
        request.addCommand(new NDMInterfaceIpGlobalCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                ethernetManagerProfile.isUsedForInternet = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The helper returns the object it was given, so this assignment keeps the same request
        // with the helper's commands appended after these three. Its own null check repeats the
        // lookup just made above.
        request = addEthernetDataRequest(request, profileNameForEdit);
        // Nothing is read until run; profile fields change only as replies are handled.
        request.run();
    }

    /**
     * Reads a PPPoE profile: state, internet flag, description, local and remote addresses,
     * credentials, DNS, peer (kept as hubName), TCP MSS mode, service name, and the authentication
     * type from the show-interface reply. Unlike getEthernetData, it looks the profile up before
     * building the request. A missing profile still ends the call with nothing sent and no event.
     */
    public static void getPppoeData(final String profileNameForEdit) {
        final PPPoEManagerProfile pppoeManagerProfile = (PPPoEManagerProfile) InternetManagerProfile.getProfile(profileNameForEdit);

        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                LogHelper.d("getPppoeData NDMRequest onSuccess");
                EventBus.getDefault().post(new InterfaceDetailInfoUpdatedEvent(profileNameForEdit));
            }
        };
        // The anonymous request built just above is simply discarded on this path.
        if (pppoeManagerProfile == null) {
            LogHelper.e("Null profile");
            return;
        }

        // isActive comes from config/enabled of the interface-up command.
        request.addCommand(new NDMInterfaceUpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.isActive = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The two debug lines around the read trace when this handler runs and what value it
        // stored.
        request.addCommand(new NDMInterfaceIpGlobalCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                LogHelper.d("getPppoeData NDMInterfaceIpGlobalCommand onSuccess");
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.isUsedForInternet = XmlHelper.ifEnabled(xPath, node, "config/enabled");
                LogHelper.d("getPppoeData NDMInterfaceIpGlobalCommand onSuccess " + pppoeManagerProfile.isUsedForInternet);
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The description text is copied as is, empty when absent.
        request.addCommand(new NDMInterfaceDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.description = xPath.evaluate("config/description", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Only the local address is read here; unlike the Ethernet, ADSL, WISP and VDSL loaders,
        // no mask is taken.
        request.addCommand(new NDMInterfaceIpAddressCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.ip = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The remote address also sits under config/address, but in the reply to the remote-IP
        // command, so it does not clash with the local address above.
        request.addCommand(new NDMInterfaceIpRemoteCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.remoteIp = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The login name is read from config/identity into username.
        request.addCommand(new NDMInterfaceAuthenticationIdentityCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.username = xPath.evaluate("config/identity", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The password is kept as plain text in the profile, taken from config/password.
        request.addCommand(new NDMInterfaceAuthenticationPasswordCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.password = xPath.evaluate("config/password", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Same two-server rule as the Ethernet helper: only the first two addresses are used, and
        // missing ones leave earlier values in place.
        request.addCommand(new NDMIpNameServerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList dnss = (NodeList) xPath.evaluate("config/address", node, XPathConstants.NODESET);
                LogHelper.d("Dnss size " + dnss.getLength());
                if (dnss.getLength() > 0) {
                    pppoeManagerProfile.dns1 = dnss.item(0).getTextContent();
                    if (dnss.getLength() > 1)
                        pppoeManagerProfile.dns2 = dnss.item(1).getTextContent();
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit));

        // For PPPoE, config/peer is stored as hubName; the L2TP and PPTP loaders store the same
        // path as serviceAddress.
        request.addCommand(new NDMInterfacePeerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.hubName = xPath.evaluate("config/peer", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // autoTcpmss follows config/pmtu of the TCP adjust-MSS command rather than an enabled
        // element.
        request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.autoTcpmss = XmlHelper.ifEnabled(xPath, node, "config/pmtu");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The PPPoE service name comes from config/service; this command is only used by this
        // loader.
        request.addCommand(new NDMInterfacePppoeServiceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.serviceName = xPath.evaluate("config/service", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // No getCommandType override and no "config/" prefix: auth-type is read straight from the
        // show-interface reply, as text.
        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pppoeManagerProfile.authenticationMethod = xPath.evaluate("auth-type", node, XPathConstants.STRING).toString();
            }
        }.name(profileNameForEdit));
        request.run();
    }

    /**
     * Reads an L2TP profile with the PPPoE command set minus the service-name query, storing the
     * peer as serviceAddress. As in the PPPoE loader, the profile is fetched before the request
     * and a missing one stops the call before anything runs.
     */
    public static void getL2TPData(final String profileNameForEdit) {
        final L2TPManagerProfile l2tpManagerProfile = (L2TPManagerProfile) InternetManagerProfile.getProfile(profileNameForEdit);

        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                LogHelper.d("getL2TPData NDMRequest onSuccess");
                EventBus.getDefault().post(new InterfaceDetailInfoUpdatedEvent(profileNameForEdit));
            }
        };
        // The cast above happens before this check, so a wrongly typed profile fails there, not
        // here.
        if (l2tpManagerProfile == null) {
            LogHelper.e("Null profile.");
            return;
        }
        // The active state comes from config/enabled.
        request.addCommand(new NDMInterfaceUpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.isActive = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The debug line marks each time this handler stores the internet flag.
        request.addCommand(new NDMInterfaceIpGlobalCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                LogHelper.d("getL2TPData NDMInterfaceIpGlobalCommand onSuccess");
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.isUsedForInternet = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Description from config/description, copied unchanged.
        request.addCommand(new NDMInterfaceDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.description = xPath.evaluate("config/description", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Local address only; L2TP reads no mask.
        request.addCommand(new NDMInterfaceIpAddressCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.ip = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The remote-IP reply also uses config/address, so the command type, not the path, tells
        // it apart from the local address.
        request.addCommand(new NDMInterfaceIpRemoteCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.remoteIp = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The identity is stored as username.
        request.addCommand(new NDMInterfaceAuthenticationIdentityCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.username = xPath.evaluate("config/identity", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The password is stored as plain text in the profile.
        request.addCommand(new NDMInterfaceAuthenticationPasswordCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.password = xPath.evaluate("config/password", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // At most two servers are kept, and with an empty reply the previous dns1 and dns2 remain.
        request.addCommand(new NDMIpNameServerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList dnss = (NodeList) xPath.evaluate("config/address", node,
                        XPathConstants.NODESET);
                LogHelper.d("Dnss size " + dnss.getLength());
                if (dnss.getLength() > 0) {
                    l2tpManagerProfile.dns1 = dnss.item(0).getTextContent();
                    if (dnss.getLength() > 1)
                        l2tpManagerProfile.dns2 = dnss.item(1).getTextContent();
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit));

        // The peer is stored as serviceAddress.
        request.addCommand(new NDMInterfacePeerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.serviceAddress = xPath.evaluate("config/peer", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // autoTcpmss mirrors config/pmtu.
        request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.autoTcpmss = XmlHelper.ifEnabled(xPath, node, "config/pmtu");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // auth-type comes from the top level of the show-interface reply.
        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                l2tpManagerProfile.authenticationMethod = xPath.evaluate("auth-type", node, XPathConstants.STRING).toString();
            }
        }.name(profileNameForEdit));
        request.run();
    }

    /**
     * Reads a PPTP profile with the L2TP command set plus two PPTP-only settings: CCP state into
     * isCppEnabled and MPPE encryption state into isEncryptionEnabled. A missing profile stops the
     * call before any command is added.
     */
    public static void getPptpData(final String profileNameForEdit) {
        final PPTPManagerProfile pptpManagerProfile = (PPTPManagerProfile) InternetManagerProfile.getProfile(profileNameForEdit);

        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                LogHelper.d("getPptpData NDMRequest onSuccess");
                EventBus.getDefault().post(new InterfaceDetailInfoUpdatedEvent(profileNameForEdit));
            }
        };
        // Returning here skips run, so no InterfaceDetailInfoUpdatedEvent is posted for a missing
        // profile.
        if (pptpManagerProfile == null) {
            LogHelper.e("Null profile.");
            return;
        }
        // The active flag comes from config/enabled of the interface-up command.
        request.addCommand(new NDMInterfaceUpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.isActive = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The debug line marks when this handler runs.
        request.addCommand(new NDMInterfaceIpGlobalCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                LogHelper.d("getPptpData NDMInterfaceIpGlobalCommand onSuccess");
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.isUsedForInternet = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The description is copied as text.
        request.addCommand(new NDMInterfaceDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.description = xPath.evaluate("config/description", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The CCP state uses the config/enabled path and the same ifEnabled helper as the other
        // switches.
        request.addCommand(new NDMInterfaceCcpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.isCppEnabled = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));


        // Local address only, with no mask, as in the other tunnel loaders.
        request.addCommand(new NDMInterfaceIpAddressCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.ip = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The remote address is taken from its own command's reply.
        request.addCommand(new NDMInterfaceIpRemoteCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.remoteIp = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The login is stored as username.
        request.addCommand(new NDMInterfaceAuthenticationIdentityCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.username = xPath.evaluate("config/identity", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The password is stored as plain text.
        request.addCommand(new NDMInterfaceAuthenticationPasswordCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.password = xPath.evaluate("config/password", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The first two DNS addresses are kept; fewer leave earlier values.
        request.addCommand(new NDMIpNameServerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList dnss = (NodeList) xPath.evaluate("config/address", node, XPathConstants.NODESET);
                LogHelper.d("Dnss size " + dnss.getLength());
                if (dnss.getLength() > 0) {
                    pptpManagerProfile.dns1 = dnss.item(0).getTextContent();
                    if (dnss.getLength() > 1)
                        pptpManagerProfile.dns2 = dnss.item(1).getTextContent();
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit));

        // The peer is kept as serviceAddress.
        request.addCommand(new NDMInterfacePeerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.serviceAddress = xPath.evaluate("config/peer", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The TCP MSS mode is read from config/pmtu.
        request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.autoTcpmss = XmlHelper.ifEnabled(xPath, node, "config/pmtu");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The MPPE encryption switch is read from config/enabled of its own command.
        request.addCommand(new NDMInterfaceEncryptionMppeCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.isEncryptionEnabled = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The authentication type comes from the show-interface reply.
        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                pptpManagerProfile.authenticationMethod = xPath.evaluate("auth-type", node, XPathConstants.STRING).toString();
            }
        }.name(profileNameForEdit));
        request.run();
    }

    /**
     * Reads an ADSL profile: state, description, PVC encapsulation, address and mask, default
     * gateway, internet flag, DNS, and the VPI/VCI pair from the show-interface reply. Like the
     * Ethernet helper, it leads with an interface command that has no handler. A missing profile
     * returns before anything is added.
     */
    public static void getAdslData(final String profileNameForEdit) {
        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);

                EventBus.getDefault().post(new InterfaceDetailInfoUpdatedEvent(profileNameForEdit));
            }
        };

        // The lookup comes after the request is built, so a missing profile just abandons that
        // request object.
        final AdslManagerProfile adslManagerProfile = (AdslManagerProfile) InternetManagerProfile.getProfile(profileNameForEdit);
        if (adslManagerProfile == null) {
            LogHelper.e("Null profile.");
            return;
        }

        // Added first with no handler; nothing from its reply is stored.
        request.addCommand(new NDMInterfaceCommand().name(profileNameForEdit));

        // The active state comes from config/enabled.
        request.addCommand(new NDMInterfaceUpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                adslManagerProfile.isActive = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Description from config/description.
        request.addCommand(new NDMInterfaceDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                adslManagerProfile.description = xPath.evaluate("config/description", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        request.addCommand(new NDMInterfacePvcEncapsulationCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                String temp = xPath.evaluate("config/encapsulation", node, XPathConstants.STRING).toString();
                // Router encapsulation values are turned into the labels the profile keeps:
                // "aal5snap" becomes "LLC" and "aal5mux" becomes "VC". Any other value, including
                // the empty string from a missing element, leaves encapsulation as it was.
                if (temp.equals("aal5snap")) {
                    adslManagerProfile.encapsulation = "LLC";
                } else if (temp.equals("aal5mux")) {
                    adslManagerProfile.encapsulation = "VC";
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Both address and mask come from the config reply.
        request.addCommand(new NDMInterfaceIpAddressCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                adslManagerProfile.ip = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
                adslManagerProfile.mask = xPath.evaluate("config/mask", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The default gateway for this interface is taken from config/gateway.
        request.addCommand(new NDMIpRouteCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                adslManagerProfile.gateway = xPath.evaluate("config/gateway", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit).Default());

        // isUsedForInternet comes from config/enabled.
        request.addCommand(new NDMInterfaceIpGlobalCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                adslManagerProfile.isUsedForInternet = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Two DNS servers at most; an empty reply leaves earlier values.
        request.addCommand(new NDMIpNameServerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList dnss = (NodeList) xPath.evaluate("config/address", node, XPathConstants.NODESET);
                LogHelper.d("Dnss size " + dnss.getLength());
                if (dnss.getLength() > 0) {
                    adslManagerProfile.dns1 = dnss.item(0).getTextContent();
                    if (dnss.getLength() > 1)
                        adslManagerProfile.dns2 = dnss.item(1).getTextContent();
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit));


        // This show-interface command keeps its default type, so vpi and vci are top-level
        // elements of its reply.
        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();

                // A missing vpi or vci gives NaN, and intValue turns that into 0, so 0 can mean
                // absent as well as a real zero.
                adslManagerProfile.vpi = ((Double) xPath.evaluate("vpi", node, XPathConstants.NUMBER)).intValue();
                adslManagerProfile.vci = ((Double) xPath.evaluate("vci", node, XPathConstants.NUMBER)).intValue();
            }
        }.name(profileNameForEdit));
        request.run();
    }

    /**
     * Unlike the other loaders, this one receives the profile object and the radio's WifiType
     * directly, not a name. Link settings (state, description, address, route, internet flag, DNS,
     * SSID, security, key) are asked for under the profile's name. The channel list, current
     * channel and channel width are asked for under the radio interface named by the
     * WifiNetworkInfo entry for that type. It also updates that shared radio entry, not only the
     * profile.
     */
    public static void getWispData(final WifiNetworkInfo.WifiType wifiType, final WispManagerProfile wispManagerProfile) {
        // The null check comes first because the next line reads profile.name.
        if (wispManagerProfile == null) {
            LogHelper.e("Null profile.");
            return;
        }

        final String profileNameForEdit = wispManagerProfile.name;

        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);

                // wifiType is stored only when the whole request succeeds, after the base
                // handling. Otherwise the profile keeps its previous type.
                wispManagerProfile.wifiType = wifiType;

                EventBus.getDefault().post(new InterfaceDetailInfoUpdatedEvent(profileNameForEdit));
            }
        };

        // getWifiNetwork must return an entry for this type. A null result makes this line throw
        // NullPointerException before any command is added.
        final String interfaceName = WifiNetworkInfo.getWifiNetwork(wifiType).interfaceName;

        // The active state of the profile's own interface comes from config/enabled.
        request.addCommand(new NDMInterfaceUpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wispManagerProfile.isActive = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Description copied as text.
        request.addCommand(new NDMInterfaceDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wispManagerProfile.description = xPath.evaluate("config/description", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Address and mask come from one config reply.
        request.addCommand(new NDMInterfaceIpAddressCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wispManagerProfile.ip = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
                wispManagerProfile.mask = xPath.evaluate("config/mask", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The default-route gateway for the profile interface is read from config/gateway.
        request.addCommand(new NDMIpRouteCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wispManagerProfile.gateway = xPath.evaluate("config/gateway", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit).Default());

        // The internet flag comes from config/enabled.
        request.addCommand(new NDMInterfaceIpGlobalCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wispManagerProfile.isUsedForInternet = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Two DNS servers at most, with earlier values kept when fewer come back.
        request.addCommand(new NDMIpNameServerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList dnss = (NodeList) xPath.evaluate("config/address", node, XPathConstants.NODESET);
                LogHelper.d("Dnss size " + dnss.getLength());
                if (dnss.getLength() > 0) {
                    wispManagerProfile.dns1 = dnss.item(0).getTextContent();
                    if (dnss.getLength() > 1)
                        wispManagerProfile.dns2 = dnss.item(1).getTextContent();
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit));

        // Addressed to the radio interface, not the profile. The handler builds a new channel
        // array sized to the reply, one entry per channel element in reply order, and replaces the
        // radio's channel list with it at the end.
        request.addCommand(new NDMShowInterfaceChannelsCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList channelsList = (NodeList) xPath.evaluate("channels/channel", node, XPathConstants.NODESET);

                WifiNetworkInfo.WifiChannel[] channels = new WifiNetworkInfo.WifiChannel[channelsList.getLength()];

                for (int i = 0; i < channelsList.getLength(); i++) {
                    Node channelNode = channelsList.item(i);

                    // A missing number element becomes 0 through NaN and intValue.
                    Integer channel = ((Double) xPath.evaluate("number", channelNode, XPathConstants.NUMBER)).intValue();

                    String vht80Str = (String) xPath.evaluate("vht-80", channelNode, XPathConstants.STRING);
                    String ext40AboveStr = (String) xPath.evaluate("ext-40-above", channelNode, XPathConstants.STRING);
                    String ext40BelowStr = (String) xPath.evaluate("ext-40-below", channelNode, XPathConstants.STRING);
                    String wave2_80_80Str = (String) xPath.evaluate("wave2-80-80", channelNode, XPathConstants.STRING);
                    String wave2_160Str = (String) xPath.evaluate("wave2-160", channelNode, XPathConstants.STRING);

                    // Each capability argument is true only when its element text is exactly
                    // "yes". Example: an element with number 36, vht-80 "yes" and the other
                    // elements absent gives channel 36 with only the VHT80 argument true.
                    channels[i] = new WifiNetworkInfo.WifiChannel(
                            channel,
                            ext40AboveStr != null && ext40AboveStr.equals("yes"),
                            ext40BelowStr != null && ext40BelowStr.equals("yes"),
                            vht80Str != null && vht80Str.equals("yes"),
                            wave2_80_80Str != null && wave2_80_80Str.equals("yes"),
                            wave2_160Str != null && wave2_160Str.equals("yes"));

                    // The radio-wide flags are only ever set to true here, never cleared. Once any
                    // reply reported a capability, the flag stays on even if a later reply lacks
                    // it. An empty reply leaves them untouched and installs an empty channel
                    // array.
                    if (channels[i].isSupportVht80) {
                        WifiNetworkInfo.getWifiNetwork(wifiType).isAutoSupportVht80 = true;
                    }
                    if (channels[i].is80Plus80) {
                        WifiNetworkInfo.getWifiNetwork(wifiType).isSupport80Plus80 = true;
                    }
                    if (channels[i].is160) {
                        WifiNetworkInfo.getWifiNetwork(wifiType).isSupport160 = true;
                    }
                }

                WifiNetworkInfo.getWifiNetwork(wifiType).channels = channels;
            }
        }.name(interfaceName));

        request.addCommand(new NDMInterfaceChannelCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                // The current channel of the radio is read from config/channel; a missing value
                // gives 0.
                wispManagerProfile.channel = ((Double) xPath.evaluate("config/channel", node, XPathConstants.NUMBER)).intValue();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(interfaceName));


        // The SSID is read under the profile's name, not the radio's.
        request.addCommand(new NDMInterfaceSsidCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wispManagerProfile.ssid = xPath.evaluate("config/ssid", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // A one-element array is used because anonymous classes can only capture effectively final
        // locals. It carries the WPA result to the WPA2 handler below and starts as false.
        final boolean[] wpaEnabled = new boolean[1];
        request.addCommand(new NDMInterfaceEncryptionWpaCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                // WPA counts as on when any config/enabled node exists; the node's text is not
                // examined.
                NodeList wpa = (NodeList) xPath.evaluate("config/enabled", node, XPathConstants.NODESET);

                wpaEnabled[0] = wpa.getLength() != 0;
                if (wpa.getLength() != 0) {
                    wispManagerProfile.security = WifiNetworkInfo.WifiNetworkSecurity.WPA;
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Combines with the WPA flag: WPA2 with WPA gives WPA_WPA2, WPA2 alone gives WPA2, and WPA
        // alone was already set above. With neither, security keeps its old value. The result
        // depends on the WPA handler having run first, so keep these two commands in this order.
        request.addCommand(new NDMInterfaceEncryptionWpa2Command() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList wpa2 = (NodeList) xPath.evaluate("config/enabled", node, XPathConstants.NODESET);

                if (wpa2.getLength() != 0) {
                    if (wpaEnabled[0]) {
                        wispManagerProfile.security = WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2;
                    } else {
                        wispManagerProfile.security = WifiNetworkInfo.WifiNetworkSecurity.WPA2;
                    }
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The key from config/psk is stored in the profile's password field as plain text.
        request.addCommand(new NDMInterfaceAuthenticationWpaPskCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wispManagerProfile.password = xPath.evaluate("config/psk", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The width text from the radio interface is converted by
        // WifiNetworkChannelWidth.fromString.
        request.addCommand(new NDMInterfaceChannelWidthCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wispManagerProfile.channelWidth = WifiNetworkInfo.WifiNetworkChannelWidth.fromString(
                        xPath.evaluate("config/width", node, XPathConstants.STRING).toString());
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(interfaceName));

        // All commands go out in one request; the update event follows only from the request-level
        // success handler.
        request.run();
    }

    /**
     * Reads a modem profile. State, description and internet flag are read for every modem. APN,
     * dial number, login and password are read only when the profile's type string parses to
     * USBModem. A missing profile returns before anything is sent.
     */
    public static void getModemData(final String profileNameForEdit) {
        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);

                EventBus.getDefault().post(new InterfaceDetailInfoUpdatedEvent(profileNameForEdit));
            }
        };

        // The cast requires the named profile to be a ModemManagerProfile.
        final ModemManagerProfile modemManagerProfile = (ModemManagerProfile) InternetManagerProfile.getProfile(profileNameForEdit);
        if (modemManagerProfile == null) {
            LogHelper.e("Null profile.");
            return;
        }

        // Worked out before any command is added because it decides which commands go into the
        // request. It is recomputed from the type string on every call, overwriting any earlier
        // modemType.
        modemManagerProfile.modemType = UsbModemHelper.ModemType.parseFromString(modemManagerProfile.type);

        request.addCommand(new NDMInterfaceUpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                modemManagerProfile.isActive = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        request.addCommand(new NDMInterfaceDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                modemManagerProfile.description = xPath.evaluate("config/description", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The internet flag comes from config/enabled.
        request.addCommand(new NDMInterfaceIpGlobalCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                modemManagerProfile.isUsedForInternet = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // For any other modem type, the request carries just the three common commands.
        if (modemManagerProfile.modemType == UsbModemHelper.ModemType.USBModem) {
            request.addCommand(new NDMInterfaceUsbApnCommand() {
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    // The APN string comes from config/apn.
                    modemManagerProfile.apn = xPath.evaluate("config/apn", node, XPathConstants.STRING).toString();
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            }.name(profileNameForEdit));

            request.addCommand(new NDMInterfaceModemConnectCommand() {
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    // The dial string is taken from config/phone of the modem-connect reply.
                    modemManagerProfile.phone = xPath.evaluate("config/phone", node, XPathConstants.STRING).toString();
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            }.name(profileNameForEdit));

            // Stored as login here, not username as in the tunnel loaders.
            request.addCommand(new NDMInterfaceAuthenticationIdentityCommand() {
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    modemManagerProfile.login = xPath.evaluate("config/identity", node, XPathConstants.STRING).toString();
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            }.name(profileNameForEdit));

            // The password is stored as plain text.
            request.addCommand(new NDMInterfaceAuthenticationPasswordCommand() {
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    modemManagerProfile.password = xPath.evaluate("config/password", node, XPathConstants.STRING).toString();
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            }.name(profileNameForEdit));
        }

        request.run();
    }

    /**
     * Reads a VDSL profile in one request: basic switches, address and route, DNS, segment data,
     * OLR settings on native DSL devices, operating mode and live interface values, the DSL
     * profile list, carrier, PSD mask, DHCP and TTL. Several handlers write the same fields (ip
     * and the IP settings type). When replies are handled in command order, the later handler's
     * value is the one that remains.
     */
    public static void getVdslData(final String profileNameForEdit) {
        NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);

                EventBus.getDefault().post(new InterfaceDetailInfoUpdatedEvent(profileNameForEdit));
            }
        };

        // The lookup happens after the request is built; a missing profile leaves it unrun.
        final VdslManagerProfile vdslManagerProfile = (VdslManagerProfile) InternetManagerProfile.getProfile(profileNameForEdit);
        if (vdslManagerProfile == null) {
            LogHelper.e("Null profile.");
            return;
        }

        // The active state comes from config/enabled.
        request.addCommand(new NDMInterfaceUpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                vdslManagerProfile.isActive = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Description copied as text.
        request.addCommand(new NDMInterfaceDescriptionCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                vdslManagerProfile.description = xPath.evaluate("config/description", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Sets ip and mask from config. The named show-interface handler later overwrites ip, but
        // leaves mask alone.
        request.addCommand(new NDMInterfaceIpAddressCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                vdslManagerProfile.ip = xPath.evaluate("config/address", node, XPathConstants.STRING).toString();
                vdslManagerProfile.mask = xPath.evaluate("config/mask", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The default gateway for this interface is read from config/gateway.
        request.addCommand(new NDMIpRouteCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                vdslManagerProfile.gateway = xPath.evaluate("config/gateway", node, XPathConstants.STRING).toString();
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit).Default());

        // The internet flag comes from config/enabled.
        request.addCommand(new NDMInterfaceIpGlobalCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                vdslManagerProfile.isUsedForInternet = XmlHelper.ifEnabled(xPath, node, "config/enabled");
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Unlike the other loaders, this one keeps up to three servers, filling dns3 from a third
        // address. Missing ones keep their earlier values.
        request.addCommand(new NDMIpNameServerCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList dnss = (NodeList) xPath.evaluate("config/address", node, XPathConstants.NODESET);
                if (dnss.getLength() > 0) {
                    vdslManagerProfile.dns1 = dnss.item(0).getTextContent();
                    if (dnss.getLength() > 1)
                        vdslManagerProfile.dns2 = dnss.item(1).getTextContent();
                    if (dnss.getLength() > 2)
                        vdslManagerProfile.dns3 = dnss.item(2).getTextContent();
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.Interface(profileNameForEdit));

        // This show-interface command is given no name, and the interface elements of its reply
        // are handed to SegmentParser. It is added before the named show-interface command whose
        // handler walks InterfacesList.segmentList.
        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();

                SegmentParser.parseSegmentsFromInterfaceCommand((NodeList)
                        xPath.evaluate("interface", node, XPathConstants.NODESET));
            }
        });

        // OLR is only asked for on devices reporting native DSL support. Elsewhere, bitswap and
        // SRA keep their current values.
        if (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            request.addCommand(new NDMInterfaceOlrCommand() {
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    XPath xPath = XPathFactory.newInstance().newXPath();

                    String bitswapTemp = (String) xPath.evaluate("config/bitswap", node, XPathConstants.STRING);
                    String sraTemp = (String) xPath.evaluate("config/sra", node, XPathConstants.STRING);

                    // Each flag is true only when its text is exactly "enabled"; an absent element
                    // gives false.
                    vdslManagerProfile.setBitswap(bitswapTemp != null && bitswapTemp.equals("enabled"));
                    vdslManagerProfile.setSra(sraTemp != null && sraTemp.equals("enabled"));
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            }.name(profileNameForEdit));
        }

        // Named show-interface command whose handler sets the operating mode, live address and
        // mask, MTU and the two used-by lists from one reply.
        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();

                // The mode is chosen in order. An opmode equal to BRIDGE_SERVER's upper code wins.
                // Otherwise a non-empty group gives BRIDGE_CLIENT, and anything else gives INET.
                // For example, an empty opmode with a non-empty group gives BRIDGE_CLIENT. The
                // null checks never fail here, because the string evaluation yields an empty
                // string for missing elements.
                final String opmode = xPath.evaluate("opmode", node, XPathConstants.STRING).toString();
                final String group = xPath.evaluate("group", node, XPathConstants.STRING).toString();

                if (opmode != null && OperatingMode.BRIDGE_SERVER.getUpperCode().equals(opmode))
                    vdslManagerProfile.setOperatingMode(OperatingMode.BRIDGE_SERVER);
                else if (group != null && !group.isEmpty())
                    vdslManagerProfile.setOperatingMode(OperatingMode.BRIDGE_CLIENT);
                else
                    vdslManagerProfile.setOperatingMode(OperatingMode.INET);

                // These top-level values come from the live interface reply. ip replaces what the
                // config address handler stored, while the live mask goes to currentMask and mask
                // keeps the configured value.
                vdslManagerProfile.ip = xPath.evaluate("address", node, XPathConstants.STRING).toString();
                vdslManagerProfile.currentMask = xPath.evaluate("mask", node, XPathConstants.STRING).toString();

                // An address reported while the settings type is NO_IP switches it to MANUAL. The
                // DHCP handler further down can still change it to AUTO, and nothing here turns
                // AUTO back into MANUAL.
                if (vdslManagerProfile.ip != null && !vdslManagerProfile.ip.isEmpty() && vdslManagerProfile.getIpSettingsType() == IpSettingsType.NO_IP) {
                    vdslManagerProfile.setIpSettingsType(IpSettingsType.MANUAL);
                }

                // Missing mtu yields 0 through NaN and intValue.
                vdslManagerProfile.setMtu(((Double) xPath.evaluate("mtu", node, XPathConstants.NUMBER)).intValue());

                // Only direct children whose local name is "usedby" are collected. getLocalName
                // can be null for text nodes or nodes that are not namespace-aware, so it is
                // checked before the comparison. The list is cleared and rebuilt from this reply.
                NodeList usedbyList = node.getChildNodes();
                vdslManagerProfile.getUsedByInterfaceNames().clear();
                for (int j = 0; j < usedbyList.getLength(); j++) {
                    if (usedbyList.item(j).getLocalName() != null && usedbyList.item(j).getLocalName().equals("usedby")) {
                        LogHelper.d("usedby:" + usedbyList.item(j).getTextContent());
                        vdslManagerProfile.getUsedByInterfaceNames().add(usedbyList.item(j).getTextContent());
                    }
                }

                // usedBy is rebuilt from the shared segment list as it stands when this handler
                // runs. Each segment is added once per matching interface name, so a segment that
                // lists this profile twice appears twice. An empty segment list leaves usedBy
                // empty.
                vdslManagerProfile.getUsedBy().clear();
                for (OneSegment segm : InterfacesList.segmentList) {
                    String[] interfaces = segm.getInterfacesNames();
                    for (String interfaceName : interfaces) {
                        if (interfaceName.equals(profileNameForEdit)) {
                            vdslManagerProfile.getUsedBy().add(segm);
                        }
                    }

                }
            }
        }.name(profileNameForEdit));

        // Each config node may carry a profile child. Non-empty texts become pairs marked true, in
        // reply order, and the new list replaces the old one even when it is empty.
        request.addCommand(new NDMInterfaceVdslProfileCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList config = (NodeList) xPath.evaluate("config", node, XPathConstants.NODESET);

                LinkedList<Pair<String, Boolean>> profiles = new LinkedList<>();

                for (int i = 0; i < config.getLength(); i++) {
                    Node profile = (Node) xPath.evaluate("profile", config.item(i), XPathConstants.NODE);
                    if (profile != null && profile.getTextContent() != null && !profile.getTextContent().isEmpty()) {
                        profiles.add(new Pair<>(profile.getTextContent(), true));
                    }
                }

                vdslManagerProfile.setProfilesList(profiles);
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The carrier text is converted by FrequencyType.getFromString.
        request.addCommand(new NDMInterfaceVdslCarrierCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                vdslManagerProfile.setFrequencyType(FrequencyType.getFromString(xPath.evaluate("config/carrier", node, XPathConstants.STRING).toString()));
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The PSD mask is kept as the raw config/mask text.
        request.addCommand(new NDMInterfaceVdslPsdMaskCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                vdslManagerProfile.setPsdMask(xPath.evaluate("config/mask", node, XPathConstants.STRING).toString());
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // Only the enabled case changes the type. With DHCP off, the type set earlier, such as
        // MANUAL from the show-interface handler or the stored value, stays.
        request.addCommand(new NDMInterfaceIpAddressDhcpCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                boolean isDhcp = XmlHelper.ifEnabled(xPath, node, "config/enabled");
                if (isDhcp) {
                    vdslManagerProfile.setIpSettingsType(IpSettingsType.AUTO);
                }
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        // The TTL flag is read from config/value, as in the Ethernet helper, and stored through
        // setNoDecrementTtl.
        request.addCommand(new NDMInterfaceIpAdjustTtlCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                vdslManagerProfile.setNoDecrementTtl(XmlHelper.ifEnabled(xPath, node, "config/value"));
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(profileNameForEdit));

        request.run();
    }

    /**
     * Sends a single capabilities command for the named DSL interface on its own, not inside an
     * NDMRequest, and passes the reply node to InternetManagerProfileParser.parseCapabilities. No
     * profile is looked up and no update event is posted here.
     */
    public static void getPsdMaskList(final String profileNameForEdit) {
        NDMShowInterfaceDslCapabilitiesCommand command = new NDMShowInterfaceDslCapabilitiesCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                InternetManagerProfileParser.parseCapabilities(node);
            }

            @Override
            public String proceedResponse(String response) {
                // '+' cannot appear in an XML element name, so every "adsl2+>" in the raw reply is
                // rewritten, turning both <adsl2+> and </adsl2+> into adsl2plus tags. Example:
                // "<adsl2+>on</adsl2+>" becomes "<adsl2plus>on</adsl2plus>". Text like "adsl2+ "
                // without the bracket is left unchanged.
                return response.replace("adsl2+>", "adsl2plus>");
            }
        };
        // The command is named for the interface and run straight away through the chained call.
        command.name(profileNameForEdit).run();
    }

}
