/*
 * Describes the concrete ClientAuth request. Its data holds a connectionID and a nested info map
 * with app version, model, OS, mid and locale. It is not an OnErrorListener, so clearing the pool
 * on an error removes it without notice.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;
import java.util.Map;

public class ClientAuthCommand extends AbstractServiceCommand {

	@Override
	public String getCommand() { return "ClientAuth"; }
	
	@Override
	protected Map<String, Object> prepareCommandCustomData(){
		Map<String, Object> data = new HashMap<String, Object>();
		
		HashMap<String, String> info = new HashMap<String, String>();
        info.put("appVersion", "");
        info.put("model", "");
        info.put("os", "");
        info.put("mid", "");
        info.put("locale", "");
		
		data.put("info", info);
        data.put("connectionID", "");
		
		return data;
	}

	@Override
	public void run() {}
}
