/*
 * Requests the torrent list with torrent-get and turns the JSON reply into TorrentModel objects.
 * The requested field names match those read in onResponse, so a field read there must also appear
 * in requestedFields. Each entry of arguments.torrents becomes one model, and the full list is
 * posted once as a GetTorrentsListEvent.
 */
package com.beldebex.remote.transmission.tasks;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.transmission.OnTorrentTaskResponseListener;
import com.beldebex.remote.transmission.events.GetTorrentsListEvent;
import com.beldebex.remote.transmission.models.TorrentModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFileListTask extends DaemonTask implements OnTorrentTaskResponseListener {
    protected static final String[] requestedFields = new String[]{
            "id",
            "name",
            "totalSize",
            "status",
            "percentDone",
            "rateDownload",
            "rateUpload",
            "error"
    };

    /**
     * Targets no single torrent, so the base gets null.
     */
    public GetFileListTask() {
        super(null);
    }

    @Override
    public String[] getRequestedFields() {
        return requestedFields;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogHelper.d("onResponse()");
        try {
            JSONObject arguments = response.getJSONObject("arguments");
            JSONArray torrents = arguments.getJSONArray("torrents");
            ArrayList<TorrentModel> list = new ArrayList<>();
            for (int i = 0; i < torrents.length(); i++){
                JSONObject t = torrents.getJSONObject(i);
                final TorrentModel model = new TorrentModel(t.getLong("id"));
                model.name = t.getString("name");
                model.totalSize = t.getLong("totalSize");
                // A nonzero error field overrides the numeric status, so a torrent with status 4
                // and error 2 becomes ERROR.
                if (t.getLong("error") != 0){
                    model.currentStatus = TorrentModel.Status.ERROR;
                }else {
                    model.currentStatus = TorrentModel.Status.fromInt(t.getInt("status"));
                }
                // Scales the 0 to 1 completion fraction to a percentage, so 0.375 becomes 37.5.
                model.percentDone = (float)(t.getDouble("percentDone")*100);
                model.rateDownload = t.getLong("rateDownload");
                model.rateUpload = t.getLong("rateUpload");
                LogHelper.v("torrent: "+model.name);
                list.add(model);
            }
            EventBus.getDefault().post(new GetTorrentsListEvent(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSendName() {
        return "torrent-get";
    }
}
