/*
 * Receives push messages, copies every Bundle entry into a HashMap, and hands the map and the
 * message's action value to ActionFactory, then immediately runs the returned action.
 */
package com.beldebex.remote.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.HashMap;

public class GCMReceivingService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Null when the bundle has no action key; ActionFactory then takes its default branch.
        String action = data.getString("action");
        LogHelper.d("onMessageReceived, from = "+ from + ", action = "+ action);
        HashMap<String,Object> dataMap = new HashMap<>();
        for (String key : data.keySet()){
            LogHelper.d("key: " + key +", value: "+ data.get(key));
            dataMap.put(key, data.get(key));
        }
        ActionFactory.buildAction(action,dataMap).onActionReceived();
    }
}
