/*
 * Builds the "system debug" command, valid from version 2.03 onward.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.03
 */
public class NDMSystemDebugCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.03",null};
	}

	/**
	 * Records "no" as both the key and the value, then returns this so calls can chain.
	 */
	public NDMSystemDebugCommand no( ){
		addParam("no","no");
		return this;
	}
	@Override
	public String getCommandString() {
		return "system debug";
	}
}
