/*
 * Lists USB storage devices one row each, showing name, port, used and free space with a bar, the
 * sharing protocols in use, and a button that opens an eject menu. Rows are recycled through a
 * holder kept as the view tag. Choosing eject in the popup hands that row's device to the listener
 * given to the constructor, so the caller decides what ejecting does.
 */
package com.beldebex.remote.ui.usb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ConvertHelper;
import com.beldebex.remote.managers.usb.models.UsbStorageDevice;

import java.util.ArrayList;
import java.util.List;

public class UsbStorageAdapter extends ArrayAdapter<UsbStorageDevice> {
    private List<UsbStorageDevice> devices = new ArrayList<>();

    private final LayoutInflater mLayoutInflater;
    private final Activity activity;

    /**
     * The listener is stored as given and is called from the popup, so it must be set for eject to
     * work.
     */
    public UsbStorageAdapter(List<UsbStorageDevice> objects, final Activity activity, OnDeviceEjectListener listener) {
        super(activity, R.layout.usb_storage_device_list_element, objects);
        this.devices = objects;
        this.activity = activity;
        this.listener = listener;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public UsbStorageDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click lambda below captures this row's device; each bind sets a fresh
        // listener, so a recycled row never ejects its previous device.
        final UsbStorageDevice storage = devices.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.usb_storage_device_list_element, null);

            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvUsedSpace = (TextView) convertView.findViewById(R.id.tvUsedSpace);
            holder.tvFreeSpace = (TextView) convertView.findViewById(R.id.tvFreeSpace);
            holder.tvShareBy = (TextView) convertView.findViewById(R.id.tvShareBy);
            holder.vgMore = (ViewGroup) convertView.findViewById(R.id.vgMore);
            holder.tvPort = (TextView) convertView.findViewById(R.id.tvPort);
            holder.pbSize = (ContentLoadingProgressBar) convertView.findViewById(R.id.pbSize);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.tvName.setText(storage.getName());
        holder.tvPort.setText(activity.getString(R.string.activity_network_page_fragment_usbFragment_device_port, storage.getPort()));

        // Sizes show only when both free and total are known; otherwise the bar and both labels
        // are hidden so a recycled row keeps no old values.
        if(storage.freeSize != null && storage.totalSize != null) {
            holder.pbSize.setVisibility(View.VISIBLE);
            holder.tvUsedSpace.setVisibility(View.VISIBLE);
            holder.tvFreeSpace.setVisibility(View.VISIBLE);
            // Progress is in tenths of a percent for finer steps: 250 used of 1000 total gives
            // 0.25 * 1000 = 250 on a max of 1000, with intValue dropping any fraction.
            Float percent = ((float) storage.getUsedSpace() / storage.totalSize) * 1000;
            holder.pbSize.setMax(1000);
            holder.pbSize.setProgress(percent.intValue());
            holder.tvUsedSpace.setText(ConvertHelper.getHumanReadableByteString(storage.getUsedSpace()));
            holder.tvFreeSpace.setText(ConvertHelper.getHumanReadableByteString(storage.freeSize));
        } else {
            holder.pbSize.setVisibility(View.GONE);
            holder.tvUsedSpace.setVisibility(View.GONE);
            holder.tvFreeSpace.setVisibility(View.GONE);
        }

        holder.vgMore.setOnClickListener(v -> showPopupActions(v, storage));

        // A protocol is listed only when both the global switch on UsbStorageDevice and this
        // device's own flag are set; with both present the two names are joined by a comma and
        // space, and with neither the label is hidden.
        StringBuilder shareBy = new StringBuilder();

        if (UsbStorageDevice.isFtpEnabled && storage.isSharedByFtp) {
            shareBy.append(activity.getString(R.string.usb_storage_ftp));
        }
        if (UsbStorageDevice.isCifsEnabled && storage.isSharedByCifs) {
            if (shareBy.length() > 0) {
                shareBy.append(", ");
            }
            shareBy.append(activity.getString(R.string.usb_storage_cifs));
        }

        if (shareBy.length() > 0) {
            holder.tvShareBy.setVisibility(View.VISIBLE);
            // The joined protocol names fill the single placeholder of the share-by format string.
            holder.tvShareBy.setText(String.format(activity.getString(R.string.usb_menu_share_by), shareBy.toString()));
        } else {
            holder.tvShareBy.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Builds a new popup anchored to the clicked button each time; only the eject item is handled,
     * and any other id returns false so the menu treats it as not consumed.
     */
    private void showPopupActions(View v, final UsbStorageDevice storage) {
        PopupMenu popup = new PopupMenu(activity, v);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.usb_action_eject:
                        listener.onEject(storage);
                        LogHelper.d("Eject!");
                        return true;
                    default:
                        return false;
                }
            }
        });

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.usb_menu, popup.getMenu());
        popup.show();
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvUsedSpace;
        TextView tvFreeSpace;
        TextView tvShareBy;
        ViewGroup vgMore;
        TextView tvPort;
        ContentLoadingProgressBar pbSize;
    }

    /**
     * Implemented by the caller to perform the actual eject of the chosen device.
     */
    public interface OnDeviceEjectListener {
        void onEject(UsbStorageDevice device);
    }

    /**
     * Declared after the nested types but assigned once, in the constructor.
     */
    private final OnDeviceEjectListener listener;
}
