/*
 * Builds the usb-conditioned system swap command, collecting area, size and no parameters through
 * the inherited addParam with chained setters that return this.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemSwapCommand extends NDMCommand {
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

    public NDMSystemSwapCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMSystemSwapCommand area(final String area) {
        addParam("area", area);
        return this;
    }

    public NDMSystemSwapCommand size(final Integer size) {
        // Size is a boxed Integer, so null is accepted here and passed on unchanged.
        addParam("size", size);
        return this;
    }

    @Override
    public String getCommandString() {
        return "system swap";
    }
}
