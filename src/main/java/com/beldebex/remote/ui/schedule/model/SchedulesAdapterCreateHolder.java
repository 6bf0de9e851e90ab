/*
 * Schedule list row that starts creation of a new schedule. The constructor's ButterKnife.inject
 * wires the llRoot click to createSchedule. createSchedule forwards to the listener's
 * onCreateSchedule and does nothing when the listener is null.
 */
package com.beldebex.remote.ui.schedule.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.schedule.SchedulesOnClickListener;

public class SchedulesAdapterCreateHolder extends RecyclerView.ViewHolder {

    private SchedulesOnClickListener schedulesOnClickListener;

    public SchedulesAdapterCreateHolder(View itemView, SchedulesOnClickListener listener) {
        super(itemView);

        ButterKnife.inject(this, itemView);

        this.schedulesOnClickListener = listener;
    }

    @OnClick(R.id.llRoot)
    public void createSchedule() {
        if(schedulesOnClickListener != null) {
            schedulesOnClickListener.onCreateSchedule();
        }
    }

}
