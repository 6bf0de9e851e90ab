/*
 * Builds the "telnet session max-count" command for versions 2.04 through 2.08, with a no flag and
 * an Integer count.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.04 to 2.08
 */
public class NDMTelnetSessionMaxCountCommand extends NDMCommand {

	/**
	 * Refers to the NDMIpTelnetSessionMaxCountCommand class as a protected field.
	 */
	protected Class newCommandClass = NDMIpTelnetSessionMaxCountCommand.class;
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.04","2.08"};
	}

	public NDMTelnetSessionMaxCountCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * Stores the count under the key "count" and returns this.
	 */
	public NDMTelnetSessionMaxCountCommand count(Integer Count ){
		addParam("count",Count);
		return this;
	}
	@Override
	public String getCommandString() {
		return "telnet session max-count";
	}
}
