/*
 * Builds the usb-conditioned interface ip apn command, with chained setters feeding named
 * parameters to the inherited addParam.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpApnCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "usb"
        };
    }

    @Override
    public String[] getVersions() {
        // Unlike most usb commands here, the second entry is a version string rather than null;
        // 2.05 is above the 2.04 that NDMInterfaceUsbApnCommand lists first.
        return new String[]{
                "2.00",
                "2.05"
        };
    }

    // Command that takes over from this one on later firmware versions
    protected Class newCommandClass = NDMInterfaceUsbApnCommand.class;

    public NDMInterfaceIpApnCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpApnCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpApnCommand apn(final String apn) {
        addParam("apn", apn);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip apn";
    }
}
