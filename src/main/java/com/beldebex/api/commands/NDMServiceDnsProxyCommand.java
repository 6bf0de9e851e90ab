/*
 * Builds the "service dns-proxy" command with versions {"2.00", null}; it has no parameter setters
 * at all.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceDnsProxyCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

	@Override
	public String getCommandString() {
		return "service dns-proxy";
	}
}
