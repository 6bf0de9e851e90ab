/*
 * Builds the "service snmp" command, whose version pair starts at "2.08"; no() adds the "no" key
 * and value for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceSnmpCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.08", null};
	}

        /**
	 * Turn off service SNMP
	 */
	public NDMServiceSnmpCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service snmp";
	}
}
