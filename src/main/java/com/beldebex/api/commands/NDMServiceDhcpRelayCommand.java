/*
 * Builds the "service dhcp-relay" command; its single setter, no(), adds "no" as both key and
 * value and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceDhcpRelayCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Deactivate DhcpRelay service
	 */
	public NDMServiceDhcpRelayCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service dhcp-relay";
	}
}
