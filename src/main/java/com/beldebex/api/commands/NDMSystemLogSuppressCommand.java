/*
 * Builds the "system log suppress" command from 2.04, adding parameters through chained calls.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.04
 */
public class NDMSystemLogSuppressCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.04",null};
	}

	public NDMSystemLogSuppressCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * Stores the argument under the key "ident", which is written out here rather than taken from
	 * the method name.
	 */
	public NDMSystemLogSuppressCommand ident(String Ident ){
		addParam("ident",Ident);
		return this;
	}
	@Override
	public String getCommandString() {
		return "system log suppress";
	}
}
