/*
 * Describes the abstract CallForDevice request, which carries a connection id and a message. As an
 * OnErrorListener, a pending instance gets an ErrorCommand with the error code and its own id when
 * MAGObserver clears the pool on an error.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;

abstract public class CallForDeviceCommand extends AbstractServiceCommand implements CommandInterface.RequiresAuthorization, CommandInterface.OnResultListener, CommandInterface.OnErrorListener {

	@Override
	public String getCommand() { return "CallForDevice"; }

	@Override
	public String getConnectionId() {
		return getDataPropertyAsString("connectionID");
	}
	
	@Override
    public void run() { }
	
	@Override
    protected HashMap prepareCommandCustomData(){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("connectionID", "");
        data.put("msg", "");
        return data;
    }
}
