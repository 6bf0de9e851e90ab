/*
 * Supplies the "telnet" command text for versions 2.04 through 2.08; here the second array element
 * is a real upper bound rather than null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.04 to 2.08
 */
public class NDMTelnetCommand extends NDMCommand {

	/**
	 * Holds the NDMIpTelnetCommand class object as a protected field, readable by subclasses and
	 * package code.
	 */
	protected Class newCommandClass = NDMIpTelnetCommand.class;
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.04","2.08"};
	}

	@Override
	public String getCommandString() {
		return "telnet";
	}
}
