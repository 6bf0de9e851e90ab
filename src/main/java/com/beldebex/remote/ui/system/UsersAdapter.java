/*
 * Lists user names and then one final "add user" row, which is marked by the null that the
 * constructor appends. getView builds a user row or the add row depending on whether the entry is
 * null. Every user row except "admin" shows a "more" area that reports its name to the listener.
 * Each call inflates a new row, and convertView is never reused.
 */
package com.beldebex.remote.ui.system;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldebex.remote.R;

import java.util.ArrayList;
import java.util.List;

public class UsersAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final LayoutInflater mLayoutInflater;
    private List<String> users = new ArrayList<>();
    private final OnUserViewMoreClickListener onUserViewMoreClickListener;

    public interface OnUserViewMoreClickListener {
        void onClick(View v, String userName);
    }

    public UsersAdapter(List<String> users, Activity activity, OnUserViewMoreClickListener onUserViewMoreClickListener) {
        super(activity, R.layout.select_user_element, users);
        this.users = users;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.context = activity;
        this.onUserViewMoreClickListener = onUserViewMoreClickListener;
        // a null entry stands for the trailing "add user" row
        this.users.add(null);
    }

    static class ViewHolder {
        TextView tvUserName;
        RelativeLayout rlMore;
    }

    @Override
    public int getCount() {
        // The trailing null is counted, so three names give a count of four.
        return users.size();
    }

    @Override
    public String getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final String userName = users.get(position);



        // convertView is ignored and both branches inflate a fresh view, so a user-row layout is
        // never reused for the add row, or the reverse.
        return (userName != null)

                ? inflateAndInitUserView(userName)
                : inflateAndInitAddUserView();
    }

    private View inflateAndInitAddUserView() {

        View rowView;

        rowView = mLayoutInflater.inflate(
                R.layout.select_interface_add_element,
                null);

        {
            TextView tvAdd = (TextView) rowView.findViewById(R.id.tvAdd);
            // If the layout has no tvAdd, the row is returned without its label.
            if (tvAdd == null) return rowView;
            tvAdd.setText(context.getText(R.string.user_add_element_text));
        }

        return rowView;
    }

    private View inflateAndInitUserView(final String userName) {

        View rowView;

        rowView = mLayoutInflater.inflate(R.layout.select_user_element, null);

        final ViewHolder holder = new ViewHolder();

        holder.tvUserName = (TextView) rowView.findViewById(R.id.tvUserName);
        holder.rlMore = (RelativeLayout) rowView.findViewById(R.id.rlMore);
        holder.tvUserName.setText(userName);

        // Only the exact, case-sensitive name "admin" hides the more area, so "Admin" still shows
        // it.
        if (userName.equals("admin"))holder.rlMore.setVisibility(View.GONE);
        else holder.rlMore.setVisibility(View.VISIBLE);

        // With no listener, the more area is still shown for non-admin users but does nothing when
        // tapped. The callback passes holder.rlMore and the captured userName, not the clicked
        // view v.
        if (onUserViewMoreClickListener != null) holder.rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserViewMoreClickListener.onClick(holder.rlMore, userName);
            }
        });

        return rowView;
    }

}
