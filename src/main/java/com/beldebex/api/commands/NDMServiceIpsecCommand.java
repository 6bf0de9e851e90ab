/*
 * Builds the "service ipsec" command, whose version pair starts at "2.06"; no() adds the "no" key
 * and value and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceIpsecCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", null};
	}

        /**
	 * Deactivate service
	 */
	public NDMServiceIpsecCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service ipsec";
	}
}
