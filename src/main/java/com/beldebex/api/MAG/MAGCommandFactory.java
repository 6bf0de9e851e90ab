/*
 * Turns one decoded server message into a command object by reflection, logging and returning null
 * whenever it can't. MAGCommandReceiver passes that result, null or not, on to MAGObserver.
 */
package com.beldebex.api.MAG;

import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.Map;

class MAGCommandFactory {

	public static AbstractCommand build(Map<String, Object> cmdData) {
		if (cmdData == null) return null;
		
		String cmdName = (String) cmdData.get("command");
		if (cmdName == null || cmdName.equals("")) {
			LogHelper.e("Cannot build a command with empty type");
			return null;
		}

		Class<?> cmdClass;
		try {
			// The "command" field names the class: "Foo" becomes
			// com.beldebex.api.MAG.commands.FooCommand, built through its no-argument
			// constructor.
			cmdClass = Class.forName("com.beldebex.api.MAG.commands." + cmdName + "Command");
		} catch (ClassNotFoundException e) {
			LogHelper.e("Class not found: " + e.getMessage());
			return null;
		}
		
		AbstractCommand cmd;
		try {
			// newInstance needs an accessible no-argument constructor; without one, one of the two
			// catches below logs and returns null.
			cmd = (AbstractCommand) cmdClass.newInstance();
		} catch (IllegalAccessException e) {
			LogHelper.e("Illegal Access: " + e.getMessage());
			return null;
		} catch (InstantiationException e) {
			LogHelper.e(e.getMessage());
			return null;
		}
		
		// The "data" object becomes the command's attributes; if it is absent, null is passed.
		cmd.setAttributes((Map<String, Object>) cmdData.get("data"));
		return cmd;
	}

}
