/*
 * Builds the "udpxy interface" command from 2.02, the earliest starting version among the udpxy
 * commands here.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.02
 */
public class NDMUdpxyInterfaceCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.02",null};
	}

	public NDMUdpxyInterfaceCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * The method name is capitalized, but the key sent is the lowercase "interface".
	 */
	public NDMUdpxyInterfaceCommand Interface(String Interface ){
		addParam("interface",Interface);
		return this;
	}
	@Override
	public String getCommandString() {
		return "udpxy interface";
	}
}
