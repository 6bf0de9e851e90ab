/*
 * Abstract server ping with an empty payload and a no-op run. Concrete subclasses must implement
 * the result and error callbacks, which the result and error replies call on the pooled command.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;

import java.util.HashMap;
import java.util.Map;

public abstract class PingServerCommand extends AbstractServiceCommand implements CommandInterface.OnResultListener, CommandInterface.OnErrorListener {
    @Override
    public String getCommand() {
        return "PingServer";
    }

    @Override
    protected Map<String, Object> prepareCommandCustomData() {
        return new HashMap<>();
    }

    @Override
    public void run() {

    }
}
