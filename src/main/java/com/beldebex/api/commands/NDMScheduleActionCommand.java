/*
 * Builds the "schedule action" command. Each setter passes one named value to the inherited
 * addParam and returns this, so calls can be chained. getCommandString supplies the fixed command
 * text and getVersions the pair {"2.06", null}.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMScheduleActionCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", null};
	}

        /**
	 * Delete a scheduled action
	 */
	public NDMScheduleActionCommand no() {
		// Both the key and the value are the literal "no", so this setter needs no argument.
		addParam("no", "no");
		return this;
	}

        /**
	 * Schedule object name
	 */
	public NDMScheduleActionCommand name(String name) {
		addParam("name", name);
		return this;
	}

        /**
	 * Action to perform
	 */
	public NDMScheduleActionCommand action(String action) {
		addParam("action", action);
		return this;
	}

        /**
	 * Minutes
	 */
	public NDMScheduleActionCommand min(Integer min) {
		// The numeric setters take Integer rather than int, so a null argument reaches addParam as
		// is, with no check or range test here.
		addParam("min", min);
		return this;
	}

        /**
	 * Hours
	 */
	public NDMScheduleActionCommand hour(Integer hour) {
		addParam("hour", hour);
		return this;
	}

        /**
	 * Day of month
	 */
	public NDMScheduleActionCommand day(Integer day) {
		addParam("day", day);
		return this;
	}

        /**
	 * Period
	 */
	public NDMScheduleActionCommand period(Integer period) {
		addParam("period", period);
		return this;
	}

        /**
	 * Day of week
	 */
	public NDMScheduleActionCommand dow(Integer dow) {
		addParam("dow", dow);
		return this;
	}

	@Override
	public String getCommandString() {
		return "schedule action";
	}
}
