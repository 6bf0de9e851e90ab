/*
 * Applies an Ethernet internet profile through one batched device request. It queues the
 * base-class interface setup, per-port switch VLAN settings, then description, global flag, MAC,
 * static or DHCP addressing, name servers, DHCP hostname, TTL adjustment and MTU, ending with a
 * configuration save and a single run. Ports come from SwitchHelper and are named from the switch
 * interface name plus each port index. Ports flagged for this interface become access ports in the
 * profile's VLAN. Other ports keep or drop trunk mode, and those in that VLAN fall back to VLAN 1.
 * Field failures are posted as ErrorInParameterEvent, and delete and refresh go to a new
 * DefaultStrategy2_04.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_06;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceDescriptionCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressDhcpCommand;
import com.beldebex.api.commands.NDMInterfaceIpAdjustTtlCommand;
import com.beldebex.api.commands.NDMInterfaceIpDhcpClientHostnameCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMInterfaceIpMtuCommand;
import com.beldebex.api.commands.NDMInterfaceMacAddressCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportAccessCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportModeCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportTrunkCommand;
import com.beldebex.api.commands.NDMIpNameServerCommand;
import com.beldebex.api.commands.NDMIpRouteCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.ku_rd_kng_re.NDMInterfaceRoleCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.managers.internet.InternetSetupStrategy;
import com.beldebex.remote.managers.internet.models.Strategy.EthernetBaseStrategy;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.DefaultStrategy2_04;
import com.beldebex.remote.managers.internet.models.Switch;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EthernetStrategy2_06 extends EthernetBaseStrategy {

    @Override
    public void save(InternetManagerProfile _profile) {
        // Callers must pass an EthernetManagerProfile. Any other subtype throws ClassCastException
        // before a request is built.
        final EthernetManagerProfile ethernetProfile = (EthernetManagerProfile) _profile;
        final String profileName = ethernetProfile.name;

        // Both overrides only call super, so the request behaves as a plain NDMRequest.
        final NDMRequest commands = new NDMRequest() {
            @Override
            public void onSuccess(NodeList response) {
                super.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                super.onError(error);
            }
        };

        // top part
        addInitInterfacePartToRequest(commands, ethernetProfile, profileName);

        // The port list is read once from SwitchHelper, and its flags decide every switch command
        // below. With an empty list, no port commands are queued.
        List<Switch> ports = SwitchHelper.getList();

        String interfaceName = InternetSetupStrategy.getSwitchInterfaceName();

        for (Switch port : ports) {
            // For example, switch interface name "S" and port index 2 give the port name "S/2".
            String portName = interfaceName + "/" + port.index;

            if (port.isUsedForCurrentInterface) {
                // A role is assigned only when the profile has a non-empty one. The role binds the
                // port to this interface through ifor(profileName).
                if (ethernetProfile.role != null && !ethernetProfile.role.isEmpty())
                    commands.addCommand(
                            new NDMInterfaceRoleCommand()
                                    .role(ethernetProfile.role)
                                    .name(portName)
                                    .ifor(profileName));

                // Ports used by this interface are made access ports. The profile index serves as
                // the VLAN id. The access VLAN is set to it, that VLAN is removed from the trunk
                // list and trunk mode is turned off.
                commands
                        .addCommand(
                                new NDMInterfaceSwitchportModeCommand()
                                        .name(portName)
                                        .mode("access")
                        )
                        .addCommand(
                                new NDMInterfaceSwitchportAccessCommand()
                                        .name(portName)
                                        .vid(ethernetProfile.index)
                        )
                        .addCommand(
                                new NDMInterfaceSwitchportTrunkCommand()
                                        .name(portName)
                                        .vid(ethernetProfile.index)
                                        .no()
                        )
                        .addCommand(
                                new NDMInterfaceSwitchportModeCommand()
                                        .name(portName)
                                        .mode("trunk")
                                        .no()
                        );

            } else {

                // Ports not used by this interface keep their own VLAN. Trunk ports have it
                // re-added to the trunk with trunk mode on. Non-trunk ports have both the trunk
                // VLAN and trunk mode removed.
                if (port.isPortModeTrunk)
                    commands
                            .addCommand(
                                    new NDMInterfaceSwitchportTrunkCommand()
                                            .name(portName)
                                            .vid(port.vlan))
                            .addCommand(
                                    new NDMInterfaceSwitchportModeCommand()
                                            .name(portName)
                                            .mode("trunk")
                            );
                else
                    commands
                            .addCommand(
                                    new NDMInterfaceSwitchportTrunkCommand()
                                            .name(portName)
                                            .vid(port.vlan)
                                            .no()
                            )
                            .addCommand(
                                    new NDMInterfaceSwitchportModeCommand()
                                            .name(portName)
                                            .mode("trunk")
                                            .no()
                            );

                // port.vlan must be non-null, since equals is called on it. Trace with profile
                // index 3: a port in VLAN 3 has its role removed and its access VLAN set to 1,
                // while a port in VLAN 5 keeps access VLAN 5 and its role.
                if (port.vlan.equals(ethernetProfile.index))
                    commands
                            .addCommand(
                                    new NDMInterfaceRoleCommand()
                                            .name(portName)
                                            .no()
                            )
                    ;
                // a port leaving this interface's vlan falls back to vlan 1
                commands.addCommand(
                        new NDMInterfaceSwitchportAccessCommand()
                                .name(portName)
                                .vid(port.vlan.equals(ethernetProfile.index) ? 1 : port.vlan)
                );

            }
        }

        // The description is sent whenever it is non-null, so an empty string is still applied.
        if (_profile.description != null)
            commands.addCommand(
                    new NDMInterfaceDescriptionCommand()
                            .name(profileName)
                            .description(_profile.description));


        // global
        if (ethernetProfile.isUsedForInternet)
            commands.addCommand(
                    new NDMInterfaceIpGlobalCommand()
                            .name(profileName)
                            .priority(ethernetProfile.getPriority()));
        else
            commands.addCommand(
                    new NDMInterfaceIpGlobalCommand()
                            .name(profileName)
                            .no());

        // mac
        if (ethernetProfile.mac != null && ethernetProfile.mac.length() > 0)
            commands.addCommand(
                    new NDMInterfaceMacAddressCommand()
                            .name(profileName)
                            .mac(ethernetProfile.mac));
        else
            commands.addCommand(
                    new NDMInterfaceMacAddressCommand()
                            .name(profileName)
                            .no());

        // Static addressing needs non-empty ip, mask and gateway together. Otherwise DHCP is
        // enabled and any static address is removed.
        if (ethernetProfile.ip != null && ethernetProfile.ip.length() != 0 && ethernetProfile.mask != null && ethernetProfile.mask.length() != 0 && ethernetProfile.gateway != null && ethernetProfile.gateway.length() != 0) {

            // DHCP is disabled before the static address and the default route through the gateway
            // are added.
            commands
                    .addCommand(
                            new NDMInterfaceIpAddressDhcpCommand()
                                    .name(profileName)
                                    .no())
                    // ip
                    .addCommand(
                            new NDMInterfaceIpAddressCommand() {
                                @Override
                                public void onError(Integer code, Node node) {
                                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetIpAddress, XmlHelper.getFirstErrorText(node)));
                                    // One command carries both address and mask, so its failure is
                                    // reported against both Ethernet fields.
                                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetMask, XmlHelper.getFirstErrorText(node)));
                                }
                            }
                                    .name(profileName)
                                    .address(ethernetProfile.ip)
                                    .mask(ethernetProfile.mask))
                    // route
                    .addCommand(
                            new NDMIpRouteCommand() {
                                @Override
                                public void onError(Integer code, Node node) {
                                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetGateway, XmlHelper.getFirstErrorText(node)));
                                }
                            }
                                    .Interface(profileName)
                                    .gateway(ethernetProfile.gateway)
                                    .Default());

        } else {
            // dhcp
            commands
                    .addCommand(
                            new NDMInterfaceIpAddressDhcpCommand()
                                    .name(profileName)
                    )
                    // delete ip address
                    .addCommand(
                            new NDMInterfaceIpAddressCommand()
                                    .name(profileName)
                                    .no());
        }

        // dns
        commands.addCommand(
                new NDMIpNameServerCommand()
                        .Interface(profileName)
                        .no());

        // Name servers were all cleared just above. Each of dns1 and dns2 is re-added only if
        // non-empty, and each reports errors to its own field.
        if (ethernetProfile.dns1 != null && ethernetProfile.dns1.length() > 0)
            commands.addCommand(
                    new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetDns1, XmlHelper.getFirstErrorText(node)));
                        }
                    }
                            .Interface(profileName)
                            .address(ethernetProfile.dns1));

        if (ethernetProfile.dns2 != null && ethernetProfile.dns2.length() > 0)
            commands.addCommand(
                    new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetDns2, XmlHelper.getFirstErrorText(node)));
                        }
                    }
                            .Interface(profileName)
                            .address(ethernetProfile.dns2));

        // hostname
        if (ethernetProfile.hostname != null && ethernetProfile.hostname.length() > 0)
            commands
                    .addCommand(
                            new NDMInterfaceIpDhcpClientHostnameCommand()
                                    .name(profileName)
                                    .hostname(ethernetProfile.hostname));
        else
            commands
                    .addCommand(
                            new NDMInterfaceIpDhcpClientHostnameCommand()
                                    .name(profileName)
                                    .no());

        // TTL
        if (ethernetProfile.isNoDecrementTtl == null || !ethernetProfile.isNoDecrementTtl)
            commands.addCommand(
                    new NDMInterfaceIpAdjustTtlCommand()
                            .name(profileName)
                            .inc()
                            .no()
                            .value(1));
        else
            commands.addCommand(
                    new NDMInterfaceIpAdjustTtlCommand()
                            .name(profileName)
                            .inc()
                            .value(1));

        // MTU
        commands.addCommand(
                new NDMInterfaceIpMtuCommand() {
                    // The MTU command is queued unconditionally with the profile's mtu value. A
                    // failure is reported against the Ethernet MTU field.
                    @Override
                    public void onError(Integer code, Node node) {
                        EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetMtu, XmlHelper.getFirstErrorText(node)));
                    }
                }
                        .name(profileName)
                        .mtu(ethernetProfile.mtu));


        // save config
        commands.addCommand(
                new NDMSystemConfigurationSaveCommand());

        // One run sends the whole batch, with the configuration save last.
        commands.run();
    }

    @Override
    public void delete(InternetManagerProfile profile) {
        // A new DefaultStrategy2_04 is made for each call, so no state is shared between calls.
        new DefaultStrategy2_04().delete(profile);
    }

    @Override
    public void refresh(InternetManagerProfile profile) {
        // Refresh is delegated in the same way as delete, to a fresh DefaultStrategy2_04.
        new DefaultStrategy2_04().refresh(profile);
    }
}
