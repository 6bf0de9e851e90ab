/*
 * Supplies the fixed command text "show ip hotspot" and a version pair whose first entry is
 * "2.09"; there are no parameter setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpHotspotCommand extends NDMCommand {

	@Override
	public String getCommandString() {
		return "show ip hotspot";
	}
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.09", null};
	}


}
