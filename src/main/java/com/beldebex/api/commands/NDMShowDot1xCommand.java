/*
 * Builds the "show dot1x" command, whose version pair starts at "2.02", with one optional
 * interface setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowDot1xCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.02", null};
	}

        /**
	 * Network interface
	 */
	public NDMShowDot1xCommand Interface(String Interface) {
		// The method is named Interface because interface is reserved in Java; the key sent is
		// "interface".
		addParam("interface", Interface);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show dot1x";
	}
}
