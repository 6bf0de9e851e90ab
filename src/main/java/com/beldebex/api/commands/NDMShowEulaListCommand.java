/*
 * Builds the "show eula list" command, whose version pair starts at "2.15", with no setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowEulaListCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.15", null};
	}

	@Override
	public String getCommandString() {
		return "show eula list";
	}
}
