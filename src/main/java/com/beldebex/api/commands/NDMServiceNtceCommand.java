/*
 * Builds the "service ntce" command, whose version pair starts at "2.09", the value that ends
 * NDMServiceDpiCommand's pair; no() adds "no".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceNtceCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.09", null};
	}

        /**
	 * Turn off NTCE processing
	 */
	public NDMServiceNtceCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service ntce";
	}
}
