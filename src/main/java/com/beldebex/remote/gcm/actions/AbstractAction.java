/*
 * Base for push-message handlers: setData pulls title, body and an optional connection id from the
 * message map, and subclasses turn them into a notification in onActionReceived.
 * getIntentForGoToDashboard gives subclasses an intent to the device selection screen, carrying
 * whatever ConnectionModel.findByConnectionID returns for that id.
 */
package com.beldebex.remote.gcm.actions;

import android.content.Intent;

import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.StringHelper;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;

import java.util.HashMap;

public abstract class AbstractAction {
    protected String title;
    protected String body;
    /**
     * Stays null when the message has no cid key, and the lookup in getIntentForGoToDashboard is
     * then called with null.
     */
    private String connectionID;

    public void setData(HashMap<String,Object> data){
        title = StringHelper.getDataFromKeyAndArgsOrFlatData(data, "title");
        body = StringHelper.getDataFromKeyAndArgsOrFlatData(data, "body");
        if (data.containsKey("cid")) connectionID = (String) data.get("cid");
    }

    public abstract void onActionReceived();

    protected Intent getIntentForGoToDashboard(){
        return new Intent(RemoteApplication.getContext(), SelectDeviceActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("deviceIdToConnect", ConnectionModel.findByConnectionID(connectionID));
    }
}
