/*
 * Builds the "show drivers" command with versions {"2.00", null} and no parameter setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowDriversCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

	@Override
	public String getCommandString() {
		return "show drivers";
	}
}
