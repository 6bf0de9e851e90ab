/*
 * Builds the "udpxy timeout" command from 2.03, with a no flag and an Integer timeout under the
 * key "timeout"; each setter returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.03
 */
public class NDMUdpxyTimeoutCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.03",null};
	}

	public NDMUdpxyTimeoutCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMUdpxyTimeoutCommand timeout(Integer Timeout ){
		addParam("timeout",Timeout);
		return this;
	}
	@Override
	public String getCommandString() {
		return "udpxy timeout";
	}
}
