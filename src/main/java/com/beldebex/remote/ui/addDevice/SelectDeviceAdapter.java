/*
 * Feeds a list of saved connections to an AdapterView, drawing each connection as a row with its
 * name, location and connection status. When controls are enabled, an extra trailing add-device
 * row is marked by a null entry in the list. Statuses live in a map keyed by connection id;
 * callers fill it through setUpdateStatuses and setConnectionStatus, and each row reads it as the
 * row is built. The rlMore area of a row opens a popup whose delete and rename actions call
 * ConnectAPI and then call updateListImmediately on the hosting SelectDeviceActivity.
 */
package com.beldebex.remote.ui.addDevice;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.widgets.ProgressDialogFragment;
import com.beldebex.remote.ui.widgets.RenameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectDeviceAdapter extends ArrayAdapter<Connection> {
    /**
     * Held as an Activity for the popup menu, the fragment manager and the input method service.
     * The menu actions also cast it to SelectDeviceActivity, so with controls on, the adapter must
     * be created with that activity.
     */
    private final Activity context;
    private final LayoutInflater mLayoutInflater;
    /**
     * When true, the list ends with the null add-device entry and each device row shows the rlMore
     * area.
     */
    private final boolean isNeedControls;
    private List<Connection> connections = new ArrayList<>();
    /**
     * Maps a connection id to its last known status string; ids with no entry leave the row's
     * status views as the layout defines them.
     */
    private final HashMap<Long, String> statuses = new HashMap<>();
    private ProgressDialogFragment progressDialogFragment;

    /**
     * The given list is the one stored and also passed to ArrayAdapter, so appending the null
     * entry here changes the caller's list too; two devices give a count of three.
     */
    public SelectDeviceAdapter(List<Connection> connections, Activity context, boolean isNeedControls) {
        super(context, R.layout.select_device_element, connections);
        this.connections = connections;
        if(isNeedControls) {
            this.connections.add(null);
        }
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.isNeedControls = isNeedControls;
    }

    @Override
    public int getCount() {
        return connections.size();
    }

    @Override
    public Connection getItem(int position) {
        return connections.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow a connection when the list order
        // changes.
        return i;
    }

    /**
     * Marks every real connection as loading and redraws, which shows a spinner in each row until
     * setConnectionStatus stores a final status.
     */
    public void setUpdateStatuses() {
        for (Connection c : connections) {
            if (c != null) {
                // The null add-device entry is skipped because it has no id.
                statuses.put(c.getId(), "getting_status");
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Only stores the value; rows show it the next time they are built, for example after the next
     * notifyDataSetChanged.
     */
    public void setConnectionStatus(Long connId, String connectionStatus) {
        statuses.put(connId, connectionStatus);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Connection connection = connections.get(position);

        // A null entry can only be the add-device marker, so it gets its own layout instead of a
        // device row.
        return connection != null ? inflateAndInitDeviceView(connection, convertView) : inflateAndInitAddDeviceView();
    }

    private View inflateAndInitAddDeviceView() {
        View addDeviceElementRootView = mLayoutInflater.inflate(R.layout.select_interface_add_element, null);
        TextView tvAdd = (TextView) addDeviceElementRootView.findViewById(R.id.tvAdd);
        if (tvAdd != null) {
            tvAdd.setText(context.getText(R.string.select_device_add_element_text));
        }
        return addDeviceElementRootView;
    }

    private View inflateAndInitDeviceView(final Connection connection, View convertView) {
        View deviceElementRootView;
        ViewHolder viewHolder;
        deviceElementRootView = mLayoutInflater.inflate(R.layout.select_device_element, null);
        viewHolder = new ViewHolder();
        viewHolder.tvDeviceName = (TextView) deviceElementRootView.findViewById(R.id.tvDeviceName);
        viewHolder.tvDeviceLabel = (TextView) deviceElementRootView.findViewById(R.id.tvDeviceLabel);
        viewHolder.rlMore = (RelativeLayout) deviceElementRootView.findViewById(R.id.rlMore);
        viewHolder.ivConnectionStatus = (ImageView) deviceElementRootView.findViewById(R.id.ivConnectionStatus);
        viewHolder.tvConnectionStatus = (TextView) deviceElementRootView.findViewById(R.id.tvConnectionStatus);
        viewHolder.pbConnectionStatusLoader = (ProgressBar) deviceElementRootView.findViewById(R.id.pbConnectionStatusLoader);
        deviceElementRootView.setTag(viewHolder);
        if(connection.deviceName != null) {
            viewHolder.tvDeviceName.setText(connection.deviceName);
        }else{
            // Clears the text so a missing model name shows as blank rather than as the layout's
            // default text.
            viewHolder.tvDeviceName.setText("");
            LogHelper.w("Can't get device model");
        }
        viewHolder.tvDeviceLabel.setText(connection.deviceLocation);
        final String status = statuses.get(connection.getId());
        if (status != null) {
            setConnectionStatus(viewHolder, status);
        }
        if(isNeedControls) {
            viewHolder.rlMore.setVisibility(View.VISIBLE);
            viewHolder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupActions(v, connection);
                }
            });
        } else {
            viewHolder.rlMore.setVisibility(View.GONE);
        }
        return deviceElementRootView;
    }

    public void showPopupActions(final View v, final Connection connection) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.device_action_delete:
                        // Deletes through ConnectAPI and then calls updateListImmediately; the
                        // adapter's own list is not changed here.
                        ConnectAPI.deleteConnection(connection.getId());
                        ((SelectDeviceActivity)context).updateListImmediately();
                        return true;
                    case R.id.device_action_rename:
                        // Prefills the dialog with the current location, or with an empty string
                        // when no location is set.
                        RenameDialog.newInstance(connection.deviceLocation != null ? connection.deviceLocation : "", new RenameDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onPositiveButtonClick(String newName) {
                                // The shared Connection object is changed in place before
                                // ConnectAPI.updateConnection stores it, so any later redraw of
                                // this adapter shows the new label.
                                connection.deviceLocation = newName;
                                ConnectAPI.updateConnection(connection);
                                ((SelectDeviceActivity)context).updateListImmediately();
                            }
                        })
                        .setTitle(getContext().getString(R.string.select_device_element_rename_title))
                        .show(context.getFragmentManager(), "renameDialog");

                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Forces the soft keyboard open so the new name can be typed at once; with
                        // SHOW_FORCED the keyboard stays up until it is hidden explicitly.
                        imm.toggleSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                        // Returning true marks the click as handled; unknown item ids return
                        // false.
                        return true;
                    default:
                        return false;
                }
            }
        });
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.select_device_menu, popupMenu.getMenu());
        popupMenu.show();

    }


    /**
     * Turns a status string into the row's icon, label and colour in two steps: the string picks a
     * code from 0 to 4, and the code picks the drawable, text and colour.
     */
    private void setConnectionStatus(ViewHolder viewHolder, String status) {
        // While loading, only the spinner is visible; every other status hides the spinner and
        // shows the icon and text.
        if (status.equals("getting_status")) {
            viewHolder.ivConnectionStatus.setVisibility(View.GONE);
            viewHolder.pbConnectionStatusLoader.setVisibility(View.VISIBLE);
            viewHolder.tvConnectionStatus.setVisibility(View.GONE);
        } else {
            viewHolder.ivConnectionStatus.setVisibility(View.VISIBLE);
            viewHolder.pbConnectionStatusLoader.setVisibility(View.GONE);
            viewHolder.tvConnectionStatus.setVisibility(View.VISIBLE);

            // Stays null for any string not listed below, which then gets the local offline look.
            Integer statusValue = null;
            switch (status) {
                case "remote_offline":
                    statusValue = 4;
                    break;
                case "remote_online":
                    statusValue = 3;
                    break;
                case "local_available":
                    statusValue = 2;
                    break;
                case "local_connected":
                    statusValue = 1;
                    break;
                case "local_unavailable":
                    statusValue = 0;
                    break;
            }

            // For example, "local_connected" becomes 1 and shows the connected icon with green
            // text, "remote_offline" becomes 4 and shows grey text, and an unlisted string such as
            // "foo" stays null and takes the else branch.
            if (statusValue != null) {
                switch (statusValue) {
                    // Codes 0 and 4 use grey and codes 1 to 3 use green; codes 1 and 2 share the
                    // connected icon and differ only in their text.
                    case 0:
                        viewHolder.ivConnectionStatus.setImageResource(R.drawable.device_status_disconnected);
                        viewHolder.tvConnectionStatus.setText(R.string.device_status_local_offline);
                        viewHolder.tvConnectionStatus.setTextColor(context.getResources().getColor(R.color.zy_warm_grey));
                        break;
                    case 1:
                        viewHolder.ivConnectionStatus.setImageResource(R.drawable.device_status_connected);
                        viewHolder.tvConnectionStatus.setText(R.string.device_status_local_connected);
                        viewHolder.tvConnectionStatus.setTextColor(context.getResources().getColor(R.color.zy_apple_green));
                        break;
                    case 2:
                        viewHolder.ivConnectionStatus.setImageResource(R.drawable.device_status_connected);
                        viewHolder.tvConnectionStatus.setText(R.string.device_status_local_available);
                        viewHolder.tvConnectionStatus.setTextColor(context.getResources().getColor(R.color.zy_apple_green));
                        break;
                    case 3:
                        viewHolder.ivConnectionStatus.setImageResource(R.drawable.device_status_remote_online);
                        viewHolder.tvConnectionStatus.setText(R.string.device_status_remote_online);
                        viewHolder.tvConnectionStatus.setTextColor(context.getResources().getColor(R.color.zy_apple_green));
                        break;
                    case 4:
                        viewHolder.ivConnectionStatus.setImageResource(R.drawable.device_status_remote_offline);
                        viewHolder.tvConnectionStatus.setText(R.string.device_status_remote_offline);
                        viewHolder.tvConnectionStatus.setTextColor(context.getResources().getColor(R.color.zy_warm_grey));
                        break;
                    default:
                        viewHolder.ivConnectionStatus.setImageResource(R.drawable.device_status_disconnected);
                        viewHolder.tvConnectionStatus.setText(R.string.device_status_local_offline);
                        viewHolder.tvConnectionStatus.setTextColor(context.getResources().getColor(R.color.zy_warm_grey));
                        break;
                }
            } else {
                viewHolder.ivConnectionStatus.setImageResource(R.drawable.device_status_disconnected);
                viewHolder.tvConnectionStatus.setText(R.string.device_status_local_offline);
                viewHolder.tvConnectionStatus.setTextColor(context.getResources().getColor(R.color.zy_warm_grey));
            }
        }
    }

    /**
     * Replaces the list and appends the null add-device entry again when controls are on. It does
     * not notify, so rows change only after a later notifyDataSetChanged, for example through
     * setUpdateStatuses.
     */
    public void setConnections(List<Connection> connections) {
        this.connections = connections;
        if(isNeedControls) {
            this.connections.add(null);
        }
    }

    /**
     * Keeps the child views of one device row, found once when the row is inflated and attached as
     * its tag.
     */
    static class ViewHolder {
        TextView tvDeviceName;
        TextView tvDeviceLabel;
        RelativeLayout rlMore;

        ImageView ivConnectionStatus;
        TextView tvConnectionStatus;
        ProgressBar pbConnectionStatusLoader;
    }

}
