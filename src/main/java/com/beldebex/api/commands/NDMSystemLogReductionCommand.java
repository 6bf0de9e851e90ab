/*
 * Builds the "system log reduction" command from 2.04; its only option, no(), records "no" as both
 * the key and the value.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.04
 */
public class NDMSystemLogReductionCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.04",null};
	}

	public NDMSystemLogReductionCommand no( ){
		addParam("no","no");
		return this;
	}
	@Override
	public String getCommandString() {
		return "system log reduction";
	}
}
