/*
 * Supplies the bare "tools" command text, with no parameters, for versions from 2.00 onward.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMToolsCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	@Override
	public String getCommandString() {
		return "tools";
	}
}
