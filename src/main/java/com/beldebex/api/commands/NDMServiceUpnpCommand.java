/*
 * Builds the "service upnp" command with versions {"2.00", null}; no() adds the literal "no" key
 * and value, then returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceUpnpCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Deactivate UPnP service
	 */
	public NDMServiceUpnpCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service upnp";
	}
}
