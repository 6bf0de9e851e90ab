/*
 * Builds the rows of a RecyclerView that shows network devices in sections, mixing section
 * headers, empty placeholders, device rows, a switch row and a cloud widget row in one list of
 * plain objects. updateData rebuilds that list in a fixed order and notifies the view.
 * getItemViewType maps each object to a view type by identity or class, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder hands the object to the holder's
 * setItem and makes the row report it to the ClickListener when tapped.
 */
package com.beldebex.remote.ui.network;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ResourcesHelper;
import com.beldebex.remote.managers.network.models.DeviceTypeModel;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.network.models.NetworkDeviceModel;

import java.util.ArrayList;
import java.util.List;

public class NewConnectedDevicesListAdapter extends RecyclerView.Adapter<NewConnectedDevicesListAdapter.ViewHolder> {

    /**
     * Data for the switch row. isChecked is read again on every bind, so a caller can change it
     * and rebind to move the switch.
     */
    public static class DenyUnregisteredParams {
        public final CompoundButton.OnCheckedChangeListener listener;
        public boolean isChecked;

        public DenyUnregisteredParams(CompoundButton.OnCheckedChangeListener listener, boolean isChecked) {
            this.listener = listener;
            this.isChecked = isChecked;
        }
    }

    /**
     * Data for the cloud widget row: message text, button label and button handler. The row exists
     * only when updateData receives a non-null instance.
     */
    public static class CloudWidgetParams {
        public final String text;
        public final String buttonText;
        public final View.OnClickListener buttonClickListener;

        public CloudWidgetParams(String text, String buttonText, View.OnClickListener buttonClickListener) {
            this.text = text;
            this.buttonText = buttonText;
            this.buttonClickListener = buttonClickListener;
        }
    }

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; they must stay
     * distinct and match in both places.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_DEVICE = 2;
    private static final int TYPE_DENY_UNREGISTERED = 3;
    private static final int TYPE_CLOUD_WIDGET = 4;
    /**
     * Marker objects that carry no data. They are recognised only by identity (==), so a header or
     * placeholder row exists only where these exact instances sit in items.
     */
    private static final Object UNREGISTERED_HEADER = new Object();
    private static final Object REGISTERED_HEADER = new Object();
    private static final Object BLOCKED_HEADER = new Object();
    private static final Object EMPTY = new Object();

