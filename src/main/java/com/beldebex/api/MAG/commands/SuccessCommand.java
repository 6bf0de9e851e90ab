/*
 * Acknowledges that a command named by the "id" field reached the server. It calls the pooled
 * command's onSuccess when that command listens for success, then marks the id as sent in
 * MAGCommandPool.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.MAGCommandPool;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.MAG.commands.base.AbstractTransportCommand;

import java.util.HashMap;
import java.util.Map;

public class SuccessCommand extends AbstractTransportCommand {
    @Override
    public String getCommand() {
        return "Success";
    }

    @Override
    protected Map<String, Object> prepareCommandCustomData(){
        Map<String, Object> data = new HashMap<>();
        data.put("id", "");

        return data;
    }

    @Override
    public void run() {
        String commandId = this.getDataPropertyAsString("id");

        AbstractCommand parent = MAGCommandPool.get(commandId);
        // A missing parent yields null, which fails instanceof, so no callback runs.
        if(parent instanceof CommandInterface.OnSuccessListener){
            ((CommandInterface.OnSuccessListener)parent).onSuccess();
        }

        // Runs whether or not a callback ran; the command is only marked as sent, not removed from
        // the pool.
        MAGCommandPool.markAsSent(commandId);
    }
}
