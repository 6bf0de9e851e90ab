/*
 * Builds the "upnp redirect" command from 2.00 from a protocol, interface and port, a target
 * address and port, an optional "and forward" entry and an index.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMUpnpRedirectCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMUpnpRedirectCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMUpnpRedirectCommand protocol(String Protocol ){
		addParam("protocol",Protocol);
		return this;
	}
	public NDMUpnpRedirectCommand Interface(String Interface ){
		addParam("interface",Interface);
		return this;
	}
	public NDMUpnpRedirectCommand port(Integer Port ){
		addParam("port",Port);
		return this;
	}
	/**
	 * to_address and to_port turn underscores into hyphens, adding the keys "to-address" and
	 * "to-port".
	 */
	public NDMUpnpRedirectCommand to_address(String To_address ){
		addParam("to-address",To_address);
		return this;
	}
	public NDMUpnpRedirectCommand to_port(Integer To_port ){
		addParam("to-port",To_port);
		return this;
	}
	/**
	 * Uses the one-argument addParam with the text "and forward", which contains a space, unlike
	 * the hyphenated keys.
	 */
	public NDMUpnpRedirectCommand andforward( ){
		addParam("and forward");
		return this;
	}
	public NDMUpnpRedirectCommand index(Integer Index ){
		addParam("index",Index);
		return this;
	}
	@Override
	public String getCommandString() {
		return "upnp redirect";
	}
}
