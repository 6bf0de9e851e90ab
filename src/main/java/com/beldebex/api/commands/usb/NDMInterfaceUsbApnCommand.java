/*
 * Builds the usb-conditioned interface usb apn command; name, apn and no setters record parameters
 * through the inherited addParam and return this for chaining.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceUsbApnCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "usb"
        };
    }

    @Override
    public String[] getVersions() {
        // NDMInterfaceIpApnCommand names this class in its newCommandClass field; that class's own
        // array ends at 2.05.
        return new String[]{
                "2.04",
                null
        };
    }

    public NDMInterfaceUsbApnCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceUsbApnCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceUsbApnCommand apn(final String apn) {
        addParam("apn", apn);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface usb apn";
    }
}
