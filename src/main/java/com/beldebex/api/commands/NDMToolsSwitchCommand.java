/*
 * Builds the "tools switch" command from 2.00; its single args() setter passes the whole argument
 * text as one String parameter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMToolsSwitchCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMToolsSwitchCommand args(String Args ){
		addParam("args",Args);
		return this;
	}
	@Override
	public String getCommandString() {
		return "tools switch";
	}
}
