/*
 * Feeds a list of NAT connections to a RecyclerView. Each row is inflated from
 * activity_nat_connections_element, and its view holder looks up the four TextViews once, so
 * binding only sets text from the connection at that position. setConnections replaces the whole
 * list and redraws every row, which keeps the item count in step with the current list.
 */
package com.beldebex.remote.ui.newui.nat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.newui.managers.nat.NatConnection;

import java.util.ArrayList;
import java.util.List;

public class NatConnectionsAdapter extends RecyclerView.Adapter<NatConnectionsAdapter.NatConnectionViewHolder> {

    /**
     * Starts empty, so getItemCount is zero and nothing is bound before the first setConnections.
     */
    private List<NatConnection> connections = new ArrayList<>();

    @Override
    public NatConnectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_nat_connections_element, parent, false);
        return new NatConnectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NatConnectionViewHolder holder, int position) {
        holder.setConnection(connections.get(position));
    }

    @Override
    public int getItemCount() {
        return connections.size();
    }

    public void setConnections(List<NatConnection> connections) {
        // Keeps the given reference without copying, so later changes to that list appear on the
        // next redraw.
        this.connections = connections;
        notifyDataSetChanged();
    }

    // ****************************************************************************
    // INNER CLASS & INTERFACES
    // ****************************************************************************

    class NatConnectionViewHolder extends RecyclerView.ViewHolder {
        private TextView source;
        private TextView destination;
        private TextView service;
        private TextView transfered;

        public NatConnectionViewHolder(View itemView) {
            super(itemView);
            source = itemView.findViewById(R.id.source);
            destination = itemView.findViewById(R.id.destination);
            service = itemView.findViewById(R.id.service);
            transfered = itemView.findViewById(R.id.transfered);
        }

        public void setConnection(NatConnection element) {
            source.setText(element.getSource());
            destination.setText(element.getDestination());
            service.setText(element.getService());
            transfered.setText(element.getTransfered());
        }
    }
}