    /**
     * Base holder, also used as is for empty placeholder rows. There setItem does nothing, so
     * nothing is bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setItem(Object item) {
        }
    }

    private static class HeaderViewHolder extends ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setItem(Object item) {
            // The header layout's root view must be a TextView or this cast throws. An item that
            // is none of the three headers leaves the inflated text unchanged.
            TextView itemView = (TextView) this.itemView;
            if (item == UNREGISTERED_HEADER) {
                itemView.setText(R.string.acitivity_connected_device_list_unregistered_title);
            } else if (item == REGISTERED_HEADER) {
                itemView.setText(R.string.acitivity_connected_device_list_registered_title);
            } else if (item == BLOCKED_HEADER) {
                itemView.setText(R.string.acitivity_connected_device_list_blocked_title);
            }

        }
    }

    private static class DenyUnregisteredViewHolder extends ViewHolder {

        public DenyUnregisteredViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setItem(Object item) {
            DenyUnregisteredParams params = (DenyUnregisteredParams) item;
            Switch itemView = (Switch) this.itemView;
            // The old listener is removed before setChecked, because setChecked fires the
            // checked-change listener. Without this, restoring state on a recycled row would
            // invoke the handler as if the user had toggled it.
            itemView.setOnCheckedChangeListener(null);
            itemView.setChecked(params.isChecked);
            itemView.setOnCheckedChangeListener(params.listener);

            // The row is visible only when there is a current connection whose device release
            // compares at or above the version built here. Otherwise GONE takes it out of the
            // layout, although it still holds a position in items.
            Connection current = ConnectAPI.getCurrent();
            if (current != null && current.deviceRelease.compareTo(new DeviceVersion(2, 6, "B", 4, 0, 0)) >= 0){
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
            }
        }
    }

    private static class DeviceViewHolder extends ViewHolder {

        private final TextView tvDeviceName;
        private final TextView tvDeviceIp;
        private final TextView tvDeviceGroup;
        private final TextView tvDeviceInterface;
        private final ImageView ivDeviceType;
        private final ImageView ivArrow;

        public DeviceViewHolder(View itemView) {
            super(itemView);

            // Child views are looked up once here and reused on every bind of this recycled row.
            tvDeviceName = (TextView) itemView.findViewById(R.id.tvDeviceName);
            tvDeviceIp = (TextView) itemView.findViewById(R.id.tvDeviceIp);
            tvDeviceGroup = (TextView) itemView.findViewById(R.id.tvDeviceGroup);
            tvDeviceInterface = (TextView) itemView.findViewById(R.id.tvDeviceInterfaceSpeed);
            ivDeviceType = (ImageView) itemView.findViewById(R.id.ivDeviceType);
            ivArrow = (ImageView) itemView.findViewById(R.id.ivArrow);
        }

        @Override
        public void setItem(Object item) {

            NetworkDeviceModel model = (NetworkDeviceModel) item;
            Resources resources = itemView.getResources();

            super.setItem(item);
            tvDeviceName.setText(model.getNameForDisplay());
            // A null or empty IP uses INVISIBLE rather than GONE, so the row keeps its layout
            // space.
            if (model.getIp() == null || model.getIp().equals("")) {
                tvDeviceIp.setVisibility(View.INVISIBLE);
            } else {
                tvDeviceIp.setVisibility(View.VISIBLE);
                tvDeviceIp.setText(model.getIp());
            }
            if (model.getInterface() == null) {
                tvDeviceInterface.setVisibility(View.INVISIBLE);
            } else {
                tvDeviceInterface.setVisibility(View.VISIBLE);
                tvDeviceInterface.setText(model.getInterface());
            }
            // Local devices get an icon chosen from the type derived from their MAC. When online,
            // the IP is black only if isIpFixed is true and grey otherwise. When offline, every
            // text is grey and the group is hidden.
            if (model instanceof LocalNetworkDeviceModel) {
                ivDeviceType.setImageResource(ResourcesHelper.getDrawableResourceForDeviceType(DeviceTypeModel.getTypeByMac(((LocalNetworkDeviceModel) model).mac)));
                if (model.isOnline()) {
                    tvDeviceGroup.setVisibility(View.VISIBLE);
                    tvDeviceGroup.setText(model.getGroup());
                    tvDeviceName.setTextColor(resources.getColor(R.color.zy_text_black));
                    tvDeviceIp.setTextColor(resources.getColor((((LocalNetworkDeviceModel) model).isIpFixed ? R.color.zy_text_black : R.color.zy_warm_grey)));
                    tvDeviceInterface.setTextColor(resources.getColor(R.color.zy_azure));
                    ivArrow.setImageResource(R.drawable.arrow_more_black);
                } else {
                    tvDeviceGroup.setVisibility(View.INVISIBLE);
                    tvDeviceName.setTextColor(resources.getColor(R.color.zy_warm_grey));
                    tvDeviceIp.setTextColor(resources.getColor(R.color.zy_warm_grey));
                    tvDeviceInterface.setTextColor(resources.getColor(R.color.zy_warm_grey));
                    ivArrow.setImageResource(R.drawable.arrow_more_gray);
                }
            } else {
                // Other devices always show their group. The online state picks the text colours
                // and which of the two remote status icons is shown.
                tvDeviceGroup.setVisibility(View.VISIBLE);
                tvDeviceGroup.setText(model.getGroup());
                ivDeviceType.setVisibility(View.VISIBLE);
                if (model.isOnline()) {
                    tvDeviceName.setTextColor(resources.getColor(R.color.zy_text_black));
                    tvDeviceIp.setTextColor(resources.getColor(R.color.zy_text_black));
                    tvDeviceGroup.setTextColor(resources.getColor(R.color.zy_azure));
                    ivArrow.setImageResource(R.drawable.arrow_more_black);
                    ivDeviceType.setImageResource(R.drawable.device_status_remote_online);
                } else {
                    tvDeviceName.setTextColor(resources.getColor(R.color.zy_warm_grey));
                    tvDeviceIp.setTextColor(resources.getColor(R.color.zy_warm_grey));
                    tvDeviceGroup.setTextColor(resources.getColor(R.color.zy_warm_grey));
                    ivArrow.setImageResource(R.drawable.arrow_more_gray);
                    ivDeviceType.setImageResource(R.drawable.device_status_remote_offline);
                }
            }
        }
    }

    private static class CloudWidgetViewHolder extends ViewHolder {
        public final TextView text;
        public final Button button;

        public CloudWidgetViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            button = (Button) itemView.findViewById(R.id.button);
        }

        @Override
        public void setItem(Object item) {
            // The button's click handler is replaced on every bind, so a recycled widget row
            // always uses the handler from the current params.
            CloudWidgetParams params = (CloudWidgetParams) item;
            text.setText(params.text);
            button.setText(params.buttonText);
            button.setOnClickListener(params.buttonClickListener);
        }
    }

    /**
     * Rebuilds all rows in this order: unregistered header, its devices or one EMPTY, the optional
     * switch, then the registered header with its devices or EMPTY, then optionally the blocked
     * section and the cloud widget. The unregistered and registered lists must be non-null because
     * isEmpty is called on them. Example: no unregistered devices, switch params given, two
     * registered devices, blocked and cloud null gives 6 rows: header, EMPTY, switch, header,
     * device, device.
     */
    public void updateData(List<NetworkDeviceModel> unregisteredDevices, DenyUnregisteredParams denyUnregisteredParams, List<NetworkDeviceModel> registeredDevices, List<NetworkDeviceModel> blockedDevices, CloudWidgetParams cloudWidgetParams) {
        items.clear();
        addUnregisteredDevices(unregisteredDevices, denyUnregisteredParams);
        addRegisteredDevices(registeredDevices);
        if (blockedDevices != null) {
            addBlockedDevices(blockedDevices);
        }
        if (cloudWidgetParams != null) {
            addCloudWidget(cloudWidgetParams);
        }
        // A full-data notification, so every visible row is rebound even if only one changed.
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void onClick(Object item);
    }

