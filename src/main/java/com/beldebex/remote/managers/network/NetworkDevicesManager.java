/*
 * Queries the router through NDM requests to build and edit the lists of local and cloud-connected
 * client devices, and posts the results on the default EventBus. For local devices, several
 * commands are queued on one NDMRequest. Each command's callback walks matching child elements of
 * its response, turns each element into a name-to-value map, resolves it to models in the shared
 * LocalNetworkDeviceModel.devices store by MAC or by port, and copies the values onto them. The
 * request's own success callback then filters that store by interface and posts it. The edit
 * methods change the local model first, then send the matching config commands followed by a
 * configuration save.
 */
package com.beldebex.remote.managers.network;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMIpDhcpHostCommand;
import com.beldebex.api.commands.NDMIpHotspotHostCommand;
import com.beldebex.api.commands.NDMIpHotspotWakeCommand;
import com.beldebex.api.commands.NDMKnownHostCommand;
import com.beldebex.api.commands.NDMShowAssociationsCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.NDMShowInterfaceMacCommand;
import com.beldebex.api.commands.NDMShowIpArpCommand;
import com.beldebex.api.commands.NDMShowIpDhcpBindingsCommand;
import com.beldebex.api.commands.NDMShowIpHotspotCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.cloud.NDMCloudControlClientConnectCommand;
import com.beldebex.api.commands.cloud.NDMCloudControlClientNameCommand;
import com.beldebex.api.commands.cloud.NDMShowCloudControlClientCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.ParseHelper;
import com.beldebex.remote.managers.internet.InternetSetupStrategy;
import com.beldebex.remote.managers.network.events.GetConnectedDevicesEvent;
import com.beldebex.remote.managers.network.events.GetConnectedOnlineDevicesNumberEvent;
import com.beldebex.remote.managers.network.events.GetConnectedRemoteDevicesEvent;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.network.models.RemoteNetworkDeviceModel;
import com.beldebex.remote.ui.schedule.model.Schedule;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NetworkDevicesManager {
    /**
     * The creating resolver adds a model for a MAC not yet in the store, while the plain one only
     * returns models already present. Commands that use the plain one can therefore only annotate
     * devices that another command in the same request has already found.
     */
    static DeviceResolver macDeviceResolverAndCreator = new MacDeviceResolver(true);
    static DeviceResolver macDeviceResolver = new MacDeviceResolver(false);
    /**
     * Maps a switch port element to every device whose port matches its name attribute, so one
     * element can update several models.
     */
    private static DeviceResolver portDeviceResolver = new PortDeviceResolver();

    /**
     * Runs after updateDeviceWithValues for each resolved model, so a flag set here wins over
     * whatever that method derived in the same pass.
     */
    interface DeviceHook {
        void onDevice(LocalNetworkDeviceModel model);
    }

    /**
     * Only direct children of rootNode whose local name equals tag are processed; deeper elements
     * with that name are ignored. Every caller here passes null for verify, which is handed
     * unchanged to ParseHelper. A resolver may return zero, one or several models, and each one
     * gets the same values and hook.
     */
    static void updateLocalDevices(Node rootNode, String tag, DeviceResolver deviceResolver, DeviceHook hook, Set<String> verify) {
        try {
            NodeList nodes = rootNode.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (tag.equals(node.getLocalName())) {
                    Map<String, String> values = ParseHelper.nameValuesFromChildren(node, verify);
                    List<LocalNetworkDeviceModel> devices = deviceResolver.resolve(values, node);
                    for (LocalNetworkDeviceModel d : devices) {
                        // Values are copied before the hook runs. For example, a station element
                        // with no ap or rssi leaves isWifiConnected false after the copy, and the
                        // associations hook then sets it back to true.
                        updateDeviceWithValues(d, values);
                        if (hook != null) {
                            hook.onDevice(d);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric speed or a port element without a name
            // attribute, ends the loop here, so the remaining sibling elements of this response
            // are skipped and nothing is rethrown.
            e.printStackTrace();
        }
    }

    public static void getConnectedDevices() {
        // The shared store is emptied before any command is sent, so until the request's callbacks
        // run, readers of the store see no devices.
        LocalNetworkDeviceModel.devices.clear();
        Connection connection = ConnectAPI.getCurrent();
        // With no current connection, or a release below 2.10, the longer legacy command set in
        // the else branch is used instead.
        if (connection != null && connection.deviceRelease.compareTo(new DeviceVersion(2, 10)) >= 0) {
            final NDMIpDhcpHostCommand dhcpConfigCommand = new NDMIpDhcpHostCommand() {
                @Override
                public void onSuccess(Node response) {
                    updateLocalDevices(response, "config", macDeviceResolverAndCreator, new DeviceHook() {
                        @Override
                        public void onDevice(LocalNetworkDeviceModel d) {
                            // Every host with a static DHCP entry is flagged as having a fixed IP,
                            // after its values are copied.
                            d.isIpFixed = true;
                        }
                    }, null);
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            };

            // Uses the non-creating resolver, so a Wi-Fi station whose MAC no other command
            // reported is not added to the list.
            final NDMShowAssociationsCommand associationsCommand = new NDMShowAssociationsCommand() {
                @Override
                public void onSuccess(Node response) {
                    updateLocalDevices(response, "station", macDeviceResolver, new DeviceHook() {
                        @Override
                        public void onDevice(LocalNetworkDeviceModel d) {
                            d.isWifiConnected = true;
                        }
                    }, null);
                }
            };

            final NDMShowIpHotspotCommand hotspotCommand = new NDMShowIpHotspotCommand() {
                @Override
                public void onSuccess(Node response) throws XPathExpressionException {
                    updateLocalDevices(response, "host", macDeviceResolverAndCreator, null, null);
                }
            };

            // Runs once for the whole request. It forwards only devices on a shown interface, so
            // clients on other segments stay in the store but are left out of the posted event.
            NDMRequest r = new NDMRequest() {
                @Override
                public void onSuccess(NodeList response) {
                    super.onSuccess(response);

                    Vector<LocalNetworkDeviceModel> devicesForResponse = new Vector<>();
                    for (LocalNetworkDeviceModel d : LocalNetworkDeviceModel.devices.values()) {
                        if (isInterfaceForShown(d.interfaceName)) {
                            devicesForResponse.add(d);
                        }
                    }

                    EventBus.getDefault().post(new GetConnectedDevicesEvent(devicesForResponse));
                }
            };

            // Hotspot hosts and DHCP configs both create models, while associations only flag
            // existing ones. This works only if the command callbacks run in the order the
            // commands are added.
            r.addCommand(hotspotCommand).addCommand(dhcpConfigCommand);
            r.addCommand(associationsCommand);
            r.setNotFailOnAnyCommandError().run();
        } else {
            // Legacy path: DHCP leases, static hosts, known hosts and the ARP table all create
            // models by MAC. Wi-Fi associations and the switch MAC table only update models that
            // already exist, and the port command matches models by port name.
            final NDMShowIpDhcpBindingsCommand dhcpBindingsCommand = new NDMShowIpDhcpBindingsCommand() {
                @Override
                public void onSuccess(Node response) {
                    updateLocalDevices(response, "lease", macDeviceResolverAndCreator, null, null);
                }
            };

            final NDMIpDhcpHostCommand dhcpConfigCommand = new NDMIpDhcpHostCommand() {
                @Override
                public void onSuccess(Node response) {
                    updateLocalDevices(response, "config", macDeviceResolverAndCreator, new DeviceHook() {
                        @Override
                        public void onDevice(LocalNetworkDeviceModel d) {
                            d.isIpFixed = true;
                        }
                    }, null);
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            };

            final NDMKnownHostCommand knownHostCommand = new NDMKnownHostCommand() {
                @Override
                public void onSuccess(Node response) {
                    // Every entry in the known-host list is flagged as registered, overriding any
                    // registered value copied from the same element.
                    updateLocalDevices(response, "config", macDeviceResolverAndCreator, new DeviceHook() {
                        @Override
                        public void onDevice(LocalNetworkDeviceModel d) {
                            d.isRegistered = true;
                        }
                    }, null);
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            };


            final NDMShowIpArpCommand arpCommand = new NDMShowIpArpCommand() {
                @Override
                public void onSuccess(Node response) {
                    updateLocalDevices(response, "arp", macDeviceResolverAndCreator, null, null);
                }
            };

            final NDMShowAssociationsCommand associationsCommand = new NDMShowAssociationsCommand() {
                @Override
                public void onSuccess(Node response) {
                    updateLocalDevices(response, "station", macDeviceResolver, new DeviceHook() {
                        @Override
                        public void onDevice(LocalNetworkDeviceModel d) {
                            d.isWifiConnected = true;
                        }
                    }, null);
                }
            };

            // Reads the MAC table of the switch interface named by InternetSetupStrategy. Unknown
            // MACs are ignored rather than created.
            NDMShowInterfaceMacCommand mactableCommand = new NDMShowInterfaceMacCommand() {
                @Override
                public void onSuccess(Node response) {
                    updateLocalDevices(response, "mactable", macDeviceResolver, null, null);
                }
            }.name(InternetSetupStrategy.getSwitchInterfaceName());

            NDMShowInterfaceCommand havePortCommand = new NDMShowInterfaceCommand() {
                @Override
                public void onSuccess(Node response) {
                    // Port elements are resolved by name through findDeviceByPort, so their
                    // values, such as link state, are copied onto every device on that port.
                    updateLocalDevices(response, "port", portDeviceResolver, null, null);
                }
            }.name(InternetSetupStrategy.getSwitchInterfaceName());

            NDMRequest r = new NDMRequest() {
                @Override
                public void onSuccess(NodeList response) {
                    super.onSuccess(response);

                    Vector<LocalNetworkDeviceModel> devicesForResponse = new Vector<>();
                    for (LocalNetworkDeviceModel d : LocalNetworkDeviceModel.devices.values()) {
                        if (isInterfaceForShown(d.interfaceName)) {
                            devicesForResponse.add(d);
                        }
                    }

                    EventBus.getDefault().post(new GetConnectedDevicesEvent(devicesForResponse));
                }
            };

            r.addCommand(dhcpBindingsCommand).addCommand(dhcpConfigCommand).addCommand(knownHostCommand).addCommand(arpCommand).addCommand(associationsCommand).addCommand(mactableCommand).addCommand(havePortCommand);

            // Hotspot host entries are only requested when HotspotManager reports support. They
            // use the non-creating resolver, so they only add fields such as access or schedule to
            // devices already found.
            if (HotspotManager.currentVersionSupportHotspot()) {
                final NDMIpHotspotHostCommand ipHotspotHost = new NDMIpHotspotHostCommand() {
                    @Override
                    public void onSuccess(Node response) {
                        updateLocalDevices(response, "config", macDeviceResolver, null, null);
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                };
                r.addCommand(ipHotspotHost);
            }

            r.setNotFailOnAnyCommandError().run();

        }
    }

    /**
     * A null interface counts as shown, and the match ignores case. For example, "home" and
     * "GUEST" pass, while any other name is filtered out.
     */
    public static boolean isInterfaceForShown(String interfaceName) {
        return interfaceName == null ||
                interfaceName.equalsIgnoreCase("Home") ||
                interfaceName.equalsIgnoreCase("GuestWiFi") ||
                interfaceName.equalsIgnoreCase("Guest");
    }

    /**
     * Counts only ARP entries on a shown interface and posts that number; no models are created or
     * changed.
     */
    public static void getNumberOfOnlineConnectedDevices() {
        NDMShowIpArpCommand cmd = new NDMShowIpArpCommand() {
            @Override
            public void onSuccess(Node response) {
                try {
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    // Selects the direct arp children of the response.
                    NodeList nodeList = (NodeList) xPath.evaluate("arp", response, XPathConstants.NODESET);
                    int count = 0;
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Node node = nodeList.item(i);
                        if (node.getParentNode() != null) {
                            node.getParentNode().removeChild(node);
                        }

                        // A missing interface child evaluates to an empty string rather than null,
                        // so such entries fail isInterfaceForShown and are not counted.
                        String interfaceName = xPath.evaluate("interface", node, XPathConstants.STRING).toString();
                        if (isInterfaceForShown(interfaceName)) {
                            count++;
                        }
                    }

                    // If evaluation throws, nothing is posted, so listeners receive no count for
                    // this call.
                    EventBus.getDefault().post(new GetConnectedOnlineDevicesNumberEvent(count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        cmd.run();
    }

    /**
     * The local model is renamed and marked registered before the request is sent, whatever the
     * outcome.
     */
    public static void renameDevice(LocalNetworkDeviceModel device, String newName) {
        LogHelper.d("renameDevice");
        device.name = newName;
        device.isRegistered = true;

        NDMRequest r = new NDMRequest().addCommand(
                new NDMKnownHostCommand()
                        .name(device.name)
                        .mac(device.mac));

        // isAccessDeny is a nullable Boolean. The hotspot access rule is only resent when it is
        // known, mapping true to deny and false to permit.
        if (device.isAccessDeny != null) {
            r.addCommand(
                    new NDMIpHotspotHostCommand()
                            .mac(device.mac)
                            .access(device.isAccessDeny ? "deny" : "permit"));
        }

        // The configuration save is queued last so that it follows the edits in the same request.
        r.addCommand(
                new NDMSystemConfigurationSaveCommand());

        r.run();
    }

    /**
     * Removes the known-host entry and clears the local registered flag before the request runs.
     */
    public static void deleteDevice(LocalNetworkDeviceModel device) {
        LogHelper.d("deleteDevice");
        device.isRegistered = false;

        NDMRequest r = new NDMRequest().addCommand(
                new NDMKnownHostCommand()
                        .name(device.getName())
                        .mac(device.mac)
                        .no());

        // The static DHCP entry is only removed when the model says the IP is fixed, and that flag
        // is cleared at the same time.
        if (device.isIpFixed) {
            device.isIpFixed = false;
            r.addCommand(
                    new NDMIpDhcpHostCommand()
                            .mac(device.mac)
                            .no());
        }

        r.addCommand(
                new NDMSystemConfigurationSaveCommand());

        r.run();
    }

    /**
     * The local flag takes the requested value immediately. The DHCP command, however, depends on
     * whether an IP is known.
     */
    public static void setFixedIp(LocalNetworkDeviceModel device, boolean fixed) {
        LogHelper.d("setFixedIp");
        device.isIpFixed = fixed;

        NDMRequest r = new NDMRequest();

        NDMIpDhcpHostCommand dhcpCommand = new NDMIpDhcpHostCommand()
                .mac(device.mac);

        // A static binding is sent only when fixing and an IP is present. In every other case,
        // including fixed with a null IP, the entry is removed.
        if (device.isIpFixed && device.ip != null) {
            dhcpCommand.ip(device.ip);
        } else {
            dhcpCommand.no();
        }
        r.addCommand(dhcpCommand);

        // The device is registered as a known host only when it has a non-empty name, the IP is
        // being fixed and an IP is known. For example, a device named "tv" with IP set and
        // fixed=true is both bound and registered.
        if (device.getName() != null && device.getName().length() > 0 && device.isIpFixed && device.ip != null) {
            NDMKnownHostCommand knownCommand = new NDMKnownHostCommand()
                    .mac(device.mac)
                    .name(device.getName());

            device.isRegistered = true;
            r.addCommand(knownCommand);
        }

        r.addCommand(new NDMSystemConfigurationSaveCommand()).run();
    }

    /**
     * When the current device has no "cloud" condition, an empty list is posted without sending
     * any request.
     */
    public static void getRemoteConnectedDevices() {
        if (ConnectAPI.getCurrentDevice().isContainCondition("cloud")) {
            NDMShowCloudControlClientCommand command = new NDMShowCloudControlClientCommand() {
                @Override
                public void onSuccess(Node response) throws XPathExpressionException {
                    // The shared remote store is rebuilt from scratch on every successful
                    // response.
                    RemoteNetworkDeviceModel.devices.clear();

                    NodeList childs = response.getChildNodes();
                    for (int i = 0; i < childs.getLength(); i++) {
                        Node c = childs.item(i);
                        // Only the first clients element is read; the break below stops the scan
                        // after it.
                        if (!"clients".equals(c.getLocalName())) continue;

                        NodeList clientsChilds = c.getChildNodes();
                        for (int client = 0; client < clientsChilds.getLength(); client++) {
                            Node curentClient = clientsChilds.item(client);
                            if ("client".equals(curentClient.getLocalName())) {
                                NodeList clientChilds = curentClient.getChildNodes();
                                String id = null;
                                String name = null;
                                String appName = null;
                                String state = null;

                                String session = null;

                                for (int j = 0; j < clientChilds.getLength(); j++) {
                                    Node k = clientChilds.item(j);
                                    if ("id".equals(k.getLocalName())) {
                                        id = k.getTextContent();
                                    } else if ("name".equals(k.getLocalName())) {
                                        name = k.getTextContent();
                                    } else if ("app".equals(k.getLocalName())) {
                                        appName = k.getTextContent();
                                    } else if ("state".equals(k.getLocalName())) {
                                        // State and the active flag of the session are lowercased,
                                        // so "Active" and "YES" match the checks below.
                                        state = k.getTextContent().toLowerCase();
                                    } else if ("session".equals(k.getLocalName())) {
                                        NodeList sessionNodes = k.getChildNodes();
                                        for (int s = 0; s < sessionNodes.getLength(); s++) {
                                            Node curSes = sessionNodes.item(s);
                                            if ("active".equals(curSes.getLocalName())) {
                                                session = curSes.getTextContent().toLowerCase();
                                            }
                                        }
                                    }
                                }
                                RemoteNetworkDeviceModel device = new RemoteNetworkDeviceModel(id);
                                device.name = name;
                                device.appName = appName;
                                // A client counts as online only when its state is active and its
                                // session active flag is yes; a missing state or session leaves it
                                // offline.
                                device.isOnline = "active".equals(state) && "yes".equals(session);
                                // A client without an id child is still added, with a null id.
                                RemoteNetworkDeviceModel.addDevice(id, device);
                            }
                        }

                        break;
                    }


                    EventBus.getDefault().post(new GetConnectedRemoteDevicesEvent(new ArrayList<>(RemoteNetworkDeviceModel.devices.values())));
                }

                @Override
                public void onError(Integer statusCode, Node response) throws XPathExpressionException {
                    // On a command error listeners still get an event, with an empty list, so they
                    // are not left waiting.
                    EventBus.getDefault().post(new GetConnectedRemoteDevicesEvent(new ArrayList<>()));
                }
            };

            new NDMRequest().addCommand(command).setNotFailOnAnyCommandError().run();
        } else {
            EventBus.getDefault().post(new GetConnectedRemoteDevicesEvent(new ArrayList<>()));
        }
    }


    /**
     * Renames locally first, then sends the new name for this client id and saves the
     * configuration.
     */
    public static void renameRemoteDevice(RemoteNetworkDeviceModel device, String newName) {
        device.name = newName;
        new NDMRequest()
                .addCommand(new NDMCloudControlClientNameCommand().id(device.getId()).name(newName))
                .addCommand(new NDMSystemConfigurationSaveCommand()).run();
    }

    /**
     * Disconnects the cloud client by id and saves the configuration. The local remote store is
     * not changed here, so the device stays listed until the next fetch.
     */
    public static void deleteRemoteDevice(RemoteNetworkDeviceModel device) {
        new NDMRequest()
                .addCommand(new NDMCloudControlClientConnectCommand().id(device.getId()).no())
                .addCommand(new NDMSystemConfigurationSaveCommand()).run();
    }

    /**
     * Sends a wake command for the device's MAC as a single command.
     */
    public static void wakeOnLanDevice(LocalNetworkDeviceModel device) {
        new NDMIpHotspotWakeCommand().mac(device.mac).run();
    }

    interface DeviceResolver {
        List<LocalNetworkDeviceModel> resolve(Map<String, String> values, Node context);
    }

    private static class MacDeviceResolver implements DeviceResolver {
        private boolean createIfNotExists;

        public MacDeviceResolver(boolean createIfNotExists) {
            this.createIfNotExists = createIfNotExists;
        }

        /**
         * Values without a mac key yield an empty list, so that element updates nothing.
         */
        @Override
        public List<LocalNetworkDeviceModel> resolve(Map<String, String> values, Node context) {
            String mac = values.get("mac");
            List<LocalNetworkDeviceModel> list = new ArrayList<>();
            if (mac == null) return list;

            // In non-creating mode getByMAC is only called for MACs that isDeviceExists reports as
            // present.
            if (createIfNotExists || LocalNetworkDeviceModel.isDeviceExists(mac))
                list.add(LocalNetworkDeviceModel.getByMAC(mac));

            return list;
        }
    }

    private static class PortDeviceResolver implements DeviceResolver {
        @Override
        public List<LocalNetworkDeviceModel> resolve(Map<String, String> values, Node context) {
            // Reads the name attribute of the port element itself; the parsed child values are not
            // used.
            String name = context.getAttributes().getNamedItem("name").getTextContent();
            return LocalNetworkDeviceModel.findDeviceByPort(name);
        }
    }

    /**
     * Copies each present key onto the model; absent keys leave the earlier value in place, so
     * several commands can fill different fields of one device.
     */
    private static void updateDeviceWithValues(LocalNetworkDeviceModel device, Map<String, String> values) {
        if (values.containsKey("registered"))
            device.isRegistered = "yes".equalsIgnoreCase(values.get("registered"));

        if (values.containsKey("link"))
            device.isOnline = "up".equalsIgnoreCase(values.get("link"));

        if (values.containsKey("mac"))
            device.mac = values.get("mac");

        if (values.containsKey("speed")) {
            String speed = values.get("speed");
            // A trailing M is stripped before parsing, so "100M" becomes 100.0. A later txrate key
            // in the same map overwrites this value.
            if (speed.endsWith("M"))
                speed = speed.substring(0, speed.length() - 1);
            device.txrate = Double.parseDouble(speed);
        }

        if (values.containsKey("name"))
            device.name = values.get("name");

        if (values.containsKey("ip"))
            device.ip = values.get("ip");

        if (values.containsKey("hostname"))
            device.hostname = values.get("hostname");

        if (values.containsKey("expires"))
            device.expires = values.get("expires");

        if (values.containsKey("interface"))
            device.interfaceName = values.get("interface");

        if (values.containsKey("ap"))
            device.wifiAccessPoint = values.get("ap");

        if (values.containsKey("mode"))
            device.mode = values.get("mode");

        if (values.containsKey("port"))
            device.port = values.get("port");

        if (values.containsKey("authenticated")) {
            // "1" and "yes" both count as authenticated, and the match is case-sensitive.
            device.authenticated = "1".equals(values.get("authenticated")) || "yes".equals(values.get("authenticated"));
        }

        if (values.containsKey("txrate")) {
            device.txrate = ParseHelper.doubleFromString(values.get("txrate"));
        }

        if (values.containsKey("uptime")) {
            device.uptime = ParseHelper.longFromString(values.get("uptime"));
        }

        if (values.containsKey("txbytes")) {
            device.txbytes = ParseHelper.longFromString(values.get("txbytes"));
        }

        if (values.containsKey("rxbytes")) {
            device.rxbytes = ParseHelper.longFromString(values.get("rxbytes"));
        }

        if (values.containsKey("ht")) {
            device.ht = ParseHelper.intFromString(values.get("ht"));
        }

        if (values.containsKey("gi")) {
            device.gi = ParseHelper.intFromString(values.get("gi"));
        }

        if (values.containsKey("rssi")) {
            device.rssi = ParseHelper.intFromString(values.get("rssi"));
        }

        if (values.containsKey("mcs")) {
            device.mcs = ParseHelper.intFromString(values.get("mcs"));
        }

        if (values.containsKey("access")) {
            device.isAccessDeny = "deny".equals(values.get("access"));
        }

        // A non-empty schedule clears the deny flag even when access was "deny" in the same map,
        // because this check runs after the access check.
        if (values.containsKey("schedule") && !values.get("schedule").isEmpty()) {
            device.isAccessDeny = false;
            device.schedule = new Schedule(values.get("schedule"), null);
        }

        // Recomputed on every call from the accumulated model, so it is true only when both an
        // access point and an RSSI have been set by any command so far.
        device.isWifiConnected = device.wifiAccessPoint != null && device.rssi != null;
    }
}
