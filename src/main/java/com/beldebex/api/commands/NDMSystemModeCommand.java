/*
 * Builds the "system mode" command for versions from 2.05 onward; mode() is its only parameter
 * setter and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.05
 */
public class NDMSystemModeCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.05",null};
	}

	public NDMSystemModeCommand mode(String Mode ){
		addParam("mode",Mode);
		return this;
	}
	@Override
	public String getCommandString() {
		return "system mode";
	}
}
