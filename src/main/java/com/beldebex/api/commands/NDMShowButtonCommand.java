/*
 * Builds the "show button" command with versions {"2.00", null}, taking an optional button name
 * through the chainable name() setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowButtonCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Button name
	 */
	public NDMShowButtonCommand name(String name) {
		addParam("name", name);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show button";
	}
}
