/*
 * Builds a "show interface antennas" request whose only optional parameter, set through name, goes
 * to addParam before this is returned.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceAntennasCommand extends NDMCommand {
	@Override
	public String getCommandString() {
		return "show interface antennas";
	}

	@Override
	public String[] getVersions() {
		return new String[] { "2.00", null };
	}

	public NDMShowInterfaceAntennasCommand name(String name) {
		addParam("name", name);
		return this;
	}
}
