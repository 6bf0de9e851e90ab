/*
 * Builds the "service ntp-client" command with versions {"2.00", null}; no() adds the literal "no"
 * as key and value and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceNtpClientCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Deactivate ServiceNtpClient service
	 */
	public NDMServiceNtpClientCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service ntp-client";
	}
}
