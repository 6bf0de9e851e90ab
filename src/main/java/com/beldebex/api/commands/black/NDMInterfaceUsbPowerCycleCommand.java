/*
 * Defines the "interface usb power-cycle" command under the "black" condition, from version
 * "2.03"; name and pause each record one parameter and return this.
 */
package com.beldebex.api.commands.black;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceUsbPowerCycleCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "black"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.03",
                null
        };
    }

    public NDMInterfaceUsbPowerCycleCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceUsbPowerCycleCommand pause(Integer pause) {
        // pause is a boxed Integer passed to addParam unchanged, and its unit is not set here.
        addParam("pause", pause);
        return this;
    }

    public NDMInterfaceUsbPowerCycleCommand() {
    }

    @Override
    public String getCommandString() {
        return "interface usb power-cycle";
    }

}
