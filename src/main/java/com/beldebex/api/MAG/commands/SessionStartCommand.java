/*
 * Abstract session-start request carrying "connectionID" and "msg". It declares that it requires
 * authorization and takes its connection id from the payload. Its run does nothing, so subclasses
 * handle the outcome through the result and error callbacks.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;

public abstract class SessionStartCommand extends AbstractServiceCommand implements CommandInterface.OnErrorListener,
        CommandInterface.OnResultListener, CommandInterface.RequiresAuthorization {

    @Override
    public String getConnectionId() {
        return this.getDataPropertyAsString("connectionID");
    }

    @Override
    public String getCommand() {
        return "SessionStart";
    }

    @Override
    public void run() {

    }

    @Override
    protected HashMap<String, Object> prepareCommandCustomData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("connectionID", "");
        map.put("msg", "");

        return map;
    }
}
