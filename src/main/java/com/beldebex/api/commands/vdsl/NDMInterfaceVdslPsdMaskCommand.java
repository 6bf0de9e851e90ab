/*
 * Builds the interface vdsl psdmask command, with name and mask setters passing named parameters
 * to the inherited addParam for chaining.
 */
package com.beldebex.api.commands.vdsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceVdslPsdMaskCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMInterfaceVdslPsdMaskCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceVdslPsdMaskCommand mask(final String mask) {
        addParam("mask", mask);
        return this;
    }

    @Override
    public String getCommandString() {
        // The command text spells psdmask as one word, while the class name splits it.
        return "interface vdsl psdmask";
    }
}