    /**
     * Display order of all rows. Elements are sentinels, device models or params objects, told
     * apart by getItemViewType.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Created lazily from the first parent's context passed to onCreateViewHolder.
     */
    private LayoutInflater layoutInflater;
    private ClickListener clickListener;

    /**
     * May be set or replaced at any time; the click handler reads the field only when a tap
     * happens.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void addUnregisteredDevices(List<NetworkDeviceModel> unregisteredDevices, DenyUnregisteredParams denyUnregisteredParams) {
        // The switch row is added after the devices or the placeholder, so it appears last in the
        // unregistered section.
        items.add(UNREGISTERED_HEADER);
        if (unregisteredDevices.isEmpty()) {
            items.add(EMPTY);
        } else {
            items.addAll(unregisteredDevices);
        }
        if (denyUnregisteredParams != null) {
            items.add(denyUnregisteredParams);
        }
    }

    private void addRegisteredDevices(List<NetworkDeviceModel> registeredDevices) {
        items.add(REGISTERED_HEADER);
        if (registeredDevices.isEmpty()) {
            items.add(EMPTY);
        } else {
            items.addAll(registeredDevices);
        }
    }

    private void addBlockedDevices(List<NetworkDeviceModel> blockedDevices) {
        items.add(BLOCKED_HEADER);
        if (blockedDevices.isEmpty()) {
            items.add(EMPTY);
        } else {
            items.addAll(blockedDevices);
        }
    }

    private void addCloudWidget(CloudWidgetParams params) {
        if (params != null) {
            items.add(params);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Lazy creation keeps the adapter free of a Context until the RecyclerView first asks for
        // a row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = layoutInflater.inflate(R.layout.network_fragment_section_header, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_EMPTY:
                view = layoutInflater.inflate(R.layout.network_fragment_empty_element, parent, false);
                return new ViewHolder(view);
            case TYPE_DEVICE:
                view = layoutInflater.inflate(R.layout.connected_devices_list_element, parent, false);
                return new DeviceViewHolder(view);
            case TYPE_DENY_UNREGISTERED:
                view = layoutInflater.inflate(R.layout.network_fragment_deny_unregistered_switch, parent, false);
                return new DenyUnregisteredViewHolder(view);
            case TYPE_CLOUD_WIDGET:
                view = layoutInflater.inflate(R.layout.network_fragment_cloud_widget, parent, false);
                return new CloudWidgetViewHolder(view);
        }

        // Reached only for a type outside 0 to 4, which getItemViewType in this class never
        // returns.
        throw new RuntimeException("Unknown view type");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every row is clickable, including headers and placeholders, and reports its raw object;
        // for a header that is the sentinel object. The item is looked up by the position captured
        // when the row was bound.
        holder.setItem(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item == UNREGISTERED_HEADER || item == REGISTERED_HEADER || item == BLOCKED_HEADER) {
            return TYPE_HEADER;
        }
        if (item == EMPTY) {
            return TYPE_EMPTY;
        }
        if (item instanceof NetworkDeviceModel) {
            return TYPE_DEVICE;
        }
        if (item instanceof DenyUnregisteredParams) {
            return TYPE_DENY_UNREGISTERED;
        }
        if (item instanceof CloudWidgetParams) {
            return TYPE_CLOUD_WIDGET;
        }
        // RecyclerView.Adapter's default here is 0, the same value as TYPE_HEADER. An unrecognised
        // object therefore gets a header row with its inflated text.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it follows the position and not the device shown in
        // that row.
        return position;
    }
}
