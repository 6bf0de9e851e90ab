/*
 * Builds the "telnet session timeout" command for versions 2.04 through 2.08, with a no flag and
 * an Integer timeout.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.04 to 2.08
 */
public class NDMTelnetSessionTimeoutCommand extends NDMCommand {

	/**
	 * Refers to the NDMIpTelnetSessionTimeoutCommand class as a protected field.
	 */
	protected Class newCommandClass = NDMIpTelnetSessionTimeoutCommand.class;
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.04","2.08"};
	}

	public NDMTelnetSessionTimeoutCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * Stores the timeout under the key "timeout" and returns this.
	 */
	public NDMTelnetSessionTimeoutCommand timeout(Integer Timeout ){
		addParam("timeout",Timeout);
		return this;
	}
	@Override
	public String getCommandString() {
		return "telnet session timeout";
	}
}
