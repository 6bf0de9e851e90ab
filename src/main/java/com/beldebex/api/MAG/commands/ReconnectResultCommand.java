/*
 * Reply confirming a reconnect. It runs the shared result handling and then logs its arrival at
 * error level.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.commands.base.AbstractResultCommand;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class ReconnectResultCommand extends AbstractResultCommand{

    @Override
    public String getCommand() {
        return "ReconnectResult";
    }

    @Override
    protected Map<String, Object> prepareCommandCustomData() {
        Map<String, Object> data = new HashMap<>();
        data.put("id", "");

        return data;
    }

    @Override
    public void run() {
        // The superclass call notifies the pooled command named by "id" and removes it from the
        // pool.
        super.run();

        LogHelper.e("ReconnectResult is received FROM MAG SERVER!");
    }
}
