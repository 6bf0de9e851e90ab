/*
 * Builds the "system drivers" command from 2.00, chaining a load or unload flag with name and args
 * values.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMSystemDriversCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	/**
	 * Uses the one-argument addParam, so load adds a bare "load" entry rather than a key with a
	 * value; unload works the same way.
	 */
	public NDMSystemDriversCommand load( ){
		addParam("load");
		return this;
	}
	public NDMSystemDriversCommand unload( ){
		addParam("unload");
		return this;
	}
	public NDMSystemDriversCommand name(String Name ){
		addParam("name",Name);
		return this;
	}
	public NDMSystemDriversCommand args(String Args ){
		addParam("args",Args);
		return this;
	}
	@Override
	public String getCommandString() {
		return "system drivers";
	}
}
