/*
 * Builds the "udpxy buffer-timeout" command from 2.04, with a no flag and an Integer timeout.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.04
 */
public class NDMUdpxyBufferTimeoutCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.04",null};
	}

	public NDMUdpxyBufferTimeoutCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * Uses the key "timeout", the same key that NDMUdpxyTimeoutCommand sends with its own command
	 * text.
	 */
	public NDMUdpxyBufferTimeoutCommand timeout(Integer Timeout ){
		addParam("timeout",Timeout);
		return this;
	}
	@Override
	public String getCommandString() {
		return "udpxy buffer-timeout";
	}
}
