package com.beldebex.remote.ui.usb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.usb.models.UsbPrinterDevice;

import java.util.List;

/**
 * Adapter for USB printer rows: the model (or the device name when the model is unknown) and the
 * printer's status.
 */
public class UsbPrinterAdapter extends ArrayAdapter<UsbPrinterDevice> {
    private final List<UsbPrinterDevice> devices;

    private final LayoutInflater mLayoutInflater;

    public UsbPrinterAdapter(List<UsbPrinterDevice> objects, Context context) {
        super(context, R.layout.usb_printer_device_list_element, objects);
        this.devices = objects;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public UsbPrinterDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UsbPrinterDevice printer = devices.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.usb_printer_device_list_element, null);

            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(printer.model != null ? printer.model : printer.name);
        holder.tvStatus.setText(printer.status);
        holder.tvStatus.setVisibility(printer.status != null ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvStatus;
    }
}
