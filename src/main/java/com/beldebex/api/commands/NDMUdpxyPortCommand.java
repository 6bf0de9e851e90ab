/*
 * Builds the "udpxy port" command from 2.03; no() records "no", and port() records an Integer
 * under "port".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.03
 */
public class NDMUdpxyPortCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.03",null};
	}

	public NDMUdpxyPortCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMUdpxyPortCommand port(Integer Port ){
		addParam("port",Port);
		return this;
	}
	@Override
	public String getCommandString() {
		return "udpxy port";
	}
}
