/*
 * Builds the "system set" command from 2.00, pairing a name() with a value() parameter, each added
 * under its own key.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMSystemSetCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMSystemSetCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMSystemSetCommand name(String Name ){
		addParam("name",Name);
		return this;
	}
	/**
	 * The value parameter takes a String, so callers must pass numeric settings as text.
	 */
	public NDMSystemSetCommand value(String Value ){
		addParam("value",Value);
		return this;
	}
	@Override
	public String getCommandString() {
		return "system set";
	}
}
