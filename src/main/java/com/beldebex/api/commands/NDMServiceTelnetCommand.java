/*
 * Builds the "service telnet" command with versions {"2.00", null}; its one setter, no(), adds
 * "no" as both key and value.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceTelnetCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Turn off service Telnet
	 */
	public NDMServiceTelnetCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service telnet";
	}
}
