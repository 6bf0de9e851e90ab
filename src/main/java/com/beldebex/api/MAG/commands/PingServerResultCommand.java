/*
 * Reply to a server ping with no payload fields; the inherited run notifies the pooled ping and
 * removes it.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.commands.base.AbstractResultCommand;

import java.util.HashMap;
import java.util.Map;

public class PingServerResultCommand extends AbstractResultCommand {

    @Override
    public String getCommand() {
        return "PingServerResult";
    }

    @Override
    protected Map<String, Object> prepareCommandCustomData() {
        return new HashMap<>();
    }
}
