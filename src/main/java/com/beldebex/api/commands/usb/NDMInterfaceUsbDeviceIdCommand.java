/*
 * Builds the usb-conditioned interface usb device-id command, with chained name, vendor, model and
 * no setters feeding named parameters to the inherited addParam.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceUsbDeviceIdCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "usb"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMInterfaceUsbDeviceIdCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceUsbDeviceIdCommand name(final String name) {
        // Each setter returns this, so a caller can write new
        // NDMInterfaceUsbDeviceIdCommand().name(n).vendor(v).model(m) in one expression.
        addParam("name", name);
        return this;
    }

    public NDMInterfaceUsbDeviceIdCommand vendor(final String vendor) {
        addParam("vendor", vendor);
        return this;
    }

    public NDMInterfaceUsbDeviceIdCommand model(final String model) {
        addParam("model", model);
        return this;
    }

    @Override
    public String getCommandString() {
        // The hyphen in device-id is part of the returned text.
        return "interface usb device-id";
    }
}
