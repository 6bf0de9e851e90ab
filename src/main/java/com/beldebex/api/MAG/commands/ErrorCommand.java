/*
 * Handles an error reply from the server for a command it sent earlier, found in MAGCommandPool by
 * the reply's "id" field. It first gives the pooled command its onError callback if it listens for
 * errors, then updates the shared MAGClient context by error code. Depending on the code, the
 * original command is either re-queued for another attempt or removed from the pool. Last, the
 * error goes to MAGClient.onError unless the original was a PingDeviceCommand.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.MAGClient;
import com.beldebex.api.MAG.MAGCommandPool;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.MAG.commands.base.AbstractTransportCommand;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class ErrorCommand extends AbstractTransportCommand {
    @Override
    public String getCommand() {
        return "Error";
    }

    @Override
    protected Map<String, Object> prepareCommandCustomData(){
        Map<String, Object> data = new HashMap<>();
        data.put("id", "");
        data.put("code", "");
        data.put("msg", "");
        data.put("subcode", "");

        return data;
    }

    @Override
    public void run() {

        String id = this.getDataPropertyAsString("id");
        // The lookup returns null when the pool no longer holds the id, for example after it was
        // already removed; then only a warning is logged.
        AbstractCommand parent = MAGCommandPool.get(id);

        if(parent != null){
            if(parent instanceof CommandInterface.OnErrorListener){
                ((CommandInterface.OnErrorListener)parent).onError(this);
            }
        } else {
            LogHelper.w("Command is null in Pool: "+id);
        }

        LogHelper.e("MAGClient: ErrorCommand received: " + this.getDataPropertyAsString("msg") + " (" + id + ")");

        MAGClient.MAGClientContext session = MAGClient.getContext();

        // The "code" field must be present and numeric, because the switch unboxes the returned
        // Integer.
        switch (this.getDataPropertyAsInteger("code")) {
            // Clears authorization but leaves the command in the pool without re-queuing it.
            case 1106:
                session.isAuthorized = false;
                break;
            // These three codes reset the session or authorization flag and re-queue the same id,
            // so the command can be sent again rather than dropped.
            case 1800:
                session.isSessionStarted = false;
                MAGCommandPool.reQueue(id);
                break;
            case 1203:
                session.isAuthorized = false;
                MAGCommandPool.reQueue(id);
                break;
            case 1204:
                session.isSessionStarted = false;
                MAGCommandPool.reQueue(id);
                break;
            // Any other code drops the original command for good.
            default:
                LogHelper.d("Removing command from MAGCommandPool, because of error: " + this.getDataPropertyAsString("msg") + "(" + id + ")");
                MAGCommandPool.remove(id);
                break;
        }

        // A null parent fails this instanceof check, so errors for commands missing from the pool
        // still reach MAGClient.onError.
        if (parent instanceof PingDeviceCommand) {
            LogHelper.w("Error on PingDeviceCommand");
        } else {
            MAGClient.onError(this);
        }
    }
}
