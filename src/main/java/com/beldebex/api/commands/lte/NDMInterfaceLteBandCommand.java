/*
 * Builds the "interface lte band" command: name() and no() each store one parameter through the
 * inherited addParam and return this, so calls chain.
 */
package com.beldebex.api.commands.lte;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceLteBandCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[] {
                "lte"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
                "2.00", null
        };
    }

    /** Removes the band from the band list */
	public NDMInterfaceLteBandCommand no() {
		// Key and value are both the literal "no", so the setter needs no argument.
		addParam("no", "no");
		return this;
	}

	public NDMInterfaceLteBandCommand name(String value) {
		addParam("name", value);
		return this;
	}

    @Override
    public String getCommandString() {
        return "interface lte band";
    }
}
