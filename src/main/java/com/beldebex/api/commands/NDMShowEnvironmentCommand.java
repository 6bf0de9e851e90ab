/*
 * Builds the "show environment" command; name() forwards the object name to addParam under the key
 * "name" and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowEnvironmentCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Object name
	 */
	public NDMShowEnvironmentCommand name(String name) {
		addParam("name", name);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show environment";
	}
}
