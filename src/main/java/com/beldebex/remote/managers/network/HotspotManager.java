/*
 * Manages the router's hotspot access policies and reports results through GetDefaultPolicyEvent,
 * GetHostPolicyEvent and SupportHotspotEvent on the default EventBus. Every method except
 * setHostPolicy first checks currentVersionSupportHotspot (firmware at least 2.6.B.1). The
 * default-policy reader and writer also branch on release 2.09.A.8.0 to pick between the
 * default-policy command and the older per-interface policy command on "Home". setDefaultPolicy
 * reads the existing host entries first, then sends a second batch that adds explicit permits and
 * changes the default. Writes end with a configuration save.
 */
package com.beldebex.remote.managers.network;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMIpHotspotCommand;
import com.beldebex.api.commands.NDMIpHotspotDefaultPolicyCommand;
import com.beldebex.api.commands.NDMIpHotspotHostCommand;
import com.beldebex.api.commands.NDMIpHotspotPolicyCommand;
import com.beldebex.api.commands.NDMKnownHostCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.remote.managers.network.events.GetDefaultPolicyEvent;
import com.beldebex.remote.managers.network.events.GetHostPolicyEvent;
import com.beldebex.remote.managers.network.events.SupportHotspotEvent;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HotspotManager {

    /**
     * On unsupported firmware it answers false without contacting the device.
     */
    public static void checkIfModuleExists() {
        if(!currentVersionSupportHotspot()) {
            EventBus.getDefault().post(new SupportHotspotEvent(false));
        } else {
            NDMRequest ndmRequest = new NDMRequest();
            ndmRequest.addCommand(new NDMIpHotspotCommand() {
                @Override
                public String getCommandType() {
                    return "probe";
                }
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    super.onSuccess(node);
                    XPath xPath =  XPathFactory.newInstance().newXPath();
                    try {
                        NodeList list = (NodeList) xPath.evaluate("probe", node, XPathConstants.NODESET);
                        // True only when a probe element exists and its found attribute is exactly
                        // "yes". A missing attribute or any other value gives false.
                        boolean isFound = list.getLength() > 0 && list.item(0).getAttributes().getNamedItem("found") != null && list.item(0).getAttributes().getNamedItem("found").getTextContent().equals("yes");
                        EventBus.getDefault().post(new SupportHotspotEvent(isFound));
                    } catch (XPathExpressionException e) {
                        // On an XPath failure the stack trace is printed and no
                        // SupportHotspotEvent is posted, so subscribers get no answer.
                        e.printStackTrace();
                    }
                }
            });
            ndmRequest.run();
        }
    }



    /**
     * Always answers with exactly one GetHostPolicyEvent for mac: the matching entry's values, or
     * (mac, false, null) when unsupported, unmatched or on XPath failure.
     */
    public static void getHostPolicy(final String mac) {
        if(!currentVersionSupportHotspot()) {
            EventBus.getDefault().post(new GetHostPolicyEvent(mac, false, null));
        } else {
            new NDMIpHotspotHostCommand() {
                @Override
                public String getCommandType() {
                    return "config";
                }
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    super.onSuccess(node);
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    try {
                        NodeList list = (NodeList) xPath.evaluate("config", node, XPathConstants.NODESET);
                        for (int j = 0; j < list.getLength(); j++) {
                            Node n = list.item(j);
                            String m = xPath.evaluate("mac", n, XPathConstants.STRING).toString();
                            // Exact, case-sensitive string match, so "AA:BB" does not match
                            // "aa:bb". An empty mac element is skipped.
                            if (m != null && m.length() > 0 && m.equals(mac)) {
                                String access = xPath.evaluate("access", n, XPathConstants.STRING).toString();
                                String schedule = xPath.evaluate("schedule", n, XPathConstants.STRING).toString();
                                // Deny is true only for access "deny". The first matching entry
                                // wins, and return skips the fallback event below.
                                EventBus.getDefault().post(new GetHostPolicyEvent(mac, access.equals("deny"), schedule));
                                return;
                            }
                        }
                    } catch (XPathExpressionException e) {
                        e.printStackTrace();
                    }
                    // Reached when no entry matched or the XPath evaluation threw.
                    EventBus.getDefault().post(new GetHostPolicyEvent(mac, false, null));

                }
            }.run();
        }
    }



    /**
     * Nothing is posted on unsupported firmware or on XPath failure, so subscribers get no event
     * in those cases.
     */
    public static void getDefaultPolicy() {
        if (currentVersionSupportHotspot()) {
            // Release 2.09.A.8.0 and later read a global default policy. Older releases keep the
            // policy on the "Home" interface.
            if (ConnectAPI.getCurrent().deviceRelease.compareTo(DeviceVersion.parseVersionFromString("2.09.A.8.0")) >= 0) {
                new NDMIpHotspotDefaultPolicyCommand() {
                    @Override
                    public String getCommandType() {
                        return "config";
                    }

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        super.onSuccess(node);
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        try {
                            String access = xPath.evaluate("config/access", node, XPathConstants.STRING).toString();
                            // An empty or missing access element compares unequal to "deny", so it
                            // is reported as permit.
                            EventBus.getDefault().post(new GetDefaultPolicyEvent(access.equals("deny")));
                        } catch (XPathExpressionException e) {
                            e.printStackTrace();
                        }
                    }
                }.run();
            } else {
                new NDMIpHotspotPolicyCommand() {
                    @Override
                    public String getCommandType() {
                        return "config";
                    }

                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        super.onSuccess(node);
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        try {
                            String access = xPath.evaluate("config/access", node, XPathConstants.STRING).toString();
                            EventBus.getDefault().post(new GetDefaultPolicyEvent(access.equals("deny")));
                        } catch (XPathExpressionException e) {
                            e.printStackTrace();
                        }
                    }

                }.Interface("Home").run();
            }
        }
    }



    /**
     * Does nothing and posts no event on unsupported firmware. Even on success it posts no event.
     */
    public static void setDefaultPolicy(final boolean isDeny) {
        if(currentVersionSupportHotspot()) {
            final NDMRequest ndmRequest = new NDMRequest().addCommand(new NDMIpHotspotHostCommand() {
                @Override
                public String getCommandType() {
                    return "config";
                }
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    super.onSuccess(node);
                    final XPath xPath = XPathFactory.newInstance().newXPath();
                    try {
                        // Collects the MACs that already have a host entry so the next loop can
                        // skip them.
                        final NodeList list = (NodeList) xPath.evaluate("config", node, XPathConstants.NODESET);
                        final ArrayList<String> macHosts = new ArrayList<>();
                        for (int i = 0; i < list.getLength(); i++) {
                            final String mac = xPath.evaluate("mac", list.item(i), XPathConstants.STRING).toString();
                            if(mac != null && mac.length() > 0)
                                macHosts.add(mac);
                        }

                        NDMRequest setAllPolicy = new NDMRequest();
                        // Example: entries exist for A; devices A, B (registered) and C
                        // (unregistered) give one permit command, for B only. Each registered
                        // device without an entry gets an explicit permit, so the default change
                        // below does not apply to it.
                        for(LocalNetworkDeviceModel lndm : LocalNetworkDeviceModel.getDevices()) {
                            // indexOf uses exact string equality, so a MAC that differs only in
                            // letter case gets a second entry.
                            if(macHosts.indexOf(lndm.mac)==-1) {
                                if (lndm.isRegistered) {
                                    setAllPolicy.addCommand(new NDMIpHotspotHostCommand().mac(lndm.mac).access("permit"));
                                }
                            }
                        }

                        // Same version split as getDefaultPolicy, so reads and writes target the
                        // same command.
                        if(ConnectAPI.getCurrent().deviceRelease.compareTo(DeviceVersion.parseVersionFromString("2.09.A.8.0")) >= 0) {
                            setAllPolicy.addCommand(new NDMIpHotspotDefaultPolicyCommand().access(isDeny ? "deny" : "permit"));
                        } else {
                            setAllPolicy.addCommand(new NDMIpHotspotPolicyCommand().access(isDeny ? "deny" : "permit").Interface("Home"));
                        }
                        setAllPolicy.addCommand(new NDMSystemConfigurationSaveCommand());
                        // This batch is built and run inside the first request's callback, so it
                        // always follows the host-entry read.
                        setAllPolicy.run();
                    } catch (XPathExpressionException e) {
                        e.printStackTrace();
                    }
                }
            });
            ndmRequest.run();
        }
    }

    /**
     * Not gated by currentVersionSupportHotspot. It registers the device as a known host under its
     * display name, sets its access from isAccessDeny, then saves.
     */
    public static void setHostPolicy(final LocalNetworkDeviceModel d) {
        NDMRequest setPolicy = new NDMRequest();

        setPolicy.addCommand(new NDMKnownHostCommand().mac(d.mac).name(d.getName()));
        setPolicy.addCommand(new NDMIpHotspotHostCommand().mac(d.mac).access(d.isAccessDeny ? "deny" : "permit"));
        setPolicy.addCommand(new NDMSystemConfigurationSaveCommand());
        setPolicy.run();

    }

    /**
     * A null current version, meaning none is known, counts as unsupported.
     */
    public static boolean currentVersionSupportHotspot() {
        DeviceVersion deviceVersion = DeviceVersion.getCurrentVersion();
        return deviceVersion != null && deviceVersion.compareTo(new DeviceVersion(2, 6, "B", 1)) >= 0;
    }


}
