/*
 * Builds a "show interface operators" request, version array "2.00" then null, with one fluent
 * setter that records name through addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceOperatorsCommand extends NDMCommand {

	@Override
	public String getCommandString() {
		return "show interface operators";
	}

	@Override
	public String[] getVersions() {
		return new String[] { "2.00", null };
	}

	public NDMShowInterfaceOperatorsCommand name(String value) {
		addParam("name", value); return this;
	}
}
