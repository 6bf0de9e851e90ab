/*
 * Builds the "system log server" command from 2.00 with an optional no flag, a String address and
 * an Integer port.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMSystemLogServerCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMSystemLogServerCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMSystemLogServerCommand address(String Address ){
		addParam("address",Address);
		return this;
	}
	/**
	 * Port is passed to addParam as a boxed Integer, while address is passed as a String.
	 */
	public NDMSystemLogServerCommand port(Integer Port ){
		addParam("port",Port);
		return this;
	}
	@Override
	public String getCommandString() {
		return "system log server";
	}
}
