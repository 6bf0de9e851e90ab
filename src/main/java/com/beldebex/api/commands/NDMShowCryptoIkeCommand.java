/*
 * Builds the "show crypto ike" command with versions {"2.06", null} and no parameter setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowCryptoIkeCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", null};
	}

	@Override
	public String getCommandString() {
		return "show crypto ike";
	}
}
