/*
 * Handles a server instruction to move to another node and port. It stops MAGSocketChecker, stores
 * the new "node" and "port" through ServerAddressHelper, re-queues the command named by the
 * payload's "id" field, and then tells MAGObserver that a command is waiting to be sent.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.MAGCommandPool;
import com.beldebex.api.MAG.MAGObserver;
import com.beldebex.api.MAG.MAGSocketChecker;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;
import com.beldebex.api.MAG.helpers.ServerAddressHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class ReconnectCommand extends AbstractServiceCommand {

    @Override
    public String getCommand() {
        return "Reconnect";
    }

    @Override
    protected Map<String, Object> prepareCommandCustomData(){
        Map<String, Object> map = new HashMap<>();
        map.put("node", "");
        map.put("port", "");

        return map;
    }

    @Override
    public void run() {

        String log = this.getDataPropertyAsString("node") + ":" + this.getDataPropertyAsInteger("port");
        LogHelper.d("MAGClient :: ReconnectMessage :: " + log);

        // The socket checker is stopped before the address changes.
        MAGSocketChecker.stop();
        ServerAddressHelper.setNode(this.getDataPropertyAsString("node"));
        ServerAddressHelper.setPort(this.getDataPropertyAsInteger("port"));

        // The id comes from the payload, not from this command's own id field; the prepared
        // defaults have no "id" key, so the value must arrive in the received data.
        String id = this.getDataPropertyAsString("id");
        MAGCommandPool.reQueue(id);
        MAGObserver.onCommandToSend();
    }
}
