/*
 * Builds the "system reboot" command from 2.00; no() and interval() add parameters, with the
 * interval given as a boxed Integer.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMSystemRebootCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMSystemRebootCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * Returns this, so a call such as interval(30) can follow construction directly.
	 */
	public NDMSystemRebootCommand interval(Integer Interval ){
		addParam("interval",Interval);
		return this;
	}
	@Override
	public String getCommandString() {
		return "system reboot";
	}
}
