/*
 * Turns a DaemonTask into the JSON text of one RPC call. The result is an object whose method is
 * the task's send name and whose arguments come from the task's target torrent id, its extras and
 * its requested fields. getJsonFromTask is the only public entry point, and it returns null if any
 * JSON step throws.
 */
package com.beldebex.remote.transmission;

import android.util.Pair;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.transmission.tasks.DaemonTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransmissionJSONHelper {
    /**
     * Sentinel meaning there is no target torrent, so no ids array is written. A torrent whose id
     * is -1 is handled the same way.
     */
    private final static int FOR_ALL = -1;

    public static String getJsonFromTask(DaemonTask task){
        LogHelper.v("getJsonFromTask");
        try {
            // Example: target id 5, no extras and the requested field "name" give {"method": <send
            // name>, "arguments": {"ids": [5], "fields": ["name"]}}.
            JSONObject arguments = buildTorrentRequestObject(task.getTargetTorrent() != null ? task.getTargetTorrent().getId() : FOR_ALL, task.getExtras());
            // An empty field list writes no fields key at all. Fields are put after the extras, so
            // they replace any extra of the same name.
            if (task.getRequestedFields().length > 0)
                arguments.put("fields", buildRequestedFields(task));

            return buildRequestObject(task.getSendName(), arguments).toString();
        } catch (JSONException e) {
            LogHelper.e(e.toString());
            return null;
        }
    }

    private static JSONArray buildRequestedFields(DaemonTask task){
        JSONArray fields = new JSONArray();
        for (String field : task.getRequestedFields()){
            fields.put(field);
        }
        return fields;
    }

    private static JSONObject buildRequestObject(String sendName, JSONObject arguments) throws JSONException {
        JSONObject resultObject = new JSONObject();
        resultObject.put("method", sendName);
        resultObject.put("arguments", arguments);
        return resultObject;
    }

    private static JSONObject buildTorrentRequestObject(long targetTorrent, ArrayList<Pair<String, Object>> extras) throws JSONException {
        JSONObject argumentObject = new JSONObject();

        // The ids array is written before the extras, so an extra keyed "ids" replaces it.
        if (targetTorrent != FOR_ALL){
            JSONArray torrentsRequest = new JSONArray();
            torrentsRequest.put(targetTorrent);
            argumentObject.put("ids", torrentsRequest);
        }

        if (extras != null) {
            for (Pair<String, Object> pair : extras) {
                argumentObject.put(pair.first, pair.second);
            }
        }

        return argumentObject;
    }
}
