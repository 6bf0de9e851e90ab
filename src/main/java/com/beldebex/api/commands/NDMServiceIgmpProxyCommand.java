/*
 * Builds the "service igmp-proxy" command; the only setter, no(), passes "no" as key and value to
 * addParam and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceIgmpProxyCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Deactivate ServiceIgmpProxy service
	 */
	public NDMServiceIgmpProxyCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service igmp-proxy";
	}
}
