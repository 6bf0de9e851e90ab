/*
 * Feeds a list of connection-type entries into a list view, one row per entry showing its name,
 * and makes each row act when tapped. Both constructors pass the same list to ArrayAdapter and
 * also keep it here, and getCount, getItem and getView read that kept list. The caller's list is
 * therefore the one shown, and changes to it appear after notifyDataSetChanged. A tap starts the
 * entry's Intent, or forwards the tap to the entry's own click listener when it has no Intent.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.beldebex.remote.R;

import java.util.ArrayList;
import java.util.List;

public class SelectConnectionTypeAdapter extends ArrayAdapter<SelectConnectionTypeActivity.ConnectionType> {

    /**
     * Caches the name TextView found in a row, stored as the row's tag, so a recycled row is
     * filled without another findViewById lookup.
     */
    static class ViewHolder{
        TextView tvConnectionTypeName;
    }
    /**
     * Holds the list object the caller passed; both constructors replace this initial empty list.
     */
    private List<SelectConnectionTypeActivity.ConnectionType> connections = new ArrayList<SelectConnectionTypeActivity.ConnectionType>();
    private final LayoutInflater mLayoutInflater;
    private final Context context;
    /**
     * Layout inflated for each new row; it must contain a TextView with id tvConnectionTypeName,
     * or the holder's field is null and setText fails.
     */
    private final int resource;

    public SelectConnectionTypeAdapter(List<SelectConnectionTypeActivity.ConnectionType> connectionTypes, @LayoutRes int resource, Context context) {
        super(context, resource, connectionTypes);
        this.connections = connectionTypes;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.resource = resource;
    }

	/**
	 * Same as the other constructor, but it always uses the select_connection_type_element row
	 * layout.
	 */
	public SelectConnectionTypeAdapter(List<SelectConnectionTypeActivity.ConnectionType> connectionTypes, Context context) {
		super(context, R.layout.select_connection_type_element, connectionTypes);
		this.resource = R.layout.select_connection_type_element;
		this.connections = connectionTypes;
		this.mLayoutInflater = LayoutInflater.from(context);
		this.context = context;
	}

    @Override
    public int getCount() {
        return connections.size();
    }

    @Override
    public SelectConnectionTypeActivity.ConnectionType getItem(int position) {
        return connections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelectConnectionTypeActivity.ConnectionType connection = connections.get(position);

        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a fresh row is inflated and its
        // holder attached; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(resource, null);
            viewHolder = new ViewHolder();
            viewHolder.tvConnectionTypeName = (TextView) convertView.findViewById(R.id.tvConnectionTypeName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvConnectionTypeName.setText(connection.name);
        // A new listener is set on every bind so a recycled row acts on the entry it now shows,
        // not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent takes precedence; with no Intent the listener is called without a
                // check, so each entry needs one of the two.
                if(connection.intentForStartOnClick != null) {
                    context.startActivity(connection.intentForStartOnClick);
                } else {
                    connection.onClickListener.onClick(v);
                }
            }
        });
        return convertView;
    }
}
