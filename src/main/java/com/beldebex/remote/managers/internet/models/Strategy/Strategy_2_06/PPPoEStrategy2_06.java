/*
 * Builds and runs one device request that writes a PPPoE profile onto the router. save casts the
 * generic profile to PPPoEManagerProfile and queues interface commands in a fixed order, ending
 * with a configuration save before run(). Most optional string settings are sent only when
 * non-empty, and otherwise the negated form of that command is queued so the setting is cleared.
 * Commands carrying user input override onError to post an ErrorInParameterEvent that names the
 * field, with the first error text from the reply node. Deletion is handed to the 2.04 default
 * strategy, and refresh only logs.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_06;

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
import com.beldebex.api.commands.NDMInterfacePppoeServiceCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMIpNameServerCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.ku_rd_kng_re.NDMInterfaceRoleCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.DefaultStrategy2_04;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPoEManagerProfile;

import de.greenrobot.event.EventBus;

import org.w3c.dom.Node;

public class PPPoEStrategy2_06 implements InterfaceStrategy {
    /**
     * Requires managerProfile to be a PPPoEManagerProfile; any other subtype fails the cast with
     * ClassCastException before any command is queued.
     */
    @Override
    public void save(InternetManagerProfile managerProfile) {
        PPPoEManagerProfile profile = (PPPoEManagerProfile)managerProfile;
        String interfaceName = profile.name;

        NDMRequest request = new NDMRequest();

        request.addCommand(new NDMInterfaceCommand().name(interfaceName));



        // isActive chooses between bringing the interface up and the negated form, so saving an
        // inactive profile explicitly sends the down state rather than leaving it untouched.
        if(profile.isActive) {
            request.addCommand(new NDMInterfaceUpCommand().name(interfaceName));
        }else {
            request.addCommand(new NDMInterfaceUpCommand().name(interfaceName).no());
        }

        if(profile.isUsedForInternet) {
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interfaceName).priority(profile.getPriority()));
        }else {
            // The negated form still carries the profile priority; only the negation differs from
            // the branch above.
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interfaceName).no().priority(profile.getPriority()));
        }

        request.addCommand(new NDMInterfaceDescriptionCommand().name(interfaceName).description(profile.description));

        // With a via interface, an active profile connects through it and an inactive one negates
        // that connect; without via, connect is negated with no target.
        if(profile.via != null) {
            if(profile.isActive) {
                request.addCommand(new NDMInterfaceConnectCommand().name(interfaceName).via(profile.via.name));
                // When this PPPoE link is used for internet it gets the inet role and the
                // underlying via interface loses global IP status; otherwise via keeps global
                // status at its own priority.
                if(profile.isUsedForInternet) {
                    request.addCommand(new NDMInterfaceRoleCommand().role("inet").name(interfaceName));
                    request.addCommand(new NDMInterfaceIpGlobalCommand().name(profile.via.name).no());
                }else{
                    request.addCommand(new NDMInterfaceIpGlobalCommand().name(profile.via.name).priority(profile.via.getPriority()));
                }
            }else{
                request.addCommand(new NDMInterfaceConnectCommand().name(interfaceName).via(profile.via.name).no());
            }
        }else {
            request.addCommand(new NDMInterfaceConnectCommand().name(interfaceName).no());
        }

        // Authentication, CCP and this interface's name servers are negated here, before the
        // username, password, DNS and method commands below, so the new values are queued after
        // the reset; that order must be kept.
        request.addCommand(new NDMInterfaceAuthenticationCommand().name(interfaceName).no());
        request.addCommand(new NDMInterfaceCcpCommand().name(interfaceName).no());
        request.addCommand(new NDMIpNameServerCommand().Interface(interfaceName).no());
        // autoTcpmss switches PMTU-based MSS adjustment on, or queues its negated form.
        if(profile.autoTcpmss) {
            request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand().pmtu().name(interfaceName));
        }else {
            request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand().pmtu().name(interfaceName).no());
        }
        // A non-empty hub name sets the peer and reports failures against the HubName field; an
        // empty or null one negates the peer.
        if(profile.hubName != null && profile.hubName.length() > 0) {
            request.addCommand(new NDMInterfacePeerCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.HubName, XmlHelper.getFirstErrorText(node)));
                }
            }
                    .name(interfaceName)
                    .peer(profile.hubName)
            );
        }else {
            request.addCommand(new NDMInterfacePeerCommand().name(interfaceName).no());
        }

        if(profile.serviceName != null && profile.serviceName.length() > 0) {
            request.addCommand(new NDMInterfacePppoeServiceCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.ServiceName, XmlHelper.getFirstErrorText(node)));
                }
            }
                    .name(interfaceName)
                    .service(profile.serviceName)
            );
        }else {
            request.addCommand(new NDMInterfacePppoeServiceCommand().name(interfaceName).no());
        }

        // Unlike the hub and service name, an empty username or password queues nothing, so the
        // authentication negation above is the only command that touches them then.
        if(profile.username != null && profile.username.length() > 0) {
            request.addCommand(new NDMInterfaceAuthenticationIdentityCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Username, XmlHelper.getFirstErrorText(node)));
                }
            }
                    .name(interfaceName)
                    .identity(profile.username)
            );
        }

        if(profile.password != null && profile.password.length() > 0) {
            request.addCommand(new NDMInterfaceAuthenticationPasswordCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Password, XmlHelper.getFirstErrorText(node)));
                }
            }
                    .name(interfaceName)
                    .password(profile.password)
            );
        }


        if(profile.ip != null && profile.ip.length() > 0) {
            request.addCommand(new NDMInterfaceIpAddressCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.IpAddress, XmlHelper.getFirstErrorText(node)));
                }
            }
                    .name(interfaceName)
                    .address(profile.ip)
                    .mask("255.255.255.255"));
        }else {
            request.addCommand(new NDMInterfaceIpAddressCommand().name(interfaceName).mask("255.255.255.255").no());
        }

        // A non-empty remote address is set with its own error field; otherwise the remote address
        // is negated.
        if(profile.remoteIp != null && profile.remoteIp.length() > 0) {
            request.addCommand(new NDMInterfaceIpRemoteCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.RemoteIpAddress, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interfaceName).address(profile.remoteIp));
        }else {
            request.addCommand(new NDMInterfaceIpRemoteCommand().name(interfaceName).no());
        }

        // Up to two DNS servers follow the name-server negation above, each reporting errors under
        // the Ethernet DNS parameter names.
        if(profile.dns1 != null && profile.dns1.length() > 0) {
            request.addCommand(new NDMIpNameServerCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetDns1, XmlHelper.getFirstErrorText(node)));
                }
            }.Interface(interfaceName).address(profile.dns1));
        }

        if(profile.dns2 != null && profile.dns2.length() > 0) {
            request.addCommand(new NDMIpNameServerCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetDns2, XmlHelper.getFirstErrorText(node)));
                }
            }.Interface(interfaceName).address(profile.dns2));
        }

        if(profile.authenticationMethod != null) {
            String authenticationMethod = profile.authenticationMethod;
            String[] defaultAuthenticationMethod = RemoteApplication.getContext().getResources().getStringArray(R.array.wifi_authentication_method_list);
            // Index 0 of the wifi_authentication_method_list string array is treated as the
            // default choice: a profile holding that string queues no method command. Any other
            // value is matched against four fixed labels, and a value matching none of them also
            // queues nothing.
            if (!authenticationMethod.equals(defaultAuthenticationMethod[0])) {
                switch (profile.authenticationMethod){
                    case "PAP":
                        request.addCommand(new NDMInterfaceAuthenticationPapCommand().name(interfaceName));
                        break;
                    case "CHAP":
                        request.addCommand(new NDMInterfaceAuthenticationChapCommand().name(interfaceName));
                        break;
                    case "MS-CHAP":
                        request.addCommand(new NDMInterfaceAuthenticationMschapCommand().name(interfaceName));
                        break;
                    case "MS-CHAP v2":
                        request.addCommand(new NDMInterfaceAuthenticationMschapV2Command().name(interfaceName));
                        break;
                }

            }
        }else{
            LogHelper.i("authenticationMethod null");
        }

        // The configuration save is queued last so it follows every change above; run() then
        // executes the whole request.
        request.addCommand(new NDMSystemConfigurationSaveCommand());
        request.run();
    }

    /**
     * Deletion is delegated to a new DefaultStrategy2_04 instance.
     */
    @Override
    public void delete(InternetManagerProfile profile) {
        new DefaultStrategy2_04().delete(profile);
    }

    /**
     * Only logs a warning; nothing is sent to the device.
     */
    @Override
    public void refresh(InternetManagerProfile profile) {
        LogHelper.w("Don't need to refresh.");
    }
}
