/*
 * Shows OneTag items as checkboxes and writes each toggle back into that tag's isChecked field. An
 * optional click listener is told about every change. Rows are recycled through a ViewHolder kept
 * in the view tag, so the checkbox listener is swapped each time a row is bound.
 */
package com.beldebex.remote.ui.system;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.system.models.OneTag;

import java.util.ArrayList;
import java.util.List;

public class UserTagsAdapter extends ArrayAdapter<OneTag> {

    private final LayoutInflater mLayoutInflater;
    /**
     * The empty list is always replaced by the caller's list in the constructor.
     */
    private List<OneTag> tags = new ArrayList<>();
    private final View.OnClickListener onClickListener;

    public UserTagsAdapter(List<OneTag> tags, Activity activity, View.OnClickListener onClickListener) {
        super(activity, R.layout.select_tag_element, tags);
        this.tags = tags;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.onClickListener = onClickListener;
    }

    static class ViewHolder {
        CheckBox cbOneTag;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public OneTag getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final OneTag oneTag = tags.get(position);

        View rowView = convertView;
        ViewHolder holder;

        if (rowView == null) {
            rowView = mLayoutInflater.inflate(R.layout.select_tag_element, null);
            holder = new ViewHolder();
            holder.cbOneTag = (CheckBox) rowView.findViewById(R.id.tvOneTag);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // The old listener is removed before setChecked. Otherwise, binding a recycled row would
        // fire the previous tag's listener and copy this tag's state into that other tag.
        holder.cbOneTag.setOnCheckedChangeListener(null);
        holder.cbOneTag.setText(oneTag.getNameForShown());
        holder.cbOneTag.setChecked(oneTag.isChecked);
        // The new listener captures this row's oneTag, so a toggle updates the tag now shown. It
        // then passes the checkbox to onClickListener if one was given.
        holder.cbOneTag.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                oneTag.isChecked = isChecked;
                if (onClickListener != null) {
                    onClickListener.onClick(buttonView);
                }
            }
        });

        return rowView;
    }
}
