/*
 * Shows firmware components as list rows, each with a name, an optional group, a coloured status
 * line and a switch for queueing the component. getView builds or reuses a row, and the row's
 * click listeners lead to an info dialog or to changeComponentQueued. changeComponentQueued
 * updates the component and the components named as its conflicts, then redraws the list. One list
 * of FirmwareComponentWithDependings is handed to the ArrayAdapter superclass and also kept here.
 * Every read, and every flag change made in place, goes through that one list, and addToInstall
 * queues components from it by name.
 */
package com.beldebex.remote.ui.system;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.system.models.FirmwareComponent;
import com.beldebex.remote.managers.system.models.FirmwareComponentWithDependings;
import com.beldebex.remote.ui.widgets.FirmwareComponentInfoDialog;

import java.util.ArrayList;
import java.util.List;

public class FirmwareComponentsAdapter extends ArrayAdapter<FirmwareComponentWithDependings> {
    private final LayoutInflater mLayoutInflater;
    /**
     * getCount, getItem, getView and both mutators read this reference, which is the same list
     * object given to super.
     */
    private List<FirmwareComponentWithDependings> componentWithDependings = new ArrayList<>();
    private final Activity context;

    /**
     * The id is simply the position, so ids shift whenever items move in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null list fails at cwd.size() before super stores anything usable.
     */
    FirmwareComponentsAdapter(List<FirmwareComponentWithDependings> cwd, Activity context) {
        super(context, R.layout.firmware_component_element, cwd);
        LogHelper.d("Size " + cwd.size());
        this.componentWithDependings = cwd;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.componentWithDependings.size();
    }

    @Override
    public FirmwareComponentWithDependings getItem(int idx) {
        return this.componentWithDependings.get(idx);
    }

    /**
     * A recycled row keeps its ViewHolder in the view tag, so the findViewById lookups run only
     * when a row is first inflated.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        final FirmwareComponentWithDependings cwd = this.componentWithDependings.get(position);
        final FirmwareComponent component = cwd.component;

        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.firmware_component_element, parent, false);

            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvGroup = convertView.findViewById(R.id.tvGroup);
            holder.tvComponentStatus = convertView.findViewById(R.id.tvComponentStatus);
            holder.swIsQueued = convertView.findViewById(R.id.swIsQueued);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every bound value and listener below is set on each bind, so a reused row shows nothing
        // left over from the item it held before.
        holder.tvName.setText(component.description);

        if (component.group != null) {
            holder.tvGroup.setText(component.group);
            holder.tvGroup.setVisibility(View.VISIBLE);
        } else {
            holder.tvGroup.setVisibility(View.GONE);
        }
        Switch finalSwIsQueued = holder.swIsQueued;
        convertView.setOnClickListener(v -> {
            FirmwareComponentInfoDialog fcDialog = FirmwareComponentInfoDialog.newInstance(component);
            fcDialog.show(context.getFragmentManager(), "component");
        });

        // A click has already toggled the switch, so isChecked() gives the new state that is
        // passed on.
        holder.swIsQueued.setOnClickListener(v -> changeComponentQueued(position, finalSwIsQueued.isChecked()));

        // Pass the touch on to the activity as well
        convertView.setOnTouchListener((v, event) -> {
            // Returning true stops the default touch dispatch, so the row's own onTouchEvent is
            // called first to keep its click and press handling working.
            v.onTouchEvent(event);
            context.onTouchEvent(event);
            return true;
        });

        // The switch can be changed only when every parent is queued, no child is queued and the
        // component isn't required; for example, a component with a queued child cannot be
        // unqueued until that child is.
        holder.swIsQueued.setEnabled(cwd.isAllParentsQueued() && !cwd.hasQueuedChildren() && !component.getRequired());
        holder.swIsQueued.setChecked(component.getQueued());

        // Status priority: pending delete (or conflict) in scarlet, then pending install in green,
        // then the update/installed state.
        if (component.isForDelete()) {
            holder.tvComponentStatus.setTextColor(getColor(R.color.zy_scarlet));
            holder.tvComponentStatus.setText(component.isConflicted() ? getString(R.string.activity_firmware_list_item_will_be_conflicted) : getString(R.string.activity_firmware_list_item_will_be_deleted));
        } else if (component.isForInstall()) {
            holder.tvComponentStatus.setTextColor(getColor(R.color.zy_apple_green));
            holder.tvComponentStatus.setText(getString(R.string.activity_firmware_list_item_for_install));
        } else {
            updateComponentStatus(holder.tvComponentStatus, component);
        }

        return convertView;
    }

    private void updateComponentStatus(TextView tvComponentStatus, FirmwareComponent component) {
        // Cases: update available and conflicted gives scarlet "conflicted"; update available
        // alone gives green "update available"; installed and conflicted gives scarlet
        // "conflicted"; otherwise grey "installed" or "not installed".
        if (component.isUpdateAvailable()) {
            tvComponentStatus.setTextColor(component.isConflicted() ? getColor(R.color.zy_scarlet) : getColor(R.color.zy_apple_green));
            tvComponentStatus.setText(component.isConflicted() ? getString(R.string.activity_firmware_list_item_will_be_conflicted) : getString(R.string.activity_firmware_list_item_update_available));
        } else {
            tvComponentStatus.setTextColor(component.isInstalled() && component.isConflicted() ? getColor(R.color.zy_scarlet) : getColor(R.color.zy_warm_grey));
            tvComponentStatus.setText(
                    component.isInstalled() && component.isConflicted() ? getString(R.string.activity_firmware_list_item_will_be_conflicted) : getString(component.isInstalled() ? R.string.activity_firmware_list_item_installed : R.string.activity_firmware_list_item_not_installed));
        }
    }

    private int getColor(int color) {
        return context.getResources().getColor(color);
    }

    private String getString(int string) {
        return context.getString(string);
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvGroup;
        TextView tvComponentStatus;
        Switch swIsQueued;
    }

    /**
     * Compares every list item with every given name, skipping null names, and only sets isQueued
     * to true, never clearing it; duplicate names have no extra effect.
     */
    void addToInstall(String[] needToInstall) {
        for (int i = 0; i < componentWithDependings.size(); i++) {
            FirmwareComponentWithDependings cwd = componentWithDependings.get(i);
            for (String compName : needToInstall) {
                if (compName != null && compName.equals(cwd.component.name)) {
                    componentWithDependings.get(i).component.isQueued = true;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Queues or unqueues the item at position and clears its own conflict flag. Each
     * comma-separated name in its conflict string is matched exactly, without trimming, against
     * every component's name, and matches are marked conflicted when checking and cleared when
     * unchecking. For example, conflict "a,b" with the switch turned on marks components a and b
     * as conflicted.
     */
    private void changeComponentQueued(int position, boolean isChecked) {
        FirmwareComponentWithDependings item = this.componentWithDependings.get(position);

        final FirmwareComponent component = item.getComponentInfo();

        component.setQueued(isChecked);
        component.setConflicted(false);

        // getConflict() must not be null; an empty string means there are no conflicts to update.
        if (!component.getConflict().isEmpty()) {
            String[] conflicts = component.getConflict().split(",");
            for (String cName : conflicts) {
                for (int j = 0; j < this.componentWithDependings.size(); j++) {
                    FirmwareComponent conflict = componentWithDependings.get(j).getComponentInfo();
                    if (conflict.getName().equals(cName)) {
                        conflict.setConflicted(isChecked);
                    }
                }
            }
        }

        FirmwareComponentsAdapter.this.notifyDataSetChanged();
    }
}
