/*
 * Builds the bare "show crypto" command with versions {"2.06", null} and no setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowCryptoCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", null};
	}

	@Override
	public String getCommandString() {
		return "show crypto";
	}
}
