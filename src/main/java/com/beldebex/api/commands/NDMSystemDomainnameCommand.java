/*
 * Builds the "system domainname" command, valid from 2.00 with no upper version bound; callers
 * chain no() and domain() to add parameters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMSystemDomainnameCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMSystemDomainnameCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * Stores the argument under the lowercase key "domain".
	 */
	public NDMSystemDomainnameCommand domain(String Domain ){
		addParam("domain",Domain);
		return this;
	}
	@Override
	public String getCommandString() {
		return "system domainname";
	}
}
