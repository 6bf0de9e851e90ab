/*
 * Describes the abstract ClientConnect request: a connectionID plus an info map. Unlike most
 * abstract service commands here, it does not declare RequiresAuthorization. Its run() is empty.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;
import java.util.Map;

abstract public class ClientConnectCommand extends AbstractServiceCommand implements CommandInterface.OnResultListener, CommandInterface.OnErrorListener {

	@Override
	public String getCommand() { return "ClientConnect"; }
	
	@Override
	protected Map<String, Object> prepareCommandCustomData(){
		Map<String, Object> data = new HashMap<String, Object>();
		
		HashMap<String, String> info = new HashMap<String, String>();
        info.put("appVersion", "");
        info.put("model", "");
        info.put("os", "");
        info.put("mid", "");
        // pushToken is the one info key that ClientAuthCommand's map lacks.
        info.put("pushToken", "");
        info.put("locale", "");

		data.put("info", info);
        data.put("connectionID", "");

		return data;
	}

	@Override
	public void run() {}
}
