/*
 * Adapts the activity's schedule list to a RecyclerView that has two row kinds. A schedule row is
 * bound from its entry, while a null entry becomes the single create row. The list is the caller's
 * own instance and is read directly, so item count and types always reflect its current contents.
 * Both holder kinds get the same listener, which receives the row's position or the create action.
 */
package com.beldebex.remote.ui.schedule;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.schedule.model.Schedule;
import com.beldebex.remote.ui.schedule.model.SchedulesAdapterCreateHolder;
import com.beldebex.remote.ui.schedule.model.SchedulesAdapterHolder;

import java.util.ArrayList;

public class SchedulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VHT_SCHEDULE = 0;
    private static final int VHT_CREATE = 1;

    private SchedulesOnClickListener schedulesOnClickListener;
    private ArrayList<Schedule> schedules;

    public SchedulesAdapter(SchedulesOnClickListener schedulesOnClickListener, ArrayList<Schedule> schedules) {
        this.schedulesOnClickListener = schedulesOnClickListener;
        this.schedules = schedules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The create row has no data to bind, so only schedule rows receive setData.
        if (viewType == VHT_SCHEDULE) {
            ((SchedulesAdapterHolder) holder).setData(schedules.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    /**
     * A null entry stands for the "create schedule" item.
     */
    @Override
    public int getItemViewType(final int position) {
        return schedules.get(position) != null ? VHT_SCHEDULE : VHT_CREATE;
    }

    private RecyclerView.ViewHolder getView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VHT_SCHEDULE:
                // Both holders receive the listener so that taps go straight back to the activity.
                return new SchedulesAdapterHolder(inflater.inflate(R.layout.schedules_adapter_holder_item, parent, false), schedulesOnClickListener);
            case VHT_CREATE:
                return new SchedulesAdapterCreateHolder(inflater.inflate(R.layout.schedule_adapter_holder_create_item, parent, false), schedulesOnClickListener);
            default:
                // Only reachable if getItemViewType returns a value other than the two constants.
                throw new RuntimeException("Invalid viewType:" + viewType + ", in SchedulesAdapter");
        }
    }
}
