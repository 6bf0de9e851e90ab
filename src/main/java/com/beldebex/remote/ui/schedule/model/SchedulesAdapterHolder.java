/*
 * List row for an existing schedule. setData shows its label, and the root and delete areas report
 * clicks with the row's adapter position. Clicks arrive through listeners set by the generated
 * injector during construction. Both click handlers do nothing when no listener was given.
 */
package com.beldebex.remote.ui.schedule.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.schedule.SchedulesOnClickListener;

public class SchedulesAdapterHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.tvName)
    TextView tvName;

    private SchedulesOnClickListener schedulesOnClickListener;

    public SchedulesAdapterHolder(View itemView, SchedulesOnClickListener schedulesOnClickListener) {
        super(itemView);

        ButterKnife.inject(this, itemView);

        this.schedulesOnClickListener = schedulesOnClickListener;
    }

    public void setData(Schedule schedule) {
        // An empty description falls back to the name; a schedule with description "" and name
        // "Night" shows "Night".
        String name = schedule.getDescription().isEmpty() ? schedule.getName() : schedule.getDescription();
        tvName.setText(name);
    }

    @OnClick(R.id.rlRoot)
    public void openSchedule() {
        if (schedulesOnClickListener != null) {
            // The position is read when the click happens, so it follows moves in the adapter.
            // RecyclerView reports NO_POSITION for a row that is no longer bound.
            schedulesOnClickListener.onOpenSchedule(getAdapterPosition());
        }
    }

    @OnClick(R.id.rlDelete)
    public void deleteSchedule() {
        if (schedulesOnClickListener != null) {
            schedulesOnClickListener.onDeleteSchedule(getAdapterPosition());
        }
    }

}
