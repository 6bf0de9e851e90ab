/*
 * Builds and sends one batch of device commands that applies an Ethernet profile: the interface's
 * base settings, its membership on each port of "Switch0", its address source, DNS, host name, TTL
 * handling and MTU. The batch ends with a configuration save, so that save comes after every
 * setting. Each command is added to a single NDMRequest in a fixed order, and then run() is called
 * once. Commands for user-entered values override onError to post an ErrorInParameterEvent on the
 * default EventBus, which carries the device's first error text and the field it belongs to.
 * Deleting and refreshing are handed to DefaultStrategy2_04.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceDescriptionCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressDhcpCommand;
import com.beldebex.api.commands.NDMInterfaceIpAdjustTtlCommand;
import com.beldebex.api.commands.NDMInterfaceIpDhcpClientHostnameCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMInterfaceIpMtuCommand;
import com.beldebex.api.commands.NDMInterfaceMacAddressCommand;
import com.beldebex.api.commands.NDMInterfacePortAccessCommand;
import com.beldebex.api.commands.NDMInterfacePortModeAccessCommand;
import com.beldebex.api.commands.NDMInterfacePortModeTrunkCommand;
import com.beldebex.api.commands.NDMInterfacePortTrunkCommand;
import com.beldebex.api.commands.NDMIpNameServerCommand;
import com.beldebex.api.commands.NDMIpRouteCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.managers.internet.models.Strategy.EthernetBaseStrategy;
import com.beldebex.remote.managers.internet.models.Switch;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

import de.greenrobot.event.EventBus;

import org.w3c.dom.Node;

public class EthernetStrategy2_04 extends EthernetBaseStrategy {

    public EthernetStrategy2_04() {
        super();
    }


    @Override
    public void save(InternetManagerProfile interfaceProfile) {
        EthernetManagerProfile profile = (EthernetManagerProfile) interfaceProfile;

        final String interface_name = profile.name;

        final NDMRequest request = new NDMRequest();

        // Inherited from EthernetBaseStrategy, this adds the opening interface commands before any
        // port or IP settings.
        addInitInterfacePartToRequest(request, profile, interface_name);

        // Every switch port is rewritten on each save, not just the ports that changed. Ports
        // chosen for this interface are tied to it, and all other ports get their own mode and
        // VLAN sent again.
        for (final Switch cswitch : SwitchHelper.getList()) {
            if (cswitch.isUsedForCurrentInterface) {
                // profile.index is used as the VLAN id that marks this interface's ports. The port
                // becomes an access port on that VLAN, and any trunk membership for that VLAN and
                // the trunk mode are removed.
                final Integer ethIndex = profile.index;
                request.addCommand(new NDMInterfacePortModeAccessCommand().name("Switch0").port(cswitch.port))
                        .addCommand(new NDMInterfacePortAccessCommand().name("Switch0").port(cswitch.port).vid(ethIndex))
                        .addCommand(new NDMInterfacePortTrunkCommand().name("Switch0").port(cswitch.port).vid(ethIndex).no())
                        .addCommand(new NDMInterfacePortModeTrunkCommand().name("Switch0").port(cswitch.port).no());
            } else {
                // A port not used by this interface keeps its own mode: trunk ports re-join their
                // VLAN as a trunk, and other ports have the trunk entry and trunk mode removed.
                if (cswitch.isPortModeTrunk) {
                    request.addCommand(new NDMInterfacePortTrunkCommand().name("Switch0").port(cswitch.port).vid(cswitch.vlan))
                            .addCommand(new NDMInterfacePortModeTrunkCommand().name("Switch0").port(cswitch.port));
                } else {
                    request.addCommand(new NDMInterfacePortTrunkCommand().name("Switch0").port(cswitch.port).vid(cswitch.vlan).no())
                            .addCommand(new NDMInterfacePortModeTrunkCommand().name("Switch0").port(cswitch.port).no());
                }
                // A port no longer used by this interface falls back to VLAN 1
                request.addCommand(new NDMInterfacePortAccessCommand().name("Switch0").port(cswitch.port).vid(cswitch.vlan.equals(profile.index) ? 1 : cswitch.vlan));
            }
        }

        if (interfaceProfile.description != null)
            request.addCommand(new NDMInterfaceDescriptionCommand().name(interface_name).description(interfaceProfile.description));

        if (profile.isUsedForInternet) {
            // The priority is sent in both branches. When the profile is not used for Internet,
            // the command is sent with no().
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interface_name).priority(profile.getPriority()));
        } else {
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interface_name).no().priority(profile.getPriority()));
        }

        // A null or empty MAC removes the configured address with no(), instead of leaving an
        // older value in place.
        if (profile.mac != null && profile.mac.length() > 0) {
            request.addCommand(new NDMInterfaceMacAddressCommand().name(interface_name).mac(profile.mac));
        } else {
            request.addCommand(new NDMInterfaceMacAddressCommand().name(interface_name).no());
        }

        // A static setup needs all three of ip, mask and gateway to be non-empty. If any one is
        // missing (for example, ip and mask set but gateway empty), the interface falls back to
        // DHCP and the static address is removed.
        if (profile.ip != null && profile.ip.length() != 0 && profile.mask != null && profile.mask.length() != 0 && profile.gateway != null && profile.gateway.length() != 0) {
            request.addCommand(new NDMInterfaceIpAddressDhcpCommand().name(interface_name).no())
                    .addCommand(new NDMInterfaceIpAddressCommand() {
                        @Override
                        public void onError(Integer error, Node node) {
                            // One command carries both address and mask, so its error is reported
                            // against both the IP and mask fields.
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetIpAddress, XmlHelper.getFirstErrorText(node)));
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetMask, XmlHelper.getFirstErrorText(node)));
                        }
                    }.name(interface_name).address(profile.ip).mask(profile.mask))
                    .addCommand(new NDMIpRouteCommand() {
                        @Override
                        public void onError(Integer error, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetGateway, XmlHelper.getFirstErrorText(node)));
                        }
                    }.Interface(interface_name).gateway(profile.gateway).Default());
        } else {
            request.addCommand(new NDMInterfaceIpAddressDhcpCommand().name(interface_name))
                    .addCommand(new NDMInterfaceIpAddressCommand().name(interface_name).no());
        }

        // All name servers for the interface are removed first, so the dns1/dns2 commands below
        // replace the list instead of adding to it. This removal must stay ahead of them.
        request.addCommand(new NDMIpNameServerCommand().Interface(interface_name).no());

        if (profile.dns1 != null && profile.dns1.length() > 0) {
            request.addCommand(new NDMIpNameServerCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetDns1, XmlHelper.getFirstErrorText(node)));
                }
            }.Interface(interface_name).address(profile.dns1));
        }

        if (profile.dns2 != null && profile.dns2.length() > 0) {
            request.addCommand(new NDMIpNameServerCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetDns2, XmlHelper.getFirstErrorText(node)));
                }
            }.Interface(interface_name).address(profile.dns2));
        }

        if (profile.hostname != null && profile.hostname.length() > 0) {
            request.addCommand(new NDMInterfaceIpDhcpClientHostnameCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetHostname, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interface_name).hostname(profile.hostname));
        } else {
            request.addCommand(new NDMInterfaceIpDhcpClientHostnameCommand().name(interface_name).no());
        }

        // isNoDecrementTtl is a Boolean, so null counts as false. When it is true, a TTL increment
        // of 1 is added; otherwise that increment is removed with no().
        if (profile.isNoDecrementTtl != null && profile.isNoDecrementTtl) {
            request.addCommand(new NDMInterfaceIpAdjustTtlCommand().name(interface_name).inc().value(1));
        } else {
            request.addCommand(new NDMInterfaceIpAdjustTtlCommand().name(interface_name).inc().no().value(1));
        }

        // The MTU is sent on every save, with no null or empty check.
        request.addCommand(new NDMInterfaceIpMtuCommand() {
            @Override
            public void onError(Integer error, Node node) {
                EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetMtu, XmlHelper.getFirstErrorText(node)));
            }
        }.name(interface_name).mtu(profile.mtu));

        // The configuration save stays last so that it follows every change queued above it.
        request.addCommand(new NDMSystemConfigurationSaveCommand());

        request.run();
    }

    @Override
    public void delete(InternetManagerProfile interfaceProfile) {
        // A new DefaultStrategy2_04 is created on each call, and deletion is handled entirely
        // there.
        new DefaultStrategy2_04().delete(interfaceProfile);
    }

    @Override
    public void refresh(InternetManagerProfile interfaceProfile) {
        new DefaultStrategy2_04().refresh(interfaceProfile);
    }
}
