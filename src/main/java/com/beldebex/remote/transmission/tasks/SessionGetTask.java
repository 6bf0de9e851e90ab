/*
 * Requests the session's download-dir with session-get and hands the value to a SessionGetCallback
 * instead of posting an event. On error it posts the base error event and forwards the status code
 * to the callback. When the callback is null, results are only logged.
 */
package com.beldebex.remote.transmission.tasks;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.transmission.OnTorrentTaskResponseListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class SessionGetTask extends DaemonTask implements OnTorrentTaskResponseListener {
    protected static final String[] requestedFields = new String[]{"download-dir"};
    private final SessionGetCallback callback;

    public SessionGetTask(SessionGetCallback callback) {
        super(null);
        this.callback = callback;
    }

    @Override
    public String[] getRequestedFields() {
        return requestedFields;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogHelper.d("onResponse() " + response.toString());
        try {
            JSONObject arguments = response.getJSONObject("arguments");
            // A missing arguments object or download-dir key throws JSONException, which is caught
            // below and leaves the callback uncalled.
            final String dir = arguments != null ? arguments.getString("download-dir") : "";
            if (callback != null)
                callback.onReceived(dir);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(final Integer status, Node root) {
        // Calling super first posts the error event before the callback sees the code.
        super.onError(status, root);
        LogHelper.d("onError, code:" + status);

        if (callback != null)
            callback.onError(status);
    }

    @Override
    public String getSendName() {
        return "session-get";
    }

    public interface SessionGetCallback {
        void onReceived(String downloadDir);

        void onError(Integer code);
    }
}
