/*
 * Saves an ADSL profile to the device by building a single request of interface commands, ending
 * with a configuration save, and running it. Commands are appended in a fixed order: select the
 * interface, then description, PVC, up or down, global flag, operating mode, encapsulation,
 * addressing and name servers. Commands for optional values are skipped when those values are
 * null. Several commands carry error handlers that post ErrorInParameterEvent for the matching
 * parameter on the default EventBus. Delete reuses the default strategy, and refresh only logs.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceCommand;
import com.beldebex.api.commands.NDMInterfaceDescriptionCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressDhcpCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.commands.NDMIpNameServerCommand;
import com.beldebex.api.commands.NDMIpRouteCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.adsl.NDMInterfaceOperatingModeCommand;
import com.beldebex.api.commands.adsl.NDMInterfacePvcCommand;
import com.beldebex.api.commands.adsl.NDMInterfacePvcEncapsulationCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AdslManagerProfile;

import de.greenrobot.event.EventBus;

import org.w3c.dom.Node;

public class ADSLStrategy2_04 implements InterfaceStrategy {

    @Override
    public void save(InternetManagerProfile profile) {
        // The cast throws ClassCastException for any profile that is not an AdslManagerProfile, so
        // only ADSL profiles may be routed here.
        AdslManagerProfile adslManagerProfile = (AdslManagerProfile) profile;
        String interfaceName = adslManagerProfile.name;

        NDMRequest request = new NDMRequest();

        request.addCommand(new NDMInterfaceCommand()
                .name(interfaceName));

        if (adslManagerProfile.description != null)
            request.addCommand(new NDMInterfaceDescriptionCommand().name(interfaceName).description(adslManagerProfile.description));

        // The PVC is set only when both VPI and VCI exist; on failure, the same first error text
        // is posted for both the VPI and the VCI parameter.
        if (adslManagerProfile.vpi != null && adslManagerProfile.vci != null) {
            request.addCommand(new NDMInterfacePvcCommand() {
                @Override
                public void onError(Integer code, Node node) {
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Vpi, XmlHelper.getFirstErrorText(node)));
                    EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Vci, XmlHelper.getFirstErrorText(node)));
                }
            }.name(interfaceName).vpi(adslManagerProfile.vpi).vci(adslManagerProfile.vci));
        }

        // no() negates the command, so an inactive profile sends a negated up command.
        if (adslManagerProfile.isActive) {
            request.addCommand(new NDMInterfaceUpCommand().name(interfaceName));
        } else {
            request.addCommand(new NDMInterfaceUpCommand().name(interfaceName).no());
        }

        // turn on/off global
        if (adslManagerProfile.isUsedForInternet) {
            // When the profile is used for internet, the interface is made global with the
            // profile's priority; otherwise the global flag is removed with no().
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interfaceName).priority(adslManagerProfile.getPriority()));
        } else {
            request.addCommand(new NDMInterfaceIpGlobalCommand().name(interfaceName).no());
        }

        // operation mode
        if (adslManagerProfile.operatingMode != null) {
            // The operating mode targets the DSL port itself, not the profile's interface: Dsl0 on
            // devices with native DSL support and UsbDsl0 otherwise.
            request.addCommand(new NDMInterfaceOperatingModeCommand()
                    .name(ConnectAPI.getCurrentDevice().isNativeDslSupportDevice().booleanValue() ? "Dsl0" : "UsbDsl0")
                    .mode(adslManagerProfile.operatingMode.toString()));
        }

        // encapsulation
        if (adslManagerProfile.encapsulation != null) {
            // LLC maps to aal5snap and VC maps to aal5mux; any other value leaves an empty string,
            // and the command is sent with it anyway.
            String encapsulationString = "";
            if (adslManagerProfile.encapsulation.equals("LLC")) {
                encapsulationString = "aal5snap";
            } else if (adslManagerProfile.encapsulation.equals("VC")) {
                encapsulationString = "aal5mux";
            }

            LogHelper.d("encapsulationString = " + encapsulationString);
            // Encapsulation is addressed by the same interface and VPI/VCI pair as the PVC
            // command.
            request.addCommand(new NDMInterfacePvcEncapsulationCommand().vpi(adslManagerProfile.vpi).vci(adslManagerProfile.vci).name(interfaceName).encapsulation(encapsulationString));
        }

        // ip address dynamic/static
        if (adslManagerProfile.ip == null || adslManagerProfile.ip.length() == 0 ||
                adslManagerProfile.mask == null || adslManagerProfile.mask.length() == 0 ||
                adslManagerProfile.gateway == null || adslManagerProfile.gateway.length() == 0) {

            // If any of IP, mask or gateway is null or empty, the interface uses DHCP and any
            // static address is removed; for example, an IP and mask with an empty gateway still
            // means DHCP.
            request.addCommand(new NDMInterfaceIpAddressDhcpCommand().name(interfaceName));
            request.addCommand(new NDMInterfaceIpAddressCommand().name(interfaceName).no());

        } else {

            // Static case: DHCP and any old address are cleared first, then the new address and
            // mask are set and a default route through the gateway is added. Errors are posted
            // against the IP/mask fields or the gateway field.
            request
                    .addCommand(new NDMInterfaceIpAddressDhcpCommand().name(interfaceName).no())
                    .addCommand(new NDMInterfaceIpAddressCommand().name(interfaceName).no())
                    .addCommand(new NDMInterfaceIpAddressCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.IpAddress, XmlHelper.getFirstErrorText(node)));
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Mask, XmlHelper.getFirstErrorText(node)));
                        }
                    }.name(interfaceName).address(adslManagerProfile.ip).mask(adslManagerProfile.mask))
                    .addCommand(new NDMIpRouteCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Gateway, XmlHelper.getFirstErrorText(node)));
                        }
                    }.Interface(interfaceName).gateway(adslManagerProfile.gateway).Default());
        }

        // Every name server bound to this interface is cleared first, so a DNS removed from the
        // profile is removed on the device too; then up to two non-empty servers are added.
        request.addCommand(new NDMIpNameServerCommand().Interface(interfaceName).no());
        if (adslManagerProfile.dns1 != null && adslManagerProfile.dns1.length() > 0) {
            request
                    .addCommand(new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Dns1, XmlHelper.getFirstErrorText(node)));
                        }
                    }.Interface(interfaceName).address(adslManagerProfile.dns1));
        }

        if (adslManagerProfile.dns2 != null && adslManagerProfile.dns2.length() > 0) {
            request
                    .addCommand(new NDMIpNameServerCommand() {
                        @Override
                        public void onError(Integer code, Node node) {
                            EventBus.getDefault().post(new ErrorInParameterEvent(ErrorHelper.ParameterName.Dns2, XmlHelper.getFirstErrorText(node)));
                        }
                    }.Interface(interfaceName).address(adslManagerProfile.dns2));
        }

        // The configuration save comes last, after every change it should include.
        request.addCommand(new NDMSystemConfigurationSaveCommand());
        // run() is called once, after every command has been queued.
        request.run();
    }

    @Override
    public void delete(InternetManagerProfile profile) {
        // Deletion is delegated to the default strategy, which reassigns switch port VLANs and
        // removes the interface.
        new DefaultStrategy2_04().delete(profile);
    }

    @Override
    public void refresh(InternetManagerProfile profile) {
        // Sends no request; it only logs a warning.
        LogHelper.w("Don't need to refresh.");
    }
}
