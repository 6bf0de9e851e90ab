/*
 * Builds the "upnp forward" command from 2.00 with protocol, interface, address, port and index
 * parameters plus a no flag; each setter adds one keyed entry and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMUpnpForwardCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMUpnpForwardCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMUpnpForwardCommand protocol(String Protocol ){
		addParam("protocol",Protocol);
		return this;
	}
	/**
	 * The method name is capitalized, while the key stays the lowercase "interface".
	 */
	public NDMUpnpForwardCommand Interface(String Interface ){
		addParam("interface",Interface);
		return this;
	}
	public NDMUpnpForwardCommand address(String Address ){
		addParam("address",Address);
		return this;
	}
	public NDMUpnpForwardCommand port(Integer Port ){
		addParam("port",Port);
		return this;
	}
	/**
	 * Index is a boxed Integer, like port.
	 */
	public NDMUpnpForwardCommand index(Integer Index ){
		addParam("index",Index);
		return this;
	}
	@Override
	public String getCommandString() {
		return "upnp forward";
	}
}
