/*
 * Builds the "show channels" command, whose version pair is {"2.00", "2.03"} rather than ending in
 * null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowChannelsCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", "2.03"};
	}

        /**
	 * Radio interface
	 */
	public NDMShowChannelsCommand Interface(String Interface) {
		// Named Interface because interface is a reserved word in Java; the key sent is still
		// lowercase "interface".
		addParam("interface", Interface);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show channels";
	}
}
