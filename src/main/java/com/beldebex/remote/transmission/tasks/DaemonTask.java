/*
 * Base for daemon requests: each subclass names its RPC method via getSendName and may add string
 * extras, requested fields and a target torrent. Extras are collected in insertion order during
 * construction and read back through getExtras. Failures post a TransmissionRequestErrorEvent on
 * the default EventBus.
 */
package com.beldebex.remote.transmission.tasks;

import android.util.Pair;

import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.transmission.events.TransmissionRequestErrorEvent;
import com.beldebex.remote.transmission.models.TorrentModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.w3c.dom.Node;

public abstract class DaemonTask {
    private final TorrentModel torrentModel;
    /**
     * Stays null until the first addExtra, so getExtras returns null for tasks that add none.
     */
    private ArrayList<Pair<String, Object>> extras = null;

    DaemonTask(TorrentModel torrentModel) {
        this.torrentModel = torrentModel;
    }

    public TorrentModel getTargetTorrent(){
        return this.torrentModel;
    }

    void addExtra(String key, String value) {
        if (extras == null) {
            extras = new ArrayList<>();
        }
        extras.add(new Pair<String, Object>(key, value));
    }

    /**
     * Defaults to an empty array; tasks that read torrent or session fields override it.
     */
    public String[] getRequestedFields(){
        return new String[]{};
    }

    public abstract String getSendName();

    public ArrayList<Pair<String, Object>> getExtras() {
        return extras;
    }

    /**
     * status is only logged; the posted text is the first error found under the XML root.
     */
    public void onError(final Integer status, Node root){
        LogHelper.d("onError, code: "+status);
        EventBus.getDefault().post(new TransmissionRequestErrorEvent(XmlHelper.getFirstErrorText(root)));
    }
}
