/*
 * Builds the "tools ping6" command from 2.00; host, count and packetsize each add one keyed
 * parameter and return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMToolsPing6Command extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMToolsPing6Command host(String host ){
		addParam("host",host);
		return this;
	}
	public NDMToolsPing6Command count(Integer count ){
		addParam("count",count);
		return this;
	}
	/**
	 * The key is "packetsize" with no hyphen, whereas packet_size in the traceroute command sends
	 * "packet-size".
	 */
	public NDMToolsPing6Command packetsize(Integer packetsize ){
		addParam("packetsize",packetsize);
		return this;
	}
	@Override
	public String getCommandString() {
		return "tools ping6";
	}
}
