/*
 * Feeds a grid with one cell per DeviceType, each showing a label and an icon looked up through
 * ResourcesHelper. getView inflates device_type_element only when no recycled view is offered. It
 * stores the cell's two child views in a ViewHolder kept as the view's tag, so later binds skip
 * findViewById. Item ids are simply positions.
 */
package com.beldebex.remote.ui.network;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ResourcesHelper;
import com.beldebex.remote.managers.network.models.DeviceTypeModel.DeviceType;

public class SelectDeviceTypeAdapter extends ArrayAdapter<DeviceType> {

    /**
     * The constructor replaces this with the array it is given. getCount and getItem read this
     * field, not the superclass storage, and both are filled from the same array.
     */
    private DeviceType[] types = new DeviceType[]{};

    private final LayoutInflater mLayoutInflater;
    private final Activity from;

    public SelectDeviceTypeAdapter(DeviceType[] types, Activity from) {
        super(from, R.layout.device_type_element, types);
        this.types = types;
        mLayoutInflater = LayoutInflater.from(from);
        this.from = from;
    }

    @Override
    public int getCount() {
        // An empty array gives a grid with no cells.
        return types.length;
    }

    @Override
    public DeviceType getItem(int position){
        return types[position];
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final DeviceType type = types[position];

        ViewHolder holder = null;

        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.device_type_element, null);
            holder = new ViewHolder();

            holder.tvDeviceLabel = (TextView) view.findViewById(R.id.tvDeviceLabel);

            holder.ivIcon = (ImageView) view.findViewById(R.id.ivIcon);

            view.setTag(holder);
        } else {
            // A recycled view always carries a ViewHolder, because every view this adapter returns
            // was built in the branch above.
            holder = (ViewHolder) view.getTag();
        }

        // The label id comes back as an Integer. intValue selects the setText(int) overload, which
        // loads a string resource instead of printing the number.
        holder.tvDeviceLabel.setText(ResourcesHelper.getStringForDeviceType(type).intValue());
        holder.ivIcon.setImageResource(ResourcesHelper.getDrawableResourceForDeviceType(type));

        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, e.g. the third cell has id 2.
        return position;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvDeviceLabel;
    }
}
