/*
 * Describes the abstract CallThisDevice request. Its template holds a connection id and two
 * messages, udpCallMsg and startSessionMsg. Its run() is empty, so running it when it is received
 * does nothing.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;

abstract public class CallThisDeviceCommand extends AbstractServiceCommand implements CommandInterface.RequiresAuthorization, CommandInterface.OnResultListener, CommandInterface.OnErrorListener {

	@Override
	public String getCommand() { return "CallThisDevice"; }
	
	@Override
    public void run() { }
	
	@Override
	public String getConnectionId() {
		// Uses the same "connectionID" key that the template fills.
		return getDataPropertyAsString("connectionID");
	}
	
	@Override
    protected HashMap prepareCommandCustomData(){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("connectionID", "");
        data.put("udpCallMsg", "");
        data.put("startSessionMsg", "");
        return data;
    }
}
