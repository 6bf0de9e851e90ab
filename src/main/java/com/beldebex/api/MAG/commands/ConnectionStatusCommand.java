/*
 * Describes the abstract ConnectionStatus request, whose data template holds only connectionID. It
 * listens for a result and for errors and does nothing when run. Unlike several sibling commands,
 * it declares neither RequiresAuthorization nor a getConnectionId() override.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;

abstract public class ConnectionStatusCommand extends AbstractServiceCommand implements CommandInterface.OnResultListener, CommandInterface.OnErrorListener {
	
	@Override
	public String getCommand() { return "ConnectionStatus"; }

	@Override
	protected HashMap<String, Object> prepareCommandCustomData(){
		HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("connectionID", "");
        return data;
	}
	
	@Override
    public void run() { }
}
