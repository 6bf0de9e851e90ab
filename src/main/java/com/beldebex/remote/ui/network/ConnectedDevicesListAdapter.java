/*
 * Renders each NetworkDeviceModel of a list as one ListView row, reusing row views through a
 * ViewHolder stored as the row's tag, so the six child views are looked up only when a row is
 * first inflated. getCount, getItem and getItemId read the same list that getView draws from, and
 * getView fills the row in stages. The name is always set, and the IP and interface texts are set
 * only when present. The icon, group and colours then depend on whether the device is a
 * LocalNetworkDeviceModel and whether it is online. The elapsed milliseconds of each stage are
 * logged under the tag "time".
 */
package com.beldebex.remote.ui.network;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ResourcesHelper;
import com.beldebex.remote.managers.network.models.DeviceTypeModel;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.network.models.NetworkDeviceModel;

import java.util.ArrayList;
import java.util.List;

public class ConnectedDevicesListAdapter extends ArrayAdapter<NetworkDeviceModel> {

    private final LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty list with the caller's list, and no copy is made here,
     * so the adapter and the caller share one list.
     */
    private List<NetworkDeviceModel> devices = new ArrayList<>();


    public ConnectedDevicesListAdapter(List<NetworkDeviceModel> devices, Context context) {
        // The superclass gets the same layout id that getView inflates itself, but getView is
        // overridden, so the superclass's own row building is not used.
        super(context, R.layout.connected_devices_list_element, devices);

        this.devices = devices;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public NetworkDeviceModel getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        // begin times the whole call, while start is reset before each stage; the differences are
        // logged as stages 0 to 3 and as "all".
        long begin = System.currentTimeMillis();
        long start = System.currentTimeMillis();
        ViewHolder holder;
        final NetworkDeviceModel item = devices.get(pos);

        if (convertView == null) {
            // With a null parent, the root element's layout_ attributes are not resolved against
            // the ListView.
            convertView = mLayoutInflater.inflate(R.layout.connected_devices_list_element, null);
            holder = new ViewHolder();
            holder.tvDeviceName = (TextView) convertView.findViewById(R.id.tvDeviceName);
            holder.tvDeviceIp = (TextView) convertView.findViewById(R.id.tvDeviceIp);
            holder.tvDeviceGroup = (TextView) convertView.findViewById(R.id.tvDeviceGroup);
            holder.tvDeviceInterface = (TextView) convertView.findViewById(R.id.tvDeviceInterfaceSpeed);
            holder.ivDeviceType = (ImageView) convertView.findViewById(R.id.ivDeviceType);
            holder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);

            // Storing the holder as the tag lets a recycled convertView reach its child views in
            // the else branch without any findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.e("time", "0 = "+(System.currentTimeMillis()-start));
        start = System.currentTimeMillis();

        holder.tvDeviceName.setText(item.getNameForDisplay());
        // Null and "" both count as absent. INVISIBLE keeps the view's space in the row, so the
        // other columns do not shift.
        if (item.getIp() != null && !item.getIp().equals("")) {
            holder.tvDeviceIp.setVisibility(View.VISIBLE);
            holder.tvDeviceIp.setText(item.getIp());
        } else {
            holder.tvDeviceIp.setVisibility(View.INVISIBLE);
        }

        // Only null hides the interface text; an empty string is still shown as a visible empty
        // view.
        if (item.getInterface() != null) {
            holder.tvDeviceInterface.setVisibility(View.VISIBLE);
            holder.tvDeviceInterface.setText(item.getInterface());
        } else {
            holder.tvDeviceInterface.setVisibility(View.INVISIBLE);
        }

        Log.e("time", "1 = "+(System.currentTimeMillis()-start));

        // Local devices get an icon picked from their MAC address through
        // DeviceTypeModel.getTypeByMac and ResourcesHelper; other devices get an online or offline
        // status icon instead.
        if (item instanceof LocalNetworkDeviceModel) {
            start = System.currentTimeMillis();
            holder.ivDeviceType.setImageResource(ResourcesHelper.getDrawableResourceForDeviceType(DeviceTypeModel.getTypeByMac(((LocalNetworkDeviceModel) item).mac)));
            if (item.isOnline()) {
                holder.tvDeviceGroup.setVisibility(View.VISIBLE);
                holder.tvDeviceGroup.setText(item.getGroup());
                holder.tvDeviceName.setTextColor(getContext().getResources().getColor(R.color.zy_text_black));
                // Even when the device is online, the IP is black only if isIpFixed is set and
                // grey otherwise.
                holder.tvDeviceIp.setTextColor(getContext().getResources().getColor(((LocalNetworkDeviceModel) item).isIpFixed ? R.color.zy_text_black : R.color.zy_warm_grey));
                holder.tvDeviceInterface.setTextColor(getContext().getResources().getColor(R.color.zy_azure));
                holder.ivArrow.setImageResource(R.drawable.arrow_more_black);
            } else {
                // Offline local devices hide the group and grey out the name, IP, interface and
                // arrow.
                holder.tvDeviceGroup.setVisibility(View.INVISIBLE);
                holder.tvDeviceName.setTextColor(getContext().getResources().getColor(R.color.zy_warm_grey));
                holder.tvDeviceIp.setTextColor(getContext().getResources().getColor(R.color.zy_warm_grey));
                holder.tvDeviceInterface.setTextColor(getContext().getResources().getColor(R.color.zy_warm_grey));
                holder.ivArrow.setImageResource(R.drawable.arrow_more_gray);
            }
            Log.e("time", "2 = "+(System.currentTimeMillis()-start));
        } else {
            start = System.currentTimeMillis();
            // Non-local rows always show the group and colour it azure when online, whereas local
            // rows colour the interface text azure instead.
            holder.tvDeviceGroup.setVisibility(View.VISIBLE);
            holder.tvDeviceGroup.setText(item.getGroup());


            // The type icon is made visible only on this branch; the local branch sets its image
            // but not its visibility.
            holder.ivDeviceType.setVisibility(View.VISIBLE);
            if (item.isOnline()) {
                holder.tvDeviceName.setTextColor(getContext().getResources().getColor(R.color.zy_text_black));
                holder.tvDeviceIp.setTextColor(getContext().getResources().getColor(R.color.zy_text_black));
                holder.tvDeviceGroup.setTextColor(getContext().getResources().getColor(R.color.zy_azure));
                holder.ivArrow.setImageResource(R.drawable.arrow_more_black);
                holder.ivDeviceType.setImageResource(R.drawable.device_status_remote_online);
            } else {
                holder.tvDeviceName.setTextColor(getContext().getResources().getColor(R.color.zy_warm_grey));
                holder.tvDeviceIp.setTextColor(getContext().getResources().getColor(R.color.zy_warm_grey));
                holder.tvDeviceGroup.setTextColor(getContext().getResources().getColor(R.color.zy_warm_grey));
                holder.ivArrow.setImageResource(R.drawable.arrow_more_gray);
                holder.ivDeviceType.setImageResource(R.drawable.device_status_remote_offline);
            }
            Log.e("time", "3 = "+(System.currentTimeMillis()-start));
        }

        Log.e("time", "all = "+(System.currentTimeMillis()-begin));

        return convertView;
    }

    /**
     * One instance is created per inflated row and attached to it as its tag.
     */
    static class ViewHolder {
        TextView tvDeviceName;
        TextView tvDeviceIp;
        TextView tvDeviceGroup;
        TextView tvDeviceInterface;
        ImageView ivDeviceType;
        ImageView ivArrow;
    }

}
