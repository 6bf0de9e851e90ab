/*
 * Builds the "tools ping" command from 2.00, chaining parameters as in new
 * NDMToolsPingCommand().host("example.com").count(4).packetsize(64).
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMToolsPingCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	/**
	 * Host takes a String, while count and packetsize take boxed Integers.
	 */
	public NDMToolsPingCommand host(String host ){
		addParam("host",host);
		return this;
	}
	public NDMToolsPingCommand count(Integer count ){
		addParam("count",count);
		return this;
	}
	public NDMToolsPingCommand packetsize(Integer packetsize ){
		addParam("packetsize",packetsize);
		return this;
	}
	@Override
	public String getCommandString() {
		return "tools ping";
	}
}
