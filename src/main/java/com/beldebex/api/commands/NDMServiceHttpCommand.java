/*
 * Builds the "service http" command, whose getVersions pair is {"2.00", null}; no() adds the
 * literal "no" key and value for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceHttpCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Deactivate HTTP service
	 */
	public NDMServiceHttpCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service http";
	}
}
