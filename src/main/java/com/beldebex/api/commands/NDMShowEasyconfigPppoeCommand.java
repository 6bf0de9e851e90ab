/*
 * Builds the "show easyconfig pppoe" command with versions {"2.00", null} and no setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowEasyconfigPppoeCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

	@Override
	public String getCommandString() {
		return "show easyconfig pppoe";
	}
}
