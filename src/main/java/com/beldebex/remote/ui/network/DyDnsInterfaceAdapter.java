/*
 * Lists DyDns profile entries as rows with a name and a checkbox, and writes checkbox changes back
 * into the list it was given. getView sets each row's checkbox from the item's isUsed. A check
 * change replaces the item at that position with a new DyDnsOneProfileInfo holding the same
 * profile and the new state. When the hosting activity is a BaseActivityWithSaveLogic, it is told
 * of the change through onDataChanged.
 */
package com.beldebex.remote.ui.network;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.network.models.DyDnsOneProfileInfo;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

import java.util.ArrayList;
import java.util.List;

public class DyDnsInterfaceAdapter extends ArrayAdapter<DyDnsOneProfileInfo> {

    private final LayoutInflater mLayoutInflater;
    private List<DyDnsOneProfileInfo> interfaces = new ArrayList<>();
    /**
     * Used to report edits to the hosting activity, and also serves as the context for inflation.
     */
    private final Activity from;

    public DyDnsInterfaceAdapter(List<DyDnsOneProfileInfo> interfaces, Activity from) {
        super(from, R.layout.dy_dns_element, interfaces);

        this.interfaces = interfaces;
        mLayoutInflater = LayoutInflater.from(from);
        this.from = from;
    }

    @Override
    public int getCount() {
        return interfaces.size();
    }

    @Override
    public DyDnsOneProfileInfo getItem(int position) {
        return interfaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        final DyDnsOneProfileInfo item = interfaces.get(pos);
        ViewHolder holder;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.dy_dns_element, null);
            holder = new ViewHolder();
            holder.tvDyDnsInterfaceName = (TextView) convertView.findViewById(R.id.tvDyDnsInterfaceName);
            holder.cvDyDnsIsEnabled = (CheckBox) convertView.findViewById(R.id.cvDyDnsIsEnabled);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvDyDnsInterfaceName.setText(item.profile.getName());

        // The listener is removed before setChecked because a recycled row still holds the
        // listener bound to its previous position. Setting the state with it attached would
        // rewrite that position's item and report a change the user never made.
        holder.cvDyDnsIsEnabled.setOnCheckedChangeListener(null);
        holder.cvDyDnsIsEnabled.setChecked(item.isUsed);
        holder.cvDyDnsIsEnabled.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The item is replaced rather than mutated, inside the caller's own list, so the
                // owner sees the new value. pos is the position this row had when it was bound,
                // and each rebind installs a fresh listener.
                interfaces.set(pos, new DyDnsOneProfileInfo(interfaces.get(pos).profile, b));

                if (from instanceof BaseActivityWithSaveLogic) {
                    ((BaseActivityWithSaveLogic) from).onDataChanged();
                }
            }
        });

        return convertView;
    }

    /**
     * One instance is created per inflated row and stored as its tag, so recycled rows skip
     * findViewById.
     */
    static class ViewHolder {
        TextView tvDyDnsInterfaceName;
        CheckBox cvDyDnsIsEnabled;
    }
}
