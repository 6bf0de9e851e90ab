/*
 * Lets a task receive the parsed JSON reply to its RPC call.
 */
package com.beldebex.remote.transmission;

import org.json.JSONObject;

public interface OnTorrentTaskResponseListener {
    void onResponse(JSONObject resp);
}
