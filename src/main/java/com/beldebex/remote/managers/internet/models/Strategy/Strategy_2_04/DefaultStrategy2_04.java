/*
 * Fallback strategy. Save only logs. Delete rewrites the VLAN settings of every switch port, then
 * removes the profile's interface and saves the configuration. Refresh turns DHCP off and back on
 * for the interface. Delete and refresh each build one request and run it.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceCommand;
import com.beldebex.api.commands.NDMInterfaceIpAddressDhcpCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportAccessCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportModeCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportTrunkCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.managers.internet.InternetSetupStrategy;
import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.Switch;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

import java.util.List;

public class DefaultStrategy2_04 implements InterfaceStrategy {
    @Override
    public void save(InternetManagerProfile profile) {
        // No device commands are sent on save.
        LogHelper.d("Default save");
    }

    @Override
    public void delete(InternetManagerProfile profile) {
        NDMRequest request = new NDMRequest();

        //get list
        List<Switch> switches = SwitchHelper.getList();

        // ports on the deleted profile's vlan go back to vlan 1
        String interfaceName = InternetSetupStrategy.getSwitchInterfaceName();
        // Each port in the helper's list is rewritten: trunk ports keep their trunk VLAN and trunk
        // mode, and other ports have both trunk settings removed with no().
        for (Switch sw : switches) {
            // For example, the switch at index 3 gives the switch interface name followed by /3.
            String portInterfaceName = interfaceName + "/" + sw.index;
            if (sw.isPortModeTrunk) {
                request
                        .addCommand(new NDMInterfaceSwitchportTrunkCommand().name(portInterfaceName).vid(sw.vlan))
                        .addCommand(new NDMInterfaceSwitchportModeCommand().name(portInterfaceName).mode("trunk"));
            } else {
                request
                        .addCommand(new NDMInterfaceSwitchportTrunkCommand().name(portInterfaceName).vid(sw.vlan).no())
                        .addCommand(new NDMInterfaceSwitchportModeCommand().name(portInterfaceName).mode("trunk").no());
            }

            // The access VLAN falls back to 1 for ports on the deleted profile's VLAN. With
            // profile index 4, a port on VLAN 4 gets 1 and a port on VLAN 2 stays 2. equals
            // compares the Integer values rather than the object identity.
            request.addCommand(new NDMInterfaceSwitchportAccessCommand().name(portInterfaceName).vid(sw.vlan.equals(profile.index) ? 1 : sw.vlan));
        }

        // The interface is removed only after its ports have been reassigned, and the
        // configuration is saved last.
        request
                .addCommand(new NDMInterfaceCommand().name(profile.name).no())
                .addCommand(new NDMSystemConfigurationSaveCommand());

        request.run();
    }

    @Override
    public void refresh(InternetManagerProfile profile) {
        NDMRequest request = new NDMRequest();

        // DHCP is disabled and then re-enabled in the same request, in that order.
        request.addCommand(new NDMInterfaceIpAddressDhcpCommand().name(profile.name).no());
        request.addCommand(new NDMInterfaceIpAddressDhcpCommand().name(profile.name));

        request.run();
    }
}
