/*
 * Builds the "schedule" command with an optional object name and an optional "no" flag. Each is
 * added through addParam by a setter that returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMScheduleCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", null};
	}

        /**
	 * Delete a scheduled object
	 */
	public NDMScheduleCommand no() {
		addParam("no", "no");
		return this;
	}

        /**
	 * Schedule object name
	 */
	public NDMScheduleCommand name(String name) {
		addParam("name", name);
		return this;
	}

	@Override
	public String getCommandString() {
		return "schedule";
	}
}
