/*
 * Builds a torrent-add request from either a URL or raw .torrent bytes and turns the daemon's
 * reply into an AddTorrentResultEvent. Both constructors add the source first, then an optional
 * download-dir, then paused=false so the torrent is not added paused. A reply that is not a
 * success with a recognized first argument key becomes INVALID, so one result event is posted per
 * reply. Request errors post a TransmissionRequestErrorEvent instead, with a fallback message.
 */
package com.beldebex.remote.transmission.tasks;

import android.util.Base64;

import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.transmission.OnTorrentTaskResponseListener;
import com.beldebex.remote.transmission.events.AddTorrentResultEvent;
import com.beldebex.remote.transmission.events.TransmissionRequestErrorEvent;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class TorrentAddTask extends DaemonTask implements OnTorrentTaskResponseListener {

    /**
     * onResponse produces only SUCCESS, DUPLICATE or INVALID.
     */
    public enum State {SUCCESS, DUPLICATE, INVALID, LARGE_FILE, LARGE_FILE_TO_HEAP_LOAD}

    /**
     * The url goes in the filename extra; a null downloadDir leaves out download-dir.
     */
    public TorrentAddTask(String url, String downloadDir) {
        super(null);
        addExtra("filename", url);
        if (downloadDir != null) {
            addExtra("download-dir", downloadDir);
        }
        addExtra("paused", "false");
    }

    public TorrentAddTask(byte[] torrent, String downloadDir) {
        super(null);

        // The bytes are sent as metainfo in Base64 on one line, because NO_WRAP suppresses line
        // breaks. The output is about four thirds the input length, so 300 bytes become 400
        // characters.
        String b64 = Base64.encodeToString(torrent, Base64.NO_WRAP);
        LogHelper.d("encoded length: " + b64.length());

        addExtra("metainfo", b64);
        if (downloadDir != null) {
            addExtra("download-dir", downloadDir);
        }
        addExtra("paused", "false");
    }

    @Override
    public String getSendName() {
        return "torrent-add";
    }

    @Override
    public void onResponse(JSONObject response) {
        State state;
        try {
            String result = response.getString("result");

            // Any result other than success is INVALID without reading arguments.
            if ("success".equals(result)) {

                JSONObject arguments = response.getJSONObject("arguments");

                // only the first key of the arguments is checked
                Iterator<String> iterator = arguments.keys();
                if (iterator.hasNext()) {
                    String key = iterator.next();
                    if (key != null && key.length() > 0) {
                        // torrent-added maps to SUCCESS and torrent-duplicate to DUPLICATE; any
                        // other key, an empty key or an empty arguments object gives INVALID.
                        switch (key) {
                            case "torrent-added":
                                state = State.SUCCESS;
                                break;
                            case "torrent-duplicate":
                                state = State.DUPLICATE;
                                break;
                            default:
                                state = State.INVALID;
                                break;
                        }
                    } else {
                        state = State.INVALID;
                    }
                } else {
                    state = State.INVALID;
                }
            } else {
                state = State.INVALID;
            }
        } catch (JSONException e) {
            state = State.INVALID;
            LogHelper.e(e.getMessage());
        }

        // Every branch, including the JSON failure, assigns a state, so listeners always receive a
        // result.
        EventBus.getDefault().post(new AddTorrentResultEvent(state));
    }

    @Override
    public void onError(final Integer status, Node root) {
        LogHelper.d("onError, code: " + status);
        final String errorText = XmlHelper.getFirstErrorText(root);
        // An empty error text is replaced by the localized file-too-big message, so the posted
        // event never carries an empty string.
        EventBus.getDefault().post(new TransmissionRequestErrorEvent(errorText.length() > 0 ?
                errorText : RemoteApplication.getContext().getString(R.string.activity_torrent_add_file_is_too_big)));
    }
}
