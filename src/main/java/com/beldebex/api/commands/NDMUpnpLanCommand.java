/*
 * Builds the "upnp lan" command from 2.00, with a no flag and an interface name.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMUpnpLanCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMUpnpLanCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * The method name is capitalized, but the key added is the lowercase "interface".
	 */
	public NDMUpnpLanCommand Interface(String Interface ){
		addParam("interface",Interface);
		return this;
	}
	@Override
	public String getCommandString() {
		return "upnp lan";
	}
}
