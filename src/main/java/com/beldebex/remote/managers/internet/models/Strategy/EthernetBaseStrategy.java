/*
 * Base class for Ethernet strategies that adds the commands initialising an interface to a request
 * being built. The helper either creates a VLAN interface on the switch and renames it to the
 * given name, or addresses the named interface directly. In both paths it then sets the interface
 * up or down from the profile's active flag. It only appends commands; it never runs the request.
 */
package com.beldebex.remote.managers.internet.models.Strategy;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceCommand;
import com.beldebex.api.commands.NDMInterfaceNameCommand;
import com.beldebex.api.commands.NDMInterfaceRenameCommand;
import com.beldebex.api.commands.NDMInterfaceUpCommand;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.remote.managers.internet.InternetSetupStrategy;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;

public abstract class EthernetBaseStrategy implements InterfaceStrategy {
    protected void addInitInterfacePartToRequest(NDMRequest request, EthernetManagerProfile profile, String name) {
        // The create-and-rename path is taken only when the name is exactly ISP, the current
        // device needs ISP renamed, and the profile is newly created; a null name and every other
        // case go to the else branch.
        if (name!= null && name.equals("ISP") && ConnectAPI.getCurrentDevice().isNeedRenameIsp() && profile.isNewCreated) {
            // Example: with profile index 2, the new name is the switch interface name followed by
            // /VLAN2.
            String newName = InternetSetupStrategy.getSwitchInterfaceName() + "/VLAN" + profile.index;
            request.addCommand(new NDMInterfaceCommand().name(newName));

            if (profile.isActive) {
                request.addCommand(new NDMInterfaceUpCommand().name(newName));
            } else {
                request.addCommand(new NDMInterfaceUpCommand().name(newName).no());
            }

            // Firmware older than 2.8 renames through the name command with New(name); newer
            // firmware uses the rename command.
            if (DeviceVersion.versionLess(2, 8)) {
                request.addCommand(new NDMInterfaceNameCommand().name(newName).New(name));
            }
            else {
                request.addCommand(new NDMInterfaceRenameCommand().name(newName).rename(name));
            }
        }
        else {
            /******* protect interface *******/
            request.addCommand(new NDMInterfaceCommand().name(name));
            /******* up/down *******/
            if (profile.isActive) {
                request.addCommand(new NDMInterfaceUpCommand().name(name));
            } else {
                request.addCommand(new NDMInterfaceUpCommand().name(name).no());
            }
        }
    }
}
