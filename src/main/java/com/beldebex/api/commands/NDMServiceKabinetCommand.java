/*
 * Builds the "service kabinet" command with versions {"2.00", null}; its no() setter adds "no" as
 * both key and value, then returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceKabinetCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Shut down Kabinet service
	 */
	public NDMServiceKabinetCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service kabinet";
	}
}
