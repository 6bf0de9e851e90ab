/*
 * Builds the "show button handlers" command; name() passes the handler name to addParam under the
 * key "name" and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowButtonHandlersCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Handler name
	 */
	public NDMShowButtonHandlersCommand name(String name) {
		addParam("name", name);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show button handlers";
	}
}
