/*
 * Shared handling for every reply that answers an earlier command. It finds the original command
 * by the reply's "id" field, passes itself to that command's onResult when the command listens for
 * results, and then removes the original from MAGCommandPool.
 */
package com.beldebex.api.MAG.commands.base;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.MAGClient;
import com.beldebex.api.MAG.MAGCommandPool;
import com.beldebex.api.helpers.logging.LogHelper;

public abstract class AbstractResultCommand extends AbstractServiceCommand{

    @Override
    public void run() {
        String parentId = this.getDataPropertyAsString("id");
        // Returning here skips the finally block, so nothing is removed from the pool.
        if(parentId == null){
            LogHelper.e("Empty parent ID property in Result: "+getClass().toString());
            return;
        }
        try {
            AbstractCommand parent = MAGCommandPool.get(parentId);
            if (parent != null) {
                LogHelper.d("AbstractResultCommand, got parent: " + parent.getCommand());
                if(parent instanceof CommandInterface.OnResultListener){
                    ((CommandInterface.OnResultListener)parent).onResult(this);
                }
            } else
            LogHelper.w("Command is null in Pool: " + parentId + " (" + getCommand() + ")");
        } catch (RuntimeException throwable) {
            // A RuntimeException from the lookup or the listener is logged and reported to
            // MAGClient.onError with a fixed code instead of propagating.
            LogHelper.e("Runtime exception: " + throwable.getMessage());
            MAGClient.onError(throwable, Integer.valueOf(1503));
        } finally {
            LogHelper.d("Removing command from MAGCommandPool, because of Result: " + this.getCommand() + "(" + parentId + ")");
            // In the finally block the parent id is removed even when the listener threw or no
            // parent was found.
            MAGCommandPool.remove(parentId);
        }
    }
}
