/*
 * Describes the CallThisDeviceResult reply. Its data template holds only the "id" field, and any
 * other behaviour comes from AbstractResultCommand.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.commands.base.AbstractResultCommand;

import java.util.HashMap;
import java.util.Map;

public class CallThisDeviceResultCommand extends AbstractResultCommand {

	@Override
	public String getCommand() {
		return "CallThisDeviceResult";
	}
	
	@Override
	protected Map<String, Object> prepareCommandCustomData(){
		Map<String, Object> data = new HashMap<String, Object>();
		
		data.put("id", "");
		
		return data;
	}

}
