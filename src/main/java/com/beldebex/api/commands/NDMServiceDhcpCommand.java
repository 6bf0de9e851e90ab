/*
 * Builds the "service dhcp" command, whose getVersions pair is {"2.00", null}; no() adds the "no"
 * key and value and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceDhcpCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Deactivate service
	 */
	public NDMServiceDhcpCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service dhcp";
	}
}
