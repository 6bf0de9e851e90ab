/*
 * Builds the "show dpi hosts" command, whose version pair ends at "2.09"; newCommandClass names
 * NDMShowNtceHostsCommand.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowDpiHostsCommand extends NDMCommand {
    protected Class newCommandClass = NDMShowNtceHostsCommand.class;

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", "2.09"};
	}

	@Override
	public String getCommandString() {
		return "show dpi hosts";
	}
}
