/*
 * Builds the "service cloud-control" command. It is the only class here that also overrides
 * getConditions, returning {"cloud"}, and getCommandType, returning "command". no() adds "no" as
 * both key and value.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceCloudControlCommand extends NDMCommand {

   	@Override
   	public String[] getConditions() {
        return new String[]{"cloud"};
    }

   	@Override
	public String[] getVersions() {
		return new String[]{"2.05", null};
	}

   	@Override
   	public String getCommandType() {
   		return "command";
   	}

        /**
	 * Turns off the service.
	 */
	public NDMServiceCloudControlCommand no() {
		addParam("no", "no");
		return this;
	}

	@Override
	public String getCommandString() {
		return "service cloud-control";
	}
}
