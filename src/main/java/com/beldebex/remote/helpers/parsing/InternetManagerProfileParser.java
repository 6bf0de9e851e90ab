/*
 * Turns device interface data into internet profile models and parses the router's capability XML.
 * getTypeFromString classifies a raw interface type string. getProfileFromInterface picks a
 * profile subclass from an interface's already classified type and copies the shared fields
 * through setBaseInfo. parseCapabilities walks a capability node tree into an ordered map, which
 * reaches subscribers only through a CapabilitiesLoadEvent posted on the default EventBus.
 */
package com.beldebex.remote.helpers.parsing;

import android.util.Pair;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.managers.internet.events.CapabilitiesLoadEvent;
import com.beldebex.remote.managers.internet.models.deviceControl.OneInterface;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.UnknownManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.Capability;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InternetManagerProfileParser {
    /**
     * The type is lower-cased before matching, so "PPPoE" and "pppoe" both give PPPOE. A null type
     * or any unlisted string gives UNKNOWN. pvcRoles is read only for "pvc" and must then be
     * non-null.
     */
    public static InternetManagerProfile.InterfaceType getTypeFromString(String type, LinkedList<String> pvcRoles) {
        if (type == null) {
            return InternetManagerProfile.InterfaceType.UNKNOWN;
        } else {
            switch (type.toLowerCase()) {
                case "pppoe":
                    return InternetManagerProfile.InterfaceType.PPPOE;
                case "pptp":
                    return InternetManagerProfile.InterfaceType.PPTP;
                case "l2tp":
                    return InternetManagerProfile.InterfaceType.L2TP;
                case "openvpn":
                    return InternetManagerProfile.InterfaceType.OPEN_VPN;
                case "wifistation":
                    return InternetManagerProfile.InterfaceType.WISP;
                case "pvc":
                    // For a PVC, the role list decides the kind, checked in a fixed priority:
                    // ADSL, then MISC, then IPTV, then VOIP. A list holding both the IPTV and VoIP
                    // roles therefore yields PVC_IPTV.
                    if (pvcRoles.isEmpty())
                        return InternetManagerProfile.InterfaceType.UNKNOWN;

                    if (pvcRoles.contains(InternetManagerProfile.InterfaceType.PVC_ADSL.getRole()))
                        return InternetManagerProfile.InterfaceType.PVC_ADSL;

                    if (pvcRoles.contains(InternetManagerProfile.InterfaceType.PVC_MISC.getRole()))
                        return InternetManagerProfile.InterfaceType.PVC_MISC;

                    if (pvcRoles.contains(InternetManagerProfile.InterfaceType.PVC_IPTV.getRole()))
                        return InternetManagerProfile.InterfaceType.PVC_IPTV;

                    if (pvcRoles.contains(InternetManagerProfile.InterfaceType.PVC_VOIP.getRole()))
                        return InternetManagerProfile.InterfaceType.PVC_VOIP;
                    // A PVC whose roles match none of the four leaves the switch and ends as
                    // UNKNOWN, the same as an empty role list.
                    break;
                case "usbdsl":
                    return InternetManagerProfile.InterfaceType.VDSL;
                // Several wired and virtual kinds, bridges and VLANs included, all give ETHERNET,
                // and the USB and LTE modem kinds below all give MODEM.
                case "gigabitethernet":
                case "fastethernet":
                case "asixethernet":
                case "switch":
                case "bridge":
                case "vlan":
                    return InternetManagerProfile.InterfaceType.ETHERNET;
                case "cdcethernet":
                case "yotaone":
                case "yota":
                case "usblte":
                case "usbmodem":
                    return InternetManagerProfile.InterfaceType.MODEM;
            }

            return InternetManagerProfile.InterfaceType.UNKNOWN;
        }
    }

    /**
     * Only VDSL and PVC_ADSL get a specialised profile class. Every other type, UNKNOWN included,
     * gets UnknownManagerProfile with only the base fields filled.
     */
    public static InternetManagerProfile getProfileFromInterface(OneInterface oneInterface, LinkedHashMap<String, OneInterface> oneInterfacesInfo) {
        InternetManagerProfile profile;

        InternetManagerProfile.InterfaceType type = oneInterface.getInterfaceType();

        switch (type) {
            case VDSL:
                profile = new VdslManagerProfile();
                break;
            case PVC_ADSL:
                profile = new AdslManagerProfile();
                break;
            default:
                profile = new UnknownManagerProfile();
        }

        setBaseInfo(profile, oneInterface);

        return profile;
    }

    /**
     * Copies the identity, addressing, state and priority fields shared by all profile kinds.
     * Priority is taken through getNonnullPriority.
     */
    private static void setBaseInfo(InternetManagerProfile profile, OneInterface oneInteface) {
        profile.type = oneInteface.getType();
        profile.name = oneInteface.getName();
        profile.isActive = false;
        profile.isDefaultGateway = false;
        profile.currentIp = oneInteface.getAddress();
        profile.currentMask = oneInteface.getMask();
        profile.currentMac = oneInteface.getMac();
        profile.description = oneInteface.getDescription();
        profile.isActive = oneInteface.isActive();
        profile.isDefaultGateway = oneInteface.isDefaultGateway();
        profile.isLinkUp = oneInteface.isLinkUp();
        profile.priority = oneInteface.getNonnullPriority();
        profile.id = oneInteface.getId();
        profile.isGlobal = oneInteface.isGlobal();
        profile.uptime = oneInteface.getUptime();
        profile.index = oneInteface.getIndex();
        profile.securityLevel = oneInteface.getSecurityLevel();
        profile.role = oneInteface.getRole();
        profile.isOnline = oneInteface.isOnline();
    }

    public static void parseCapabilities(Node capabilitiesNode) throws XPathExpressionException {
        Map<String, Capability> capabilities = new LinkedHashMap<>();
        XPath xPath = XPathFactory.newInstance().newXPath();

        // Each element child is one capability keyed by its local name, and whitespace text nodes
        // have a null local name and are skipped. The LinkedHashMap keeps document order, and a
        // repeated name overwrites the earlier entry while keeping its first position.
        NodeList nodesCapability = capabilitiesNode.getChildNodes();
        for(int i = 0; i < nodesCapability.getLength(); ++i){
            Node capabilityNode = nodesCapability.item(i);
            LogHelper.d(i + " '" + capabilityNode.getLocalName() + "', '" + capabilityNode.getTextContent() + "'");
            if (capabilityNode.getLocalName() != null) {
                String name = capabilityNode.getLocalName();
                // caption and category stay empty strings when the capability has no such child.
                String category = "";
                String caption = "";
                Map<String, ArrayList<Pair<String, String>>> elements = new LinkedHashMap<>();
                LogHelper.d("opMode '" + name + "'");

                NodeList nodeCapability = capabilityNode.getChildNodes();
                for(int j = 0; j < nodeCapability.getLength(); ++j){
                    Node capabilityNodeItem = nodeCapability.item(j);
                    if (capabilityNodeItem.getLocalName() != null) {
                        switch (capabilityNodeItem.getLocalName()) {
                            case "caption":
                                LogHelper.d("caption '" + capabilityNodeItem.getTextContent() + "'");
                                caption = capabilityNodeItem.getTextContent();
                                break;
                            case "category":
                                LogHelper.d("category '" + capabilityNodeItem.getTextContent() + "'");
                                category = capabilityNodeItem.getTextContent();
                                break;
                            // Every other child is an option grouped by its element name, with its
                            // name and caption children read through XPath, which gives an empty
                            // string when a child is missing. For example, two mode children named
                            // a and b give the key "mode" mapped to the pairs (a, its caption) and
                            // (b, its caption), in that order.
                            default:
                                String elementKey = capabilityNodeItem.getLocalName();
                                String valueName = xPath.evaluate("name", capabilityNodeItem, XPathConstants.STRING).toString();
                                String valueCaption = xPath.evaluate("caption", capabilityNodeItem, XPathConstants.STRING).toString();
                                if (!elements.containsKey(elementKey)) {
                                    elements.put(elementKey, new ArrayList<>());
                                }
                                elements.get(elementKey).add(new Pair<>(valueName, valueCaption));
                                LogHelper.d(elementKey + " capName '" + valueName + "', capValue '" + valueCaption + "'");
                                break;
                        }
                    }
                }

                capabilities.put(name, new Capability(caption, category, elements));
            }

        }

        // The map is posted, not returned, so a caller that needs it must subscribe to
        // CapabilitiesLoadEvent.
        EventBus.getDefault().post(new CapabilitiesLoadEvent(capabilities));
    }
}
