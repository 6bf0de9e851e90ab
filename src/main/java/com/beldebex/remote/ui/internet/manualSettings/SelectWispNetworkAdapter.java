/*
 * Shows scanned wireless networks as list rows with SSID, encryption and a quality line, and
 * reports a tapped network to the listener given at construction. The list passed in is kept by
 * reference and read by getCount, getItem and getView. Each row gets a fresh click listener bound
 * to its current network, so a recycled row never reports the network it showed before.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.models.AvailableWispNetwork;
import com.beldebex.remote.ui.widgets.WispNetworksWidget;

import java.util.ArrayList;
import java.util.List;

public class SelectWispNetworkAdapter extends ArrayAdapter<AvailableWispNetwork> {

    /**
     * Holds the row's views, looked up once when the row is inflated and stored as the row's tag
     * for reuse.
     */
    static class ViewHolder{
        TextView tvSsid;
        TextView tvChannel;
        TextView tvQuality;
        TextView tvEncryption;
    }
    private List<AvailableWispNetwork> wispNetworks = new ArrayList<AvailableWispNetwork>();
    private final LayoutInflater mLayoutInflater;
    private final Context context;
    /**
     * Receives the tapped network; it is called without a null check, so it must be non-null.
     */
    private final WispNetworksWidget.OnWispNetworkSelectedListener onWispNetworkSelectedListener;

    public SelectWispNetworkAdapter(List<AvailableWispNetwork> wispNetworks, Context context, WispNetworksWidget.OnWispNetworkSelectedListener onWispNetworkSelectedListener) {
        super(context, R.layout.wisp_networks_element, wispNetworks);
        this.wispNetworks = wispNetworks;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.onWispNetworkSelectedListener = onWispNetworkSelectedListener;
    }

    @Override
    public int getCount() {
        return wispNetworks.size();
    }

    @Override
    public AvailableWispNetwork getItem(int position) {
        return wispNetworks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final AvailableWispNetwork oneNetwork = wispNetworks.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.wisp_networks_element, null);
            viewHolder = new ViewHolder();
            viewHolder.tvSsid = (TextView) convertView.findViewById(R.id.tvSsid);
            viewHolder.tvEncryption = (TextView) convertView.findViewById(R.id.tvEncryption);
            viewHolder.tvQuality = (TextView) convertView.findViewById(R.id.tvQuality);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvSsid.setText(oneNetwork.ssid);
        // security must be non-null; its toString text is shown as is.
        viewHolder.tvEncryption.setText(oneNetwork.security.toString());
        // %% prints a literal percent sign, so a quality of 72 shows as 72% followed by two spaces
        // and the ieee value.
        viewHolder.tvQuality.setText(String.format("%d%%  %s", oneNetwork.quality, oneNetwork.ieee));

        // The listener captures oneNetwork for this bind, so it is replaced each time the row is
        // reused.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWispNetworkSelectedListener.onWispNetworkSelect(oneNetwork);
            }
        });
        return convertView;
    }
}
