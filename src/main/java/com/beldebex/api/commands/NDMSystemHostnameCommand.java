/*
 * Builds the "system hostname" command from 2.00; no() and hostname() each add one parameter and
 * return this, as in new NDMSystemHostnameCommand().hostname("gw").
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMSystemHostnameCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMSystemHostnameCommand no( ){
		addParam("no","no");
		return this;
	}
	public NDMSystemHostnameCommand hostname(String Hostname ){
		addParam("hostname",Hostname);
		return this;
	}
	@Override
	public String getCommandString() {
		return "system hostname";
	}
}
