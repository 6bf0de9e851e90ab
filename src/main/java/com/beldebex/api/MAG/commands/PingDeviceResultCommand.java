/*
 * Reply to a device ping carrying a "status" field; the inherited run hands it to the pooled ping
 * command and then removes that command from the pool.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.commands.base.AbstractResultCommand;

import java.util.HashMap;
import java.util.Map;

public class PingDeviceResultCommand extends AbstractResultCommand {

    @Override
    public String getCommand() {
        return "PingDeviceResult";
    }

    @Override
    protected Map<String, Object> prepareCommandCustomData() {
        Map<String, Object> data = new HashMap<>();
        data.put("status", "");

        return data;
    }
}
