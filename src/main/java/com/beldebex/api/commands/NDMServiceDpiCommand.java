/*
 * Builds the "service dpi" command, whose version pair ends at "2.09". The protected
 * newCommandClass field names NDMServiceNtceCommand, whose version pair begins at that same
 * "2.09".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceDpiCommand extends NDMCommand {
    protected Class newCommandClass = NDMServiceNtceCommand.class;

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", "2.09"};
	}

        /**
	 * Turn off DPI processing
	 */
	public NDMServiceDpiCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service dpi";
	}
}
