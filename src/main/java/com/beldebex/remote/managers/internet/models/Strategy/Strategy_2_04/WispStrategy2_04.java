/*
 * Builds one batched device request that applies a wireless-client (WISP) profile to its interface
 * and then saves the device configuration. save reads the profile and queues commands in a fixed
 * order: link state, SSID and description, encryption, channel, key, addressing, name servers and
 * global flag, with the configuration save last. run is called only once, after the whole list is
 * built. Commands whose values come from profile fields carry onError handlers that post an
 * ErrorInParameterEvent naming that field. delete only takes the interface down and saves, and
 * refresh only logs a warning.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceAuthenticationWpaPskCommand;
import com.beldebex.api.commands.NDMInterfaceChannelCommand;
import com.beldebex.api.commands.NDMInterfaceChannelWidthCommand;
import com.beldebex.api.commands.NDMInterfaceDescriptionCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionDisableCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionEnableCommand;
import com.beldebex.api.commands.NDMInterfaceEncryptionWpa2Command;
import com.beldebex.api.commands.NDMInterfaceEncryptionWpaCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressDhcpCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMInterfaceSsidCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMIpNameServerCommand;
import com.beldebex.api.commands.NDMIpRouteCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.WispManagerProfile;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import de.greenrobot.event.EventBus;

import org.w3c.dom.Node;

public class WispStrategy2_04 implements InterfaceStrategy {

    @Override
    public void save(final InternetManagerProfile _profile) {
        // Callers must pass a WispManagerProfile. Any other InternetManagerProfile subtype fails
        // here with a ClassCastException before anything is queued.
        final WispManagerProfile profile = (WispManagerProfile) _profile;
        final NDMRequest commands = new NDMRequest();

        String profileName = _profile.name;
        // The profile name must contain "/". If it does not, indexOf returns -1 and substring(0,
        // -1) throws StringIndexOutOfBoundsException. For example, the name "A/1" gives "A", the
        // form the channel commands below need.
        String profileNameWithoutIndex = profileName.substring(0, profileName.indexOf("/"));

        // The same command is sent either way. no() turns it into the negated form, which takes
        // the interface down when the profile is inactive.
        if (_profile.isActive)
            commands.addCommand(new NDMInterfaceUpCommand().name(profileName));
        else
            commands.addCommand(new NDMInterfaceUpCommand().name(profileName).no());

        // addCommand returns the request, so SSID and description are chained onto the same batch.
        // Each keeps its own error handler, so a failure is reported against the right field.
        commands.addCommand(
                new NDMInterfaceSsidCommand() {
                    @Override
                    public void onError(Integer code, Node node) {
                        // Only the first error text found in the reply node is forwarded.
                        EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Ssid, XmlHelper.getFirstErrorText(node)));
                    }
                }
                        .name(profileName)
                        .ssid(profile.ssid))
                .addCommand(
                        new NDMInterfaceDescriptionCommand() {
                            @Override
                            public void onError(Integer code, Node node) {
                                EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.InterfaceName, XmlHelper.getFirstErrorText(node)));
                            }
                        }
                                .name(profileName)
                                .description(profile.description));


        // Any security value other than OPEN enables encryption. Each WPA flavour is then set on
        // or off explicitly, so switching from WPA to WPA2 also clears the old flag.
        if (profile.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN) {
            commands.addCommand(
                    new NDMInterfaceEncryptionEnableCommand()
                            .name(profileName));

            // Trace: with WPA2, the WPA command is negated and the WPA2 command is sent plain.
            // With WPA, the reverse happens. With any other non-open value, both are negated.
            if (profile.security != WifiNetworkInfo.WifiNetworkSecurity.WPA)
                commands.addCommand(
                        new NDMInterfaceEncryptionWpaCommand()
                                .name(profileName)
                                .no());
            else
                commands.addCommand(
                        new NDMInterfaceEncryptionWpaCommand()
                                .name(profileName));

            if (profile.security != WifiNetworkInfo.WifiNetworkSecurity.WPA2)
                commands.addCommand(
                        new NDMInterfaceEncryptionWpa2Command()
                                .name(profileName)
                                .no());
            else
                commands.addCommand(
                        new NDMInterfaceEncryptionWpa2Command()
                                .name(profileName));

        } else {
            // An open network only disables encryption. No WPA flags are touched and no key is
            // sent (see the check below).
            commands.addCommand(
                    new NDMInterfaceEncryptionDisableCommand()
                            .name(profileName));
        }

        // channel commands use the interface name without index
        commands
                .addCommand(
                        new NDMInterfaceChannelCommand()
                                .name(profileNameWithoutIndex)
                                .channel(String.valueOf(profile.channel)))
                .addCommand(
                        new NDMInterfaceChannelWidthCommand()
                                .name(profileNameWithoutIndex)
                                .width(profile.channelWidth.toString())
                );

        // The pre-shared key is queued after the channel commands and only for non-open security.
        // The password is passed through unchanged.
        if (profile.security != WifiNetworkInfo.WifiNetworkSecurity.OPEN)
            commands.addCommand(
                    new NDMInterfaceAuthenticationWpaPskCommand()
                            .name(profileName)
                            .psk(profile.password));

        // Static addressing needs all three of ip, mask and gateway to be non-null and non-empty.
        // If any one is missing, the DHCP branch runs, and a filled-in ip alone is ignored.
        if (profile.ip != null && profile.ip.length() != 0 && profile.mask != null && profile.mask.length() != 0 && profile.gateway != null && profile.gateway.length() != 0) {

            // DHCP is switched off first, then the static address is set and a default route is
            // added through the gateway.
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
                                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.IpAddress, XmlHelper.getFirstErrorText(node)));
                                    // A single command carries both address and mask, so one
                                    // failure is reported against both fields with the same text.
                                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Mask, XmlHelper.getFirstErrorText(node)));
                                }
                            }
                                    .name(profileName)
                                    .address(profile.ip)
                                    .mask(profile.mask))
                    // route
                    .addCommand(
                            new NDMIpRouteCommand() {
                                @Override
                                public void onError(Integer code, Node node) {
                                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Gateway, XmlHelper.getFirstErrorText(node)));
                                }
                            }
                                    .Interface(profileName)
                                    .gateway(profile.gateway)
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

        // All name servers for the interface were cleared just above. dns1 and dns2 are then
        // re-added only when non-empty, so blank fields leave the interface with no servers.
        if (profile.dns1 != null && profile.dns1.length() > 0)
            commands.addCommand(
                    new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Dns1, XmlHelper.getFirstErrorText(node)));
                        }
                    }
                            .Interface(profileName)
                            .address(profile.dns1));

        // dns2 is independent of dns1: it is added even when dns1 is blank.
        if (profile.dns2 != null && profile.dns2.length() > 0)
            commands.addCommand(
                    new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Dns2, XmlHelper.getFirstErrorText(node)));
                        }
                    }
                            .Interface(profileName)
                            .address(profile.dns2));

        // global
        if (profile.isUsedForInternet)
            commands.addCommand(
                    new NDMInterfaceIpGlobalCommand()
                            .name(profileName)
                            .priority(profile.getPriority()));
        else
            commands.addCommand(
                    new NDMInterfaceIpGlobalCommand()
                            .name(profileName)
                            .no()
                            .priority(profile.getPriority()));

        // save config
        commands.addCommand(
                new NDMSystemConfigurationSaveCommand());
        // A single run sends the whole batch, with the configuration save as its final command.
        commands.run();
    }

    /**
     * Only brings the interface down and saves. No SSID, address or other setting is removed.
     */
    @Override
    public void delete(final InternetManagerProfile profile) {
        // set interface down and save config
        new NDMRequest()
                .addCommand(
                        new NDMInterfaceUpCommand()
                                .name(profile.name)
                                .no())
                .addCommand(
                        new NDMSystemConfigurationSaveCommand())
                .run();
    }

    @Override
    public void refresh(InternetManagerProfile profile) {
        // Nothing is queried or sent here. The call only writes a warning to the log.
        LogHelper.w("Don't need to refresh.");
    }
}
