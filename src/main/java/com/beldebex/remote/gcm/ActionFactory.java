/*
 * Maps a push message's action string to a concrete AbstractAction subclass, passes the message
 * map to it through setData, and returns it ready for onActionReceived. Five fixed strings each
 * select their own handler; any other value, including null, goes to the default branch.
 */
package com.beldebex.remote.gcm;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.gcm.actions.AbstractAction;
import com.beldebex.remote.gcm.actions.AppUpdateAction;
import com.beldebex.remote.gcm.actions.DefaultAction;
import com.beldebex.remote.gcm.actions.NewConnectedDeviceAction;
import com.beldebex.remote.gcm.actions.OpenAction;
import com.beldebex.remote.gcm.actions.RunUpdateAction;
import com.beldebex.remote.gcm.actions.ShowZendeskTicketAction;
import com.beldebex.remote.gcm.actions.UpdateAction;

import java.util.HashMap;

public class ActionFactory {

    /**
     * String switch matching uses equals, so it is case-sensitive: "Update" or "open " reach the
     * default branch, not their named handlers.
     */
    public static AbstractAction buildAction(String action, HashMap<String, Object> data){
        AbstractAction returnAction;
        // Messages without an action key fall through to the default handling
        switch (action == null ? "" : action){
            case "update":
                returnAction = new UpdateAction();
                break;
            case "open":
                returnAction = new OpenAction();
                break;
            case "appUpdate":
                returnAction = new AppUpdateAction();
                break;
            case "runUpdate":
                returnAction = new RunUpdateAction();
                break;
            case "newConnectedDevice":
                returnAction = new NewConnectedDeviceAction();
                break;
            default:
                // Unmatched messages carrying a zendesk_sdk_request_id key become ticket
                // notifications; data must be non-null here, or containsKey throws.
                if (data.containsKey("zendesk_sdk_request_id"))
                    returnAction = new ShowZendeskTicketAction();
                else returnAction = new DefaultAction();
                break;
        }
        LogHelper.d("action: " + returnAction.getClass().getSimpleName());
        // setData runs after construction on every path, so each subclass, including the ticket
        // handler that also reads its id, fills its fields before being returned.
        returnAction.setData(data);
        return returnAction;
    }
}
