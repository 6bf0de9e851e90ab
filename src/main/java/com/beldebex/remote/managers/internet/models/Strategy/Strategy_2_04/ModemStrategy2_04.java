/*
 * Builds and sends one batch of device commands that applies a modem profile: up state,
 * description and Internet priority for every modem type. Only when modemType is USBModem does it
 * also set the APN, login, password, dial number, CHAP authentication and the connect command. The
 * batch always ends with a configuration save, and then run() is called. Fields with user-entered
 * values override onError to post an ErrorInParameterEvent for the rejected field. Deleting goes
 * to DefaultStrategy2_04, and refresh only logs.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceAuthenticationChapCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationIdentityCommand;
import com.beldebex.api.commands.NDMInterfaceAuthenticationPasswordCommand;
import com.beldebex.api.commands.NDMInterfaceConnectCommand;
import com.beldebex.api.commands.NDMInterfaceDescriptionCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.usb.NDMInterfaceModemConnectCommand;
import com.beldebex.api.commands.usb.NDMInterfaceUsbApnCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.UsbModemHelper;
import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;

import de.greenrobot.event.EventBus;

import org.w3c.dom.Node;

public class ModemStrategy2_04 implements InterfaceStrategy {
    public ModemStrategy2_04() {
    }

    @Override
    public void save(InternetManagerProfile interfaceProfile) {
        ModemManagerProfile profile = (ModemManagerProfile) interfaceProfile;

        final String interface_name = profile.name;

        final NDMRequest request = new NDMRequest();

        if (profile.isActive) {
            request.addCommand(new NDMInterfaceUpCommand().name(interface_name));
        } else {
            request.addCommand(new NDMInterfaceUpCommand().name(interface_name).no());
        }


        request.addCommand(new NDMInterfaceDescriptionCommand().name(interface_name).description(profile.description));

        if (profile.isUsedForInternet) {
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interface_name).priority(profile.getPriority()));
        } else {
            // The priority is sent in both branches. When the profile is not used for Internet,
            // the command is sent with no().
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interface_name).no().priority(profile.getPriority()));
        }

        // Other modem types get only the common settings above and the save below.
        if (profile.modemType == UsbModemHelper.ModemType.USBModem) {

            // Each USB field below follows the same rule: a non-empty value is set with error
            // reporting, and a null or empty value is removed with no(), so an older value does
            // not stay on the device.
            if(profile.apn != null && profile.apn.length() > 0) {
                request.addCommand(new NDMInterfaceUsbApnCommand() {
                    @Override
                    public void onError(Integer error, Node node) {
                        EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Apn, XmlHelper.getFirstErrorText(node)));
                    }
                }.name(interface_name).apn(profile.apn));
            } else {
                request.addCommand(new NDMInterfaceUsbApnCommand().name(interface_name).no());
            }

            if(profile.login != null && profile.login.length() > 0) {
                request.addCommand(new NDMInterfaceAuthenticationIdentityCommand() {
                @Override
                    public void onError(Integer error, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.ModemLogin, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interface_name).identity(profile.login));
            } else {
                request.addCommand(new NDMInterfaceAuthenticationIdentityCommand().name(interface_name).no());
            }

            if(profile.password != null && profile.password.length() > 0) {
                request.addCommand(new NDMInterfaceAuthenticationPasswordCommand() {
                    @Override
                    public void onError(Integer error, Node node) {
                        EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.ModemPassword, XmlHelper.getFirstErrorText(node)));
                    }
                }.name(interface_name).password(profile.password));
            } else {
                request.addCommand(new NDMInterfaceAuthenticationPasswordCommand().name(interface_name).no());
            }

            if (profile.phone != null && profile.phone.length() > 0) {
                request.addCommand(new NDMInterfaceModemConnectCommand() {
                    @Override
                    public void onError(Integer error, Node node) {
                        EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Phone, XmlHelper.getFirstErrorText(node)));
                    }
                }.name(interface_name).phone(profile.phone));
            } else {
                request.addCommand(new NDMInterfaceModemConnectCommand().name(interface_name).no());
            }

            // CHAP is enabled for every USB modem no matter what the profile holds, and the
            // interface is then told to connect.
            request.addCommand(new NDMInterfaceAuthenticationChapCommand().name(interface_name));
            request.addCommand(new NDMInterfaceConnectCommand().name(interface_name));

        }

        // The save is appended for every modem type, including types that skip the USB block.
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
