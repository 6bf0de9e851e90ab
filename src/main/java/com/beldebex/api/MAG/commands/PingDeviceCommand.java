/*
 * Abstract device ping whose payload carries only "connectionID". Its run does nothing; concrete
 * subclasses supply the onResult and onError callbacks that ResultCommand and ErrorCommand invoke.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;
import java.util.Map;

public abstract class PingDeviceCommand extends AbstractServiceCommand implements CommandInterface.OnResultListener, CommandInterface.OnErrorListener {

    public PingDeviceCommand(String connectionId){
        // The superclass constructor has already filled data from prepareCommandCustomData, so
        // this overwrites the placeholder "connectionID" entry.
        this.setAttributes("connectionID", connectionId);
    }

    @Override
    public String getCommand() {
        return "PingDevice";
    }

    @Override
    protected Map<String, Object> prepareCommandCustomData() {
        Map<String, Object> data = new HashMap<>();
        data.put("connectionID", "");

        return data;
    }

    @Override
    public void run() {}
}
