/*
 * RecyclerView adapter for the call history. setCalls replaces the list and redraws every row. On
 * each bind, the current locale is read from the row's configuration and passed to the view
 * holder. The holder fills the direction arrow, the name or number, the date and time, the handset
 * and SIP line, and either a duration or a status with a release reason. Row clicks go to the
 * ClickListener supplied at construction.
 */
package com.beldebex.remote.ui.newui.calls;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.api.MAG.helpers.TimeHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.newui.managers.calls.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CallsAdapter extends RecyclerView.Adapter<CallsAdapter.CallViewHolder> {

    /**
     * Starts empty so the adapter reports zero rows before the first setCalls.
     */
    private List<Call> calls = new ArrayList<>();
    private ClickListener clickListener;

    public CallsAdapter(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_calls_element, parent, false);

        return new CallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CallViewHolder holder, int position) {
        // The locale is taken from the row's own resources, so date formatting follows the
        // configuration currently applied to the view.
        Locale currentLocale = getCurrentLocale(holder.itemView.getResources().getConfiguration());

        holder.setCall(calls.get(position), currentLocale);
    }

    @SuppressWarnings("ConstantConditions")
    @SuppressLint("ObsoleteSdkInt")
    private Locale getCurrentLocale(Configuration configuration) {
        // From API 24 the first entry of the locale list is used; older versions only have the
        // single configuration.locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return configuration.getLocales().get(0);
        else
            return configuration.locale;
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy and notifies a full data change, so
     * every visible row is rebound.
     */
    public void setCalls(List<Call> calls) {
        this.calls = calls;
        notifyDataSetChanged();
    }

    class CallViewHolder extends RecyclerView.ViewHolder {

        private ImageView direction;
        private TextView numberOrName;
        private TextView dateAndTime;
        private TextView duration;
        private TextView status;
        private TextView handset;
        private TextView sipLine;
        private TextView error;

        public CallViewHolder(View itemView) {
            super(itemView);

            direction = itemView.findViewById(R.id.direction);
            numberOrName = itemView.findViewById(R.id.numberOrName);
            dateAndTime = itemView.findViewById(R.id.dateAndTime);
            duration = itemView.findViewById(R.id.duration);
            status = itemView.findViewById(R.id.status);
            handset = itemView.findViewById(R.id.handset);
            sipLine = itemView.findViewById(R.id.sipLine);
            error = itemView.findViewById(R.id.error);
        }

        /**
         * Rows are recycled, so each branch below explicitly sets the visibility of duration,
         * status and error. Otherwise a row could keep views shown for a previously bound call.
         */
        public void setCall(final Call call, Locale currentLocale) {
            int resource = getDirectionResource(call.getType());
            direction.setImageResource(resource);
            numberOrName.setText(call.getNameOrNumberIfNameIsNotExists());

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", currentLocale);
            dateAndTime.setText(format.format(call.getDateAndTime()));

            // Only calls with status OK show a duration. All other statuses show the status view
            // and, depending on the call type, an error line.
            if (call.getStatus() == Call.Status.OK) {
                error.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
                duration.setVisibility(View.VISIBLE);
                duration.setText(TimeHelper.secondsToMunutesAndSeconds(call.getDurationInSeconds()));
            } else {
                duration.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);

                if (call.getType() == Call.Type.FORWARDED) {
                    error.setVisibility(View.VISIBLE);
                    // Forwarded calls leave the status text empty and show the forwarded label
                    // followed by the release reason in the error view.
                    status.setText("");
                    error.setText(status.getResources().getString(R.string.activity_calls_forwarded) + " " + call.getReleaseReason());
                } else if (call.getType() == Call.Type.MISSED) {
                    status.setText(R.string.activity_calls_missed);

                    // For missed calls the error line appears only when a non-empty release reason
                    // exists.
                    if (call.getReleaseReason() == null || call.getReleaseReason().isEmpty()) {
                        error.setVisibility(View.GONE);
                    } else {
                        error.setVisibility(View.VISIBLE);
                        error.setText(call.getReleaseReason());
                    }
                } else {
                    // Any other non-OK type is shown as an error with its release reason.
                    error.setVisibility(View.VISIBLE);
                    status.setText(R.string.activity_calls_error);
                    error.setText(call.getReleaseReason());
                }
            }

            handset.setText(call.getHandset());
            sipLine.setText(call.getSipLine());

            // A new listener is set on each bind and captures this bind's call, so a recycled row
            // reports the call it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCallClicked(call);
                }
            });
        }
    }

    /**
     * Only OUTGOING maps to the outgoing arrow; FORWARDED, MISSED and any other type fall through
     * to the incoming arrow.
     */
    private int getDirectionResource(Call.Type type) {
        switch (type) {
            case OUTGOING:
                return R.drawable.arrow_outgoing;
            case FORWARDED:
            case MISSED:
            default:
                return R.drawable.arrow_incoming;
        }
    }

    /**
     * Callback for row taps; CallsActivity implements it to open the dialer.
     */
    public interface ClickListener {
        void onCallClicked(Call call);
    }
}
