/*
 * Turns a list of LogModel entries into rows that show timestamp, ident and message, coloring the
 * message by the entry's level. A row that has just been inflated gets a ViewHolder stored in its
 * tag, and a recycled row reuses that holder instead of looking up its views again. getCount,
 * getItem and getView all read the logEntries field.
 */
package com.beldebex.remote.ui.system;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.system.models.LogModel;

import java.util.ArrayList;
import java.util.List;

public class ShowLogsAdapter extends ArrayAdapter<LogModel> {

    private final Context context;
    private final LayoutInflater mLayoutInflater;
    /**
     * The initial empty list is always replaced in the constructor, and the adapter then reads the
     * caller's list through this field.
     */
    private List<LogModel> logEntries = new ArrayList<>();

    public ShowLogsAdapter(List<LogModel> logEntries, Context context) {
        super(context, R.layout.log_element, logEntries);
        this.logEntries = logEntries;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    static class ViewHolder {
        TextView tvTimestamp;
        TextView tvIdent;
        TextView tvMessage;
    }

    @Override
    public int getCount() {
        return logEntries.size();
    }

    @Override
    public LogModel getItem(int position) {
        return logEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LogModel log = logEntries.get(position);

        View rowView = convertView;
        ViewHolder holder;

        // Inflate and find the three TextViews only for a fresh row; a recycled convertView
        // already carries its holder in the tag.
        if (rowView == null) {
            rowView = mLayoutInflater.inflate(R.layout.log_element, null);
            holder = new ViewHolder();
            holder.tvTimestamp = (TextView) rowView.findViewById(R.id.tvTimestamp);
            holder.tvIdent = (TextView) rowView.findViewById(R.id.tvIdent);
            holder.tvMessage = (TextView) rowView.findViewById(R.id.tvMessage);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        LogHelper.d(log.message+log.level+" "+log.label);
        holder.tvTimestamp.setText(log.timestamp);
        holder.tvIdent.setText(log.ident);
        holder.tvMessage.setText(log.message);

        // Every branch sets a color, the default included, so a recycled row never keeps its
        // previous entry's color. For example, a row last used for an "Error" entry and reused for
        // any other level goes back to the primary text color. Matching is exact, so "error" in
        // lower case takes the default branch.
        switch (log.level) {
            case "Error": {
                holder.tvMessage.setTextColor(context.getResources().getColor(R.color.zy_red));
                break;
            }
            case "Warning": {
                holder.tvMessage.setTextColor(context.getResources().getColor(R.color.zy_green));
                break;
            }
            default:
                holder.tvMessage.setTextColor(context.getResources().getColor(R.color.zy_logs_primary_text_color));
        }

        return rowView;
    }
}
