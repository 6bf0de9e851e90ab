/*
 * Configures a PPTP interface on the device from a PPTPManagerProfile by queuing commands into one
 * NDMRequest and running it. save selects the interface, sets its state, global-route role,
 * description and underlying link, and clears authentication. It switches CCP and MPPE per profile
 * flags, clears the interface's name servers, then sets the peer address, credentials, addresses,
 * DNS and the authentication method. A configuration save closes the batch. Commands built from
 * user-entered fields carry onError handlers that post an ErrorInParameterEvent naming that field.
 * delete hands off to DefaultStrategy2_04 and refresh only logs.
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
import com.beldebex.api.commands.NDMInterfaceEncryptionMppeCommand;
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
import com.beldebex.remote.managers.internet.models.profiles.PPTPManagerProfile;

import de.greenrobot.event.EventBus;

import org.w3c.dom.Node;

/**
 * Has no fields, so each call builds its own request and one instance can serve any number of
 * profiles.
 */
public class PPTPStrategy2_04 implements InterfaceStrategy {

    @Override
    public void save(final InternetManagerProfile internetManagerProfile) {
        // The cast throws ClassCastException for any profile that is not a PPTPManagerProfile.
        final PPTPManagerProfile profile = (PPTPManagerProfile)internetManagerProfile;
        final String name = profile.name;

        // Commands collect in this single request and are only sent by run() at the end of save.
        NDMRequest request = new NDMRequest();

        // The plain interface command comes before any setting so the commands that follow have an
        // interface to act on.
        request.addCommand(new NDMInterfaceCommand().name(name));

        if(profile.isActive)
            request.addCommand(new NDMInterfaceUpCommand().name(name));
        else
            request.addCommand(new NDMInterfaceUpCommand().name(name).no());

        // When not used for internet, ip global is sent in negated form but still carries the
        // profile's priority.
        if(profile.isUsedForInternet) {
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(name).priority(profile.getPriority()));
        } else {
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(name).no().priority(profile.getPriority()));
        }

        request.addCommand(new NDMInterfaceDescriptionCommand().name(name).description(profile.description));

        // via names the interface the tunnel connects over.
        if(profile.via != null) {
            if(profile.isActive) {
                request.addCommand(new NDMInterfaceConnectCommand().name(name).via(profile.via.name));

                // While active and carrying internet traffic, ip global is removed from the
                // underlying interface; otherwise that interface gets it back at its own priority.
                if(profile.isUsedForInternet)
                    request.addCommand(new NDMInterfaceIpGlobalCommand().name(profile.via.name).no());
                else
                    request.addCommand(new NDMInterfaceIpGlobalCommand().name(profile.via.name).priority(profile.via.getPriority()));
            } else {
                // An inactive profile sends the negated connect but still names the via interface,
                // and leaves that interface's ip global untouched.
                request.addCommand(new NDMInterfaceConnectCommand().name(name).via(profile.via.name).no());
            }
        } else {
            // With no underlying interface, connect is sent in its positive form without a via
            // name.
            request.addCommand(new NDMInterfaceConnectCommand().name(name));
        }

        // Authentication is reset before identity, password and method are added further down, so
        // the later commands start from a cleared state.
        request.addCommand(new NDMInterfaceAuthenticationCommand().name(name).no());

        // Unlike the fixed off setting in the PPPoE strategy, CCP here follows the profile's
        // isCppEnabled flag.
        if(profile.isCppEnabled)
            request.addCommand(new NDMInterfaceCcpCommand().name(name));
        else
            request.addCommand(new NDMInterfaceCcpCommand().name(name).no());

        // Every name server bound to this interface is cleared first, so only dns1 and dns2 below
        // remain.
        request.addCommand(new NDMIpNameServerCommand().Interface(name).no());

        // autoTcpmss switches MSS adjustment based on path MTU on or off.
        if(profile.autoTcpmss) {
            request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand().pmtu().name(name));
        } else {
            request.addCommand(new NDMInterfaceIpTcpAdjustMssCommand().pmtu().name(name).no());
        }

        // The non-empty serviceAddress becomes the peer, and a device error on it is reported
        // against the HubName parameter. Null or empty clears the peer.
        if(profile.serviceAddress != null && profile.serviceAddress.length() > 0) {
            request.addCommand(new NDMInterfacePeerCommand() {
                @Override
                public void onError(Integer code, Node root) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.HubName, XmlHelper.getFirstErrorText(root)));
                }
            }.name(name).peer(profile.serviceAddress));
        } else {
            request.addCommand(new NDMInterfacePeerCommand().name(name).no());
        }

        // MPPE encryption is switched on or off from isEncryptionEnabled on every save.
        if(profile.isEncryptionEnabled)
            request.addCommand(new NDMInterfaceEncryptionMppeCommand().name(name));
        else
            request.addCommand(new NDMInterfaceEncryptionMppeCommand().name(name).no());

        // Username and password have no else branch, so an empty value adds no command and the
        // interface keeps whatever the reset above left.
        if(profile.username != null && profile.username.length() > 0) {
            request.addCommand(new NDMInterfaceAuthenticationIdentityCommand() {
                @Override
                public void onError(Integer code, Node root) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Username, XmlHelper.getFirstErrorText(root)));
                }
            }.name(name).identity(profile.username));
        }

        if(profile.password != null && profile.password.length() > 0) {
            request.addCommand(new NDMInterfaceAuthenticationPasswordCommand() {
                @Override
                public void onError(Integer code, Node root) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Password, XmlHelper.getFirstErrorText(root)));
                }
            }.name(name).password(profile.password));
        }

        if(profile.ip != null && profile.ip.length() > 0) {
            request.addCommand(new NDMInterfaceIpAddressCommand() {
                @Override
                public void onError(Integer code, Node root) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.IpAddress, XmlHelper.getFirstErrorText(root)));
                }
            }.name(name).address(profile.ip).mask("255.255.255.255"));
        } else {
            request.addCommand(new NDMInterfaceIpAddressCommand().name(name).mask("255.255.255.255").no());
        }

        // The remote address is set and watched for errors when non-empty, otherwise cleared.
        if(profile.remoteIp != null && profile.remoteIp.length() > 0) {
            request.addCommand(new NDMInterfaceIpRemoteCommand() {
                @Override
                public void onError(Integer code, Node root) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.RemoteIpAddress, XmlHelper.getFirstErrorText(root)));
                }
            }.name(name).address(profile.remoteIp));
        } else {
            request.addCommand(new NDMInterfaceIpRemoteCommand().name(name).no());
        }

        // Each DNS server is added only when non-empty, so an empty dns1 or dns2 leaves that slot
        // unset after the clear above.
        if(profile.dns1 != null && profile.dns1.length() > 0) {
            request.addCommand(new NDMIpNameServerCommand() {
                @Override
                public void onError(Integer code, Node root) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetDns1, XmlHelper.getFirstErrorText(root)));
                }
            }.Interface(name).address(profile.dns1));
        }
        if(profile.dns2 != null && profile.dns2.length() > 0) {
            request.addCommand(new NDMIpNameServerCommand() {
                @Override
                public void onError(Integer code, Node root) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.EthernetDns2, XmlHelper.getFirstErrorText(root)));
                }
            }.Interface(name).address(profile.dns2));
        }

        // Entry 0 of the wifi_authentication_method_list array adds no method command. Other
        // values are matched against four literal labels, and a label matching none of them adds
        // nothing. For example, "MS-CHAP v2" adds the MS-CHAPv2 command.
        if(profile.authenticationMethod != null) {
            String authenticationMethod = profile.authenticationMethod;
            String[] typesArray = RemoteApplication.getContext().getResources().getStringArray(R.array.wifi_authentication_method_list);

            if(!authenticationMethod.equals(typesArray[0])) {
                switch (profile.authenticationMethod) {
                    case "MS-CHAP":
                        request.addCommand(new NDMInterfaceAuthenticationMschapCommand().name(name));
                        break;
                    case "CHAP":
                        request.addCommand(new NDMInterfaceAuthenticationChapCommand().name(name));
                        break;
                    case "PAP":
                        request.addCommand(new NDMInterfaceAuthenticationPapCommand().name(name));
                        break;
                    case "MS-CHAP v2":
                        request.addCommand(new NDMInterfaceAuthenticationMschapV2Command().name(name));
                        break;
                }
            }
        } else {
            // A null method is only logged; the batch still runs without any method command.
            LogHelper.i("authenticationMethod null");
        }

        // The configuration save is queued last so it follows every setting change in the batch.
        request.addCommand(new NDMSystemConfigurationSaveCommand());

        // Per-field failures surface only through the ErrorInParameterEvents posted by the
        // handlers above; save itself returns nothing.
        request.run();
    }

    /**
     * Deletion is handed unchanged to a new DefaultStrategy2_04.
     */
    @Override
    public void delete(InternetManagerProfile internetManagerProfile) {
        new DefaultStrategy2_04().delete(internetManagerProfile);
    }

    /**
     * Nothing is read back from the device; the call only logs a warning.
     */
    @Override
    public void refresh(InternetManagerProfile internetManagerProfile) {
        LogHelper.w("Don't need to refresh.");
    }
}
