/*
 * Builds and sends one batch of device commands that applies an L2TP profile. The batch covers the
 * interface state, Internet priority, the underlying interface it connects through, the peer
 * address, credentials, addressing, DNS and the authentication method, and it ends with a
 * configuration save. Authentication, CCP and the interface's name servers are all reset with no()
 * first, and only the chosen values are added afterwards, so the order of commands matters.
 * Commands for user-entered values override onError to post an ErrorInParameterEvent naming the
 * field the device rejected. Deleting goes to DefaultStrategy2_04, and refresh only logs.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceAuthenticationChapCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationIdentityCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationMschapCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationMschapV2Command;
import com.beldebex.api.commands.NDMInterfaceAuthenticationPapCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationPasswordCommand;
import com.beldebex.api.commands.NDMInterfaceCcpCommand;
import com.beldebex.api.commands.NDMInterfaceCommand;
import com.beldebex.api.commands.NDMInterfaceConnectCommand;
import com.beldebex.api.commands.NDMInterfaceDescriptionCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMInterfaceIpRemoteCommand;
import com.beldebex.api.commands.NDMInterfaceIpTcpAdjustMssCommand;
import com.beldebex.api.commands.NDMInterfacePeerCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMIpNameServerCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.L2TPManagerProfile;

import de.greenrobot.event.EventBus;

import org.w3c.dom.Node;

public class L2TPStrategy2_04 implements InterfaceStrategy {

    public L2TPStrategy2_04() {
    }


    @Override
    public void save(InternetManagerProfile interfaceProfile) {
        L2TPManagerProfile profile = (L2TPManagerProfile) interfaceProfile;

        final String interface_name = profile.name;

        final NDMRequest request = new NDMRequest();

        // The interface command comes first so that every later command refers to the interface
        // named by profile.name.
        request.addCommand(new NDMInterfaceCommand().name(interface_name));

        if (profile.isActive) {
            request.addCommand(new NDMInterfaceUpCommand().name(interface_name));
        } else {
            request.addCommand(new NDMInterfaceUpCommand().name(interface_name).no());
        }

        if (profile.isUsedForInternet) {
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interface_name).priority(profile.getPriority()));
        } else {
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interface_name).no().priority(profile.getPriority()));
        }

        // The description is sent even when it is null, unlike in the Ethernet strategy.
        request.addCommand(new NDMInterfaceDescriptionCommand().name(interface_name).description(profile.description));

        // profile.via is the interface this one connects through. When the profile is active, the
        // connection is bound to via. If this profile carries Internet traffic, via's own global
        // flag is removed; otherwise via keeps a global entry with its own priority. When the
        // profile is inactive, the binding to via is removed.
        if(profile.via != null) {
            if(profile.isActive) {
                request.addCommand(new NDMInterfaceConnectCommand().name(interface_name).via(profile.via.name));
                if (profile.isUsedForInternet) {
                    request.addCommand(new NDMInterfaceIpGlobalCommand().name(profile.via.name).no());
                } else {
                    request.addCommand(new NDMInterfaceIpGlobalCommand().name(profile.via.name).priority(profile.via.getPriority()));
                }
            } else {
                request.addCommand(new NDMInterfaceConnectCommand().name(interface_name).via(profile.via.name).no());
            }
        } else {
            // With no via interface, a connect command is sent without naming one.
            request.addCommand(new NDMInterfaceConnectCommand().name(interface_name));
        }

        // All authentication methods are cleared here. At most one is added back at the end, based
        // on authenticationMethod.
        request.addCommand(new NDMInterfaceAuthenticationCommand().name(interface_name).no());
        request.addCommand(new NDMInterfaceCcpCommand().name(interface_name).no());

        // The name servers are cleared before dns1/dns2 are added below, so the saved list holds
        // only the values in this profile.
        request.addCommand(new NDMIpNameServerCommand().Interface(interface_name).no());

        // autoTcpmss turns TCP MSS adjustment from the path MTU on or off.
        if(profile.autoTcpmss) {
            request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand().pmtu().name(interface_name));
        } else {
            request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand().pmtu().name(interface_name).no());
        }

        // The service address is sent as the peer. Its errors are reported under the HubName
        // field.
        if(profile.serviceAddress != null && profile.serviceAddress.length() > 0 ) {
            request.addCommand(new NDMInterfacePeerCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.HubName, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interface_name).peer(profile.serviceAddress));
        } else {
            request.addCommand(new NDMInterfacePeerCommand().name(interface_name).no());
        }

        // The username and password are sent only when they are non-empty. When they are empty, no
        // identity or password command is added.
        if(profile.username != null && profile.username.length() > 0) {
            request.addCommand(new NDMInterfaceAuthenticationIdentityCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Username, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interface_name).identity(profile.username));
        }

        if(profile.password != null && profile.password.length() > 0) {
            request.addCommand(new NDMInterfaceAuthenticationPasswordCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Password, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interface_name).password(profile.password));
        }

        if(profile.ip != null && profile.ip.length() > 0 ) {
            request.addCommand(new NDMInterfaceIpAddressCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.IpAddress, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interface_name).address(profile.ip).mask("255.255.255.255"));
        } else {
            request.addCommand(new NDMInterfaceIpAddressCommand().name(interface_name).mask("255.255.255.255").no());
        }

        if(profile.remoteIp != null && profile.remoteIp.length() > 0 ) {
            request.addCommand(new NDMInterfaceIpRemoteCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.RemoteIpAddress, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interface_name).address(profile.remoteIp));
        } else {
            request.addCommand(new NDMInterfaceIpRemoteCommand().name(interface_name).no());
        }

        if (profile.dns1 != null && profile.dns1.length() > 0) {
            request.addCommand(new NDMIpNameServerCommand() {
                @Override
                public void onError(Integer error, Node node) {
                    // DNS errors are reported under the Ethernet DNS field names.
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

        if(profile.authenticationMethod != null) {
                // If authenticationMethod equals the first entry of
                // R.array.wifi_authentication_method_list, no method command is added, so every
                // method stays cleared. Otherwise the switch picks one method. Example: "CHAP"
                // adds only the CHAP command. A string that matches no case adds nothing.
                if (!profile.authenticationMethod.equals(RemoteApplication.getContext().getResources().getStringArray(R.array.wifi_authentication_method_list)[0])) {
                    switch (profile.authenticationMethod) {
                        case "PAP":
                            request.addCommand(new NDMInterfaceAuthenticationPapCommand().name(interface_name));
                            break;
                        case "CHAP":
                            request.addCommand(new NDMInterfaceAuthenticationChapCommand().name(interface_name));
                            break;
                        case "MS-CHAP":
                            request.addCommand(new NDMInterfaceAuthenticationMschapCommand().name(interface_name));
                            break;
                        case "MS-CHAP v2":
                            request.addCommand(new NDMInterfaceAuthenticationMschapV2Command().name(interface_name));
                            break;
                    }
                }
        } else {
            // A null method is only logged, and the methods cleared above stay cleared.
            LogHelper.i("authenticationMethod null");
        }

        request.addCommand(new NDMSystemConfigurationSaveCommand());

        request.run();

    }

    @Override
    public void delete(InternetManagerProfile interfaceProfile) {
        new DefaultStrategy2_04().delete(interfaceProfile);
    }

    @Override
    public void refresh(InternetManagerProfile interfaceProfile) {
        // This strategy does not refresh anything; it only writes a warning to the log.
        LogHelper.w("Don't need to refresh.");
    }
}
