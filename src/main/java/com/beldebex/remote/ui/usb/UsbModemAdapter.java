/*
 * Backs a list of USB modems with one row per device, reusing row views through a holder stored as
 * each row's tag. getView builds a title from the trimmed manufacturer, or the device name when
 * that is blank, plus the model. It maps the modem kind to a short type label and shows an online
 * or offline label only when that status is known. Count, item and id all read the list handed to
 * the constructor.
 */
package com.beldebex.remote.ui.usb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.usb.models.UsbModemDevice;

import java.util.ArrayList;
import java.util.List;

public class UsbModemAdapter extends ArrayAdapter<UsbModemDevice> {
    /**
     * Replaced in the constructor by the same list object that is passed to the superclass.
     */
    private List<UsbModemDevice> devices = new ArrayList<>();

    private final LayoutInflater mLayoutInflater;
    private final Context context;


    public UsbModemAdapter(List<UsbModemDevice> objects, Context context) {
        super(context, R.layout.usb_modem_device_list_element, objects);
        this.devices = objects;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public UsbModemDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the slot rather than the device when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UsbModemDevice modem = devices.get(position);
        ViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row reuses the holder
        // saved in its tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.usb_modem_device_list_element, null);

            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
            holder.tvOnlineStatus = (TextView) convertView.findViewById(R.id.tvOnlineStatus);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: a manufacturer of "  " trims to empty, so the title falls back to modem.name; a
        // null manufacturer takes the same path.
        String manufacturer = modem.manufacturer;
        if(manufacturer != null) {
            manufacturer = manufacturer.trim();
        }
        if(manufacturer == null || manufacturer.length() == 0) {
            manufacturer = modem.name;
        }
        
        // With a model the title is manufacturer, a space, then model; without one it is the
        // manufacturer or fallback name alone.
        String title = modem.model != null ? manufacturer + " " + modem.model : manufacturer;
        holder.tvName.setText(title);

        if (modem.type != null) {
            String type = null;
            // Both Yota kinds share one label; a kind not listed here leaves type null, which
            // shows as empty text.
            switch (modem.modemType) {
                case Yota:
                case YotaOne:
                    type = "Yota";
                    break;
                case USBLte:
                    type = "LTE";
                    break;
                case USBModem:
                    type = "3G";
                    break;
                case CdcEthernet:
                    type = "CDC";
                    break;
            }

            holder.tvType.setText(type);
        }
        // isOnline is a boxed Boolean: null means unknown and hides the label, while true or false
        // picks the matching string.
        if (modem.isOnline != null) {
            holder.tvOnlineStatus.setVisibility(View.VISIBLE);
            holder.tvOnlineStatus.setText(modem.isOnline ? R.string.usb_modem_online : R.string.usb_modem_offline);
        } else {
            holder.tvOnlineStatus.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvType;
        TextView tvOnlineStatus;
    }
}
