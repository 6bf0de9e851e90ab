/*
 * Supplies the parameterless "system register" command text, valid from version 2.00 with an open
 * upper bound.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMSystemRegisterCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	@Override
	public String getCommandString() {
		return "system register";
	}
}
