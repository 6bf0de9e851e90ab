/*
 * Builds the "service udpxy" command, whose version pair starts at "2.03"; no() adds the "no" key
 * and value and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceUdpxyCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.03", null};
	}

        /**
	 * Deactivate udpxy service
	 */
	public NDMServiceUdpxyCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service udpxy";
	}
}
