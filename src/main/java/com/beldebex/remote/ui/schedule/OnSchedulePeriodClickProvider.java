/*
 * Adapts a plain view click into a callback that also carries the index of the row the listener
 * was made for.
 */
package com.beldebex.remote.ui.schedule;

import android.view.View;

public class OnSchedulePeriodClickProvider implements View.OnClickListener {

    private int position;
    private OnSchedulePeriodClickListener onSchedulePeriodClickListener;

    public OnSchedulePeriodClickProvider(int position, OnSchedulePeriodClickListener listener) {
        this.position = position;
        this.onSchedulePeriodClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener attached the click is ignored, and the position is the one fixed when
        // the provider was made.
        if(onSchedulePeriodClickListener != null)
            onSchedulePeriodClickListener.onPeriodClick(view, position);
    }

    public interface OnSchedulePeriodClickListener {
        void onPeriodClick(View view, int position);
    }
}
