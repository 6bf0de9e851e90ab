/*
 * Supplies the fixed command text "show ip arp" and a version pair whose first entry is "2.00"; it
 * has no parameter setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpArpCommand extends NDMCommand {

	@Override
	public String getCommandString() {
		return "show ip arp";
	}
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}


}
