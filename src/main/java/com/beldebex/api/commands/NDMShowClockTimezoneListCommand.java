/*
 * Builds the "show clock timezone-list" command with versions {"2.00", null} and no setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowClockTimezoneListCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

	@Override
	public String getCommandString() {
		return "show clock timezone-list";
	}
}
