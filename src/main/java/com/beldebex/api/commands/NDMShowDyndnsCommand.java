/*
 * Builds the "show dyndns" command; profile() forwards the service profile name to addParam under
 * the key "profile" and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowDyndnsCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Service profile name
	 */
	public NDMShowDyndnsCommand profile(String profile) {
		addParam("profile", profile);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show dyndns";
	}
}
