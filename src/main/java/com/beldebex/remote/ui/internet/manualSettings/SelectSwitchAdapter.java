/*
 * Lists switch ports as checkboxes so the user can pick the port for the Ethernet profile being
 * edited. A port held by some other profile is drawn gold, shown checked, labelled with that
 * profile's name and disabled. Every other port, including one held by profileForEdit, is drawn
 * azure, labelled with the select_switch_element_port_available string and can be toggled. A
 * toggle clears isUsedForCurrentInterface on every switch in the shared list, sets it only on the
 * tapped one, then calls notifyDataSetChanged so all rows redraw, which keeps at most one port
 * selected.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.models.Switch;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;

import java.util.ArrayList;
import java.util.List;

public class SelectSwitchAdapter extends ArrayAdapter<Switch> {

    static class ViewHolder{
        CheckBox cbPort;
    }
    /**
     * Holds the list object the caller passed; selection flags are written into its Switch
     * objects, so the caller reads the chosen port from its own list.
     */
    private List<Switch> switches = new ArrayList<Switch>();
    private final LayoutInflater mLayoutInflater;
    private final Context context;
    /**
     * The profile under edit; ports whose profile equals it count as free, so the user can keep or
     * change them.
     */
    private EthernetManagerProfile profileForEdit;

    public SelectSwitchAdapter(List<Switch> switches, Context context, EthernetManagerProfile profileForEdit) {
        super(context, R.layout.select_switch_element, switches);
        this.switches = switches;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.profileForEdit = profileForEdit;
    }

    @Override
    public int getCount() {
        return switches.size();
    }

    @Override
    public Switch getItem(int position) {
        return switches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Switch swt = switches.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.select_switch_element, null);
            viewHolder = new ViewHolder();
            viewHolder.cbPort = (CheckBox) convertView.findViewById(R.id.cbPort);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A port is locked only when it belongs to a profile other than the one under edit; a null
        // profile means the port is unassigned.
        if(swt.profile != null && !swt.profile.equals(profileForEdit)){
            convertView.setBackgroundColor(context.getResources().getColor(R.color.zy_light_gold));
            viewHolder.cbPort.setText(String.format(context.getString(R.string.select_switch_element_port), swt.port, swt.profile.getName()));
            viewHolder.cbPort.setChecked(true);
            viewHolder.cbPort.setEnabled(false);
            // The listener is cleared because a recycled row may still carry the toggle listener
            // it had while showing a free port.
            viewHolder.cbPort.setOnClickListener(null);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.zy_azure));
            viewHolder.cbPort.setText(String.format(context.getString(R.string.select_switch_element_port), swt.port, context.getString(R.string.select_switch_element_port_available)));
            // The checked state comes from the model on every bind, so recycling cannot carry a
            // stale tick from one row to another.
            viewHolder.cbPort.setChecked(swt.isUsedForCurrentInterface);
            viewHolder.cbPort.setEnabled(true);
            // A copy is needed because viewHolder is assigned in two branches and so is not
            // effectively final for the lambda.
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.cbPort.setOnClickListener(v -> {
                //текущим интерфейсом может использоваться только один порт
                for (Switch swit : switches)
                    swit.isUsedForCurrentInterface = false;
                // The checkbox has already flipped when the click fires, so its state is the new
                // choice. For example, tapping port 2 while port 1 is ticked clears both flags and
                // then sets port 2 to true. Unticking the selected port leaves no port selected.
                switches.get(position).isUsedForCurrentInterface = finalViewHolder.cbPort.isChecked();
                notifyDataSetChanged();
            });
        }
        return convertView;
    }
}
