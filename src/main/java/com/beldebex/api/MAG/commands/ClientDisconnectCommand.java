/*
 * Describes the abstract ClientDisconnect request, whose only data field is connectionID. It
 * requires authorization, listens for a result and for errors, and does nothing when run.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;
import java.util.Map;

abstract public class ClientDisconnectCommand extends AbstractServiceCommand implements CommandInterface.RequiresAuthorization, CommandInterface.OnResultListener, CommandInterface.OnErrorListener {

	@Override
	public String getCommand() { return "ClientDisconnect"; }
		
	@Override
	protected Map<String, Object> prepareCommandCustomData(){
        Map<String, Object> data = new HashMap<String, Object>();

        data = new HashMap<String, Object>();
        data.put("connectionID", "");
        return data;
	}

	@Override
	public void run() { }

	@Override
	public String getConnectionId() {
		// Returns the string that the inherited accessor finds under "connectionID", which the
		// template starts as an empty string.
		return getDataPropertyAsString("connectionID");
	}
}
