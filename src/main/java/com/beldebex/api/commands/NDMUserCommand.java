/*
 * Builds the "user" command from 2.00; name() adds the user name under "name", and no() records
 * "no" as both key and value.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMUserCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMUserCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMUserCommand name(String Name ){
		addParam("name",Name);
		return this;
	}
	@Override
	public String getCommandString() {
		return "user";
	}
}
