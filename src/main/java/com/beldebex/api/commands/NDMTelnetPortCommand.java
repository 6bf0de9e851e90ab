/*
 * Builds the "telnet port" command, limited to versions 2.04 through 2.08, with a no flag and an
 * Integer number parameter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.04 to 2.08
 */
public class NDMTelnetPortCommand extends NDMCommand {

	/**
	 * Refers to the NDMIpTelnetPortCommand class, readable as a protected field by subclasses and
	 * package code.
	 */
	protected Class newCommandClass = NDMIpTelnetPortCommand.class;
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.04","2.08"};
	}

	public NDMTelnetPortCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMTelnetPortCommand number(Integer Number ){
		addParam("number",Number);
		return this;
	}
	@Override
	public String getCommandString() {
		return "telnet port";
	}
}
