/*
 * Builds the "schedule description" command. name and description are set through chained setters
 * that forward to addParam, and no() adds the "no" key with the value "no".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMScheduleDescriptionCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", null};
	}

        /**
	 * Delete schedule description
	 */
	public NDMScheduleDescriptionCommand no() {
		addParam("no", "no");
		return this;
	}

        /**
	 * Schedule object name
	 */
	public NDMScheduleDescriptionCommand name(String name) {
		addParam("name", name);
		return this;
	}

        /**
	 * Schedule description text
	 */
	public NDMScheduleDescriptionCommand description(String description) {
		// The text is forwarded exactly as given, with no length or null check in this class.
		addParam("description", description);
		return this;
	}

	@Override
	public String getCommandString() {
		return "schedule description";
	}
}
