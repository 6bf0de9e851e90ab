/*
 * Builds the "interface lte scan" command: name() and no() each store one parameter through the
 * inherited addParam and return this for chaining.
 */
package com.beldebex.api.commands.lte;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceLteScanCommand extends NDMCommand {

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

    /** Cancels scanning */
	public NDMInterfaceLteScanCommand no() {
		// Stores "no" as both key and value; no caller input is involved.
		addParam("no", "no");
		return this;
	}

	public NDMInterfaceLteScanCommand name(String value) {
		addParam("name", value);
		return this;
	}

    @Override
    public String getCommandString() {
        return "interface lte scan";
    }
}
