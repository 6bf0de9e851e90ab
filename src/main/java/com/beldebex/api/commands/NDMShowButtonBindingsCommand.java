/*
 * Builds the "show button bindings" command; name() forwards the button name to addParam under the
 * key "name" and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowButtonBindingsCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Button name
	 */
	public NDMShowButtonBindingsCommand name(String name) {
		addParam("name", name);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show button bindings";
	}
}
